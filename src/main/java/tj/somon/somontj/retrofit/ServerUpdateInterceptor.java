/*
 * Watches every response passing through the OkHttp chain. When the status is 504 Gateway Timeout,
 * it sends an in-process broadcast with SERVER_UPDATE_ACTION, then returns the response untouched.
 */
package tj.somon.somontj.retrofit;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tj.somon.somontj.Application;

public class ServerUpdateInterceptor implements Interceptor {
    public final static String SERVER_UPDATE_ACTION = "com.syverix.bazaraki.ACTION_SERVER_UPDATE";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);

        // Only a status of exactly 504 triggers the broadcast; the caller still receives the 504
        // response and handles it as usual.
        if (response.code() == 504) {
            LocalBroadcastManager.getInstance(Application.getInstance())
                    .sendBroadcast(new Intent(SERVER_UPDATE_ACTION));
        }
        return response;
    }
}
