/*
 * OkHttp interceptor that adds an "Authorization: Token <value>" header using the token stored in
 * PrefManager. Because the token is read on every request, a new value applies without rebuilding
 * the client.
 */
package tj.somon.somontj.retrofit;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tj.somon.somontj.model.system.PrefManager;

public class AuthorizationInterceptor2 implements Interceptor {
    private PrefManager mPrefManager;

    public AuthorizationInterceptor2(PrefManager prefManager) {
        mPrefManager = prefManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request request;
        // Fetched once per intercept, so the same value is used for both the emptiness check and
        // the header. A null or empty token sends the request unchanged.
        String token = mPrefManager.token();
        if (!TextUtils.isEmpty(token)) {
            request = originalRequest.newBuilder().addHeader("Authorization", "Token " + token).build();
        } else {
            request = originalRequest;
        }
        return chain.proceed(request);
    }
}
