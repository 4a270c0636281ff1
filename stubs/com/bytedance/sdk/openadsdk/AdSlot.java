// Plain stand-in for the Pangle ad SDK (not available here); not the real SDK.
package com.bytedance.sdk.openadsdk;

/**
 * Keeps what the stand-in uses: the code id, the express view size and the ad count; the other
 * settings change nothing here.
 */
public class AdSlot {

    final String codeId;
    final float expressWidth;
    final float expressHeight;
    final int adCount;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
        adCount = builder.adCount;
    }

    public static class Builder {

        private String codeId;
        private float expressWidth;
        private float expressHeight;
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * isExpressAd, setOrientation and setImageAcceptedSize ignore their arguments in this
         * stub; the Pangle SDK's builder records them in the slot.
         */
        public Builder isExpressAd(boolean expressAd) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressWidth = width;
            this.expressHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setAdCount(int count) {
            this.adCount = count;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
