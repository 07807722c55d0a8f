// Stand-in for Yandex Mobile Ads (not served here): no ad service is reachable, so nothing loads and every load is
// reported to the app's listener as failed.
package com.yandex.mobile.ads.feed;

import com.yandex.mobile.ads.common.AdRequestError;

public interface FeedAdLoadListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);
}
