/*
 * Provides the cloud messaging client on top of GoogleApi. A static initializer builds the API
 * descriptor from a client key and a builder. The constructor connects to that descriptor with no
 * options and default settings, and register sends a registration request as a read call that
 * yields a String.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.cloudmessaging.CloudMessagingClient;
import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public final class CloudMessagingClientImpl extends GoogleApi implements CloudMessagingClient
{
    public static final Api.ClientKey CLIENT_KEY;
    public static final Api.AbstractClientBuilder BUILDER;
    public static final Api API;
    
    public CloudMessagingClientImpl(@NonNull final Context context) {
        super(context, CloudMessagingClientImpl.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
    
    static {
        // The key and builder must exist before API is built from them, so the order of this block
        // matters; the constructor depends on API being set when the class loads.
        CLIENT_KEY = new Api.ClientKey<>();
        BUILDER = new zzh();
        API = new Api<>("CloudMessaging.API", CloudMessagingClientImpl.BUILDER, CloudMessagingClientImpl.CLIENT_KEY);
    }

    @Override
    public final Task<String> register(RegisterRequest registerRequest) {
        // The call declares a required feature set and a fixed method key, and the work runs in a
        // zzl built from this client and the request.
        return doRead(TaskApiCall.builder().setFeatures(com.google.android.gms.cloudmessaging.zzi.zza).run(new zzl(this, registerRequest)).setMethodKey(39001).build());
    }
}
