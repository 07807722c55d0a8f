// Stand-in for Google Mobile Ads (play-services-ads is not served usable here): no ad service is reachable, so
// nothing loads and every load is reported to the app's AdListener as failed.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
