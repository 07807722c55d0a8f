// Stand-in for Yandex Mobile Ads (not served here): no ad service is reachable, so nothing loads and every load is
// reported to the app's listener as failed.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeBannerView extends FrameLayout {
    public NativeBannerView(Context context) {
        super(context);
    }

    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
