// Stand-in for Google Mobile Ads (play-services-ads is not served usable here): no ad service is reachable, so
// nothing loads and every load is reported to the app's AdListener as failed.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** What every load here ends with. */
    static LoadAdError noFill() {
        return new LoadAdError(3, "No ad: the ad service is not available here");
    }
}
