// Stand-in for Yandex Mobile Ads (not served here): no ad service is reachable, so nothing loads and every load is
// reported to the app's listener as failed.
package com.yandex.mobile.ads.feed;

public class FeedAdAppearance {
    FeedAdAppearance() {}

    public static class Builder {
        public Builder(int cardWidth) {}

        public Builder setCardCornerRadius(double radius) {
            return this;
        }

        public FeedAdAppearance build() {
            return new FeedAdAppearance();
        }
    }
}
