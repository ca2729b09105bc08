// Stand-in for the Pangle ad SDK's AdSlot (not served on Maven Central): describes the ad asked
// for; the stand-in's loader answers "no ad" whatever it says.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;
    private final int orientation;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        orientation = builder.orientation;
    }

    @Override
    public String toString() {
        return "AdSlot{codeId=" + codeId + ", orientation=" + orientation + "}";
    }

    public static class Builder {
        private String codeId;
        private int orientation = TTAdConstant.VERTICAL;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
