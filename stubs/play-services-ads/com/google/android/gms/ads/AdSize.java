// Stand-in for Google Mobile Ads (play-services-ads is not served usable here): no ad service is reachable, so
// nothing loads and every load is reported to the app's AdListener as failed.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    public AdSize(int width, int height) {}
}
