// Stand-in for the Alibaba Baichuan Taoke parameters type (SDK not served on Maven Central): the
// app only ever passes null for it.
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {
}
