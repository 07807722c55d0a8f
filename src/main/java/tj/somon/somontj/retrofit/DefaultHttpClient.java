/*
 * Builds OkHttpClient instances that all share one 25 MB disk cache. The chain adds JSON and
 * keep-alive headers, times each call for an optional VigoSession, and retries once after a socket
 * timeout. It then attaches token, device, unauthorized, server-update, server-time and
 * curl-logging interceptors. Application interceptors run in the order they are added, so every
 * later interceptor sees the headers set by the earlier ones. Any call made through this class
 * requires Application.getInstance() to return an instance with a cache directory, because the
 * static cache is created when the class loads.
 */
package tj.somon.somontj.retrofit;

import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

import tj.somon.somontj.Application;
import tj.somon.somontj.extension.ExtensionsKt;
import tj.somon.somontj.model.data.server.CurlLoggingInterceptor;

import vigo.sdk.VigoSession;

public final class DefaultHttpClient {
    /**
     * 25 * 1024 * 1024 = 26,214,400 bytes.
     */
    private static final long CACHE_SIZE_BYTES = 25 * 1024 * 1024; // 25MB
    private static final long READ_TIMEOUT = 30;
    private static final long WRITE_TIMEOUT = 30;
    /**
     * Static, so clients from separate create calls write to the same cache directory, named
     * okhttp. cleanUpCache therefore empties it for all of them.
     */
    private static Cache sCache = new Cache(new File(Application.getInstance().getCacheDir(), "okhttp"), CACHE_SIZE_BYTES);

    private DefaultHttpClient() {
    }

    public static OkHttpClient create(String token, String deviceId) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.retryOnConnectionFailure(true);
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        builder.cache(sCache);

        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(30, TimeUnit.SECONDS);

        builder.addInterceptor(chain -> {
            Request originalRequest = chain.request();
            Request request = originalRequest.newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("connection", "keep-alive")
                .build();
            return chain.proceed(request);
        });

        builder.addInterceptor(chain -> {
            Request originalRequest = chain.request();
            // Taken before proceed, so the measured time includes the interceptors added after
            // this one as well as the network call.
            long startTime = SystemClock.elapsedRealtime();

            Request request = originalRequest.newBuilder()
                    .addHeader("Accept", "application/json")
                    .build();

            VigoSession vigoSession = Application.getInstance().getSession();
            try {
                // Only SocketTimeoutException is caught. Other IOExceptions propagate without
                // being reported or retried.
                Response response = chain.proceed(request);
                if (vigoSession != null) {
                    ExtensionsKt.handleResponse(vigoSession, response, startTime);
                }
                return response;
            } catch (SocketTimeoutException e) {
                if (vigoSession != null) {
                    ExtensionsKt.handleTimeOutErrorForVigo(vigoSession, request);
                }
            }
            // Retry once after a timeout
            return chain.proceed(request);
        });

        // Each client gets its own AuthorizationInterceptor and DeviceInfoInterceptor built from
        // the arguments. Their setters are reachable only to code holding those instances, which
        // this method does not return.
        builder.addInterceptor(new AuthorizationInterceptor(token));
        builder.addInterceptor(new DeviceInfoInterceptor(deviceId));
        builder.addInterceptor(new UnauthorizedInterceptor());
        builder.addInterceptor(new ServerUpdateInterceptor());
        builder.addInterceptor(new ServerTimeInterceptor());
        builder.addInterceptor(new CurlLoggingInterceptor());
        return builder.build();
    }

    private static void logTruncated(String string) {
        if (string.length() < 100 * 1024) {
            Timber.tag("OkHttp").v(string);
        } else {
            Timber.tag("OkHttp").v(string.substring(0, 100 * 1024));
        }
    }

    /**
     * An IOException during eviction is logged and swallowed, so callers see no failure.
     */
    public static void cleanUpCache() {
        try {
            sCache.evictAll();
        } catch (IOException e) {
            Timber.e(e);
        }
    }
}
