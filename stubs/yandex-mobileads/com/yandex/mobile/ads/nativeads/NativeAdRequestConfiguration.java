// Stand-in for Yandex Mobile Ads (not served here): no ad service is reachable, so nothing loads and every load is
// reported to the app's listener as failed.
package com.yandex.mobile.ads.nativeads;

public class NativeAdRequestConfiguration {
    NativeAdRequestConfiguration() {}

    public static class Builder {
        public Builder(String adUnitId) {}

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration();
        }
    }
}
