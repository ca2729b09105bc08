// Stand-in for the Alibaba Baichuan OpenType (SDK not served on Maven Central).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
