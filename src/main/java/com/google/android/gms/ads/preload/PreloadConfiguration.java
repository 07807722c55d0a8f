/*
 * Bundles an ad format with the application context and a client obtained from the given context.
 * All three are fixed when the object is built.
 */
package com.google.android.gms.ads.preload;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.client.zzck;

public class PreloadConfiguration
{
    public final zzck client;
    public final Context applicationContext;
    public final AdFormat adFormat;
    
    public PreloadConfiguration(@NonNull Context context, AdFormat adFormat) {
        this.client = com.google.android.gms.ads.zzb.zza(context);
        // Keeps the application context instead of the one passed in, so this object does not hold
        // a shorter-lived context such as an activity.
        this.applicationContext = context.getApplicationContext();
        this.adFormat = adFormat;
    }
}
