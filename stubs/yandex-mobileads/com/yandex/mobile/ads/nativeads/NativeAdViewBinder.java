// Stand-in for Yandex Mobile Ads (not served here): no ad service is reachable, so nothing loads and every load is
// reported to the app's listener as failed.
// The binder only names which view shows which part of an ad; with no ad loaded nothing is bound into them.
package com.yandex.mobile.ads.nativeads;

import android.view.View;

public class NativeAdViewBinder {
    NativeAdViewBinder() {}

    public static class Builder {
        public Builder(View nativeAdView) {}

        public Builder setAgeView(View view) { return this; }
        public Builder setBodyView(View view) { return this; }
        public Builder setCallToActionView(View view) { return this; }
        public Builder setDomainView(View view) { return this; }
        public Builder setFeedbackView(View view) { return this; }
        public Builder setIconView(View view) { return this; }
        public Builder setMediaView(MediaView view) { return this; }
        public Builder setPriceView(View view) { return this; }
        public Builder setSponsoredView(View view) { return this; }
        public Builder setTitleView(View view) { return this; }
        public Builder setWarningView(View view) { return this; }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder();
        }
    }
}
