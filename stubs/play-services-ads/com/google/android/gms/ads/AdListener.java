// Stand-in for Google Mobile Ads (play-services-ads is not served usable here): no ad service is reachable, so
// nothing loads and every load is reported to the app's AdListener as failed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdOpened() {}
}
