// Stand-in for Yandex Mobile Ads (not served here): no ad service is reachable, so nothing loads and every load is
// reported to the app's listener as failed.
package com.yandex.mobile.ads.nativeads;

public class NativeAdException extends Exception {
    public NativeAdException(String message) {
        super(message);
    }
}
