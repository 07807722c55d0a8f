/*
 * OkHttp interceptor that adds an "Authorization: Token <value>" header from a token held in
 * memory. setToken can replace the token later, and the new value applies to the requests
 * intercepted after that.
 */
package tj.somon.somontj.retrofit;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class AuthorizationInterceptor implements Interceptor {
    private String mToken;

    public AuthorizationInterceptor(String token) {
        mToken = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request request;
        // Null and empty tokens both skip the header. For example, the token abc produces the
        // header value Token abc.
        if (!TextUtils.isEmpty(mToken)) {
            request = originalRequest.newBuilder().addHeader("Authorization", "Token " + mToken).build();
        } else {
            request = originalRequest;
        }
        return chain.proceed(request);
    }

    public void setToken(String token) {
        // A log line is written only when a non-null token is cleared. A change from "" to null
        // still logs, because "" is non-null.
        if (mToken != null && TextUtils.isEmpty(token)) {
            Timber.i("Authorization: Token cleanup");
        }
        mToken = token;
    }
}
