/*
 * Passes each request through unchanged. When the reply is 401 Unauthorized, it logs it and sends
 * an in-process broadcast with TOKEN_EXPIRED_ACTION so registered receivers can react, and the 401
 * response itself still goes back to the caller.
 */
package tj.somon.somontj.retrofit;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

import tj.somon.somontj.Application;

public class UnauthorizedInterceptor implements Interceptor {
    public final static String TOKEN_EXPIRED_ACTION = "com.syverix.bazaraki.ACTION_TOKEN_EXPIRED";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);

        if (response.code() == 401) {
            Timber.v("Unauthorized: interceptor");
            // LocalBroadcastManager delivers only to receivers registered within this app's
            // process.
            LocalBroadcastManager.getInstance(Application.getInstance())
                    .sendBroadcast(new Intent(TOKEN_EXPIRED_ACTION));
        }
        return response;
    }
}
