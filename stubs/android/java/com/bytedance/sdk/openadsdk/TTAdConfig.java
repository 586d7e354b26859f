// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves: not an
// ad service, only the members the app calls; every ad it delivers is a placeholder view.
package com.bytedance.sdk.openadsdk;

/**
 * SDK settings given to {@link TTAdSdk#init}; the stand-in reads only the app id.
 */
public final class TTAdConfig {
    private String appId;
    private boolean useMediation;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            config.useMediation = useMediation;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
