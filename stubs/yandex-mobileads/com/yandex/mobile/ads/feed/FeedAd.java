// Stand-in for Yandex Mobile Ads (not served here): no ad service is reachable, so nothing loads and every load is
// reported to the app's listener as failed.
package com.yandex.mobile.ads.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestError;

public class FeedAd {
    private FeedAdLoadListener listener;

    FeedAd() {}

    public void setLoadListener(FeedAdLoadListener listener) {
        this.listener = listener;
    }

    public void preloadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(new AdRequestError(4, "No ad: the ad service is not available here"));
        });
    }

    public static class Builder {
        public Builder(Context context, FeedAdRequestConfiguration configuration, FeedAdAppearance appearance) {}

        public FeedAd build() {
            return new FeedAd();
        }
    }
}
