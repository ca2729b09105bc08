// Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeSDK (not served on Maven Central):
// accepts the channel and does nothing with it.
package com.alibaba.baichuan.android.trade;

public final class AlibcTradeSDK {
    private AlibcTradeSDK() {
    }

    public static void setChannel(String typeName, String channelName) {
    }
}
