// Plain stand-in for the Pangle ad SDK (not available here); not the real SDK.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    final String codeId;
    final boolean expressAd;
    final float expressWidth;
    final float expressHeight;
    final int orientation;
    final int imageWidth;
    final int imageHeight;
    final int adCount;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        expressAd = builder.expressAd;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
        orientation = builder.orientation;
        imageWidth = builder.imageWidth;
        imageHeight = builder.imageHeight;
        adCount = builder.adCount;
    }

    public static class Builder {

        private String codeId;
        private boolean expressAd;
        private float expressWidth;
        private float expressHeight;
        private int orientation = TTAdConstant.VERTICAL;
        private int imageWidth;
        private int imageHeight;
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder isExpressAd(boolean expressAd) {
            this.expressAd = expressAd;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressWidth = width;
            this.expressHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imageWidth = width;
            this.imageHeight = height;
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
