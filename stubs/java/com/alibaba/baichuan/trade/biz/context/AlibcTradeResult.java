// Stand-in for the Alibaba Baichuan trade result (SDK not served on Maven Central): never
// produced, as the stand-in never reports a successful trade.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
