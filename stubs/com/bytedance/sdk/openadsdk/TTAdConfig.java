// Plain stand-in for the Pangle ad SDK (not available here); not the real SDK.
package com.bytedance.sdk.openadsdk;

/**
 * Keeps the app id and name, which init logs; the other settings change nothing in this stand-in.
 */
public class TTAdConfig {

    final String appId;
    final String appName;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
    }

    public static class Builder {

        private String appId;
        private String appName;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * titleBarTheme and the setters below it ignore their values here; the Pangle SDK applies
         * them to its configuration.
         */
        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder setGDPR(int gdpr) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder coppa(int coppa) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
