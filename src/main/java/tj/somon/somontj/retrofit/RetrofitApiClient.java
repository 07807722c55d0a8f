/*
 * Builds Retrofit service proxies over one process-wide OkHttpClient, created lazily on first use
 * and reused by every instance afterwards. Each create method reads the device ID from
 * PrefManager, makes sure the shared client exists, picks a base URL from AppCustomization
 * (general, server or payments) and builds a new Retrofit around it. Before building, the current
 * token and device ID are handed to the auth and device-info interceptors found in the client's
 * interceptor list. The overload that takes a query multimap builds a derived client carrying an
 * extra interceptor that appends those pairs to every request URL.
 */
package tj.somon.somontj.retrofit;

import com.google.common.collect.HashMultimap;
import com.google.gson.Gson;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

import tj.somon.somontj.Application;
import tj.somon.somontj.model.AppCustomization;
import tj.somon.somontj.model.system.PrefManager;

public class RetrofitApiClient {
    private final Object mLock = new Object();
    /**
     * Static, so shared by all instances; created once with the token and device ID of the first
     * caller.
     */
    private static OkHttpClient sApiClient;

    /**
     * Same steps as createService but targets AppCustomization's server address instead of the
     * base URL.
     */
    public <S> S createTranslateService(final Class<S> serviceClass, String token) {
        synchronized (mLock) {
            String deviceId = getDefaultHttpClient(token);
            String serverAddress = AppCustomization.getServerAddress();
            Retrofit apiClient = provideApiClient(token, serverAddress, sApiClient, deviceId);
            return apiClient.create(serviceClass);
        }
    }

    public <S> S createService(final Class<S> serviceClass, String token) {
        synchronized (mLock) {
            String deviceId = getDefaultHttpClient(token);
            String baseUrl = AppCustomization.getBaseUrl();
            Retrofit apiClient = provideApiClient(token, baseUrl, sApiClient, deviceId);
            return apiClient.create(serviceClass);
        }
    }

    public <S> S createPayService(final Class<S> serviceClass, String token) {
        synchronized (mLock) {
            String deviceId = getDefaultHttpClient(token);
            String paymentsBaseUrl = AppCustomization.getPaymentsBaseUrl();
            Retrofit apiClient = provideApiClient(token, paymentsBaseUrl, sApiClient, deviceId);
            return apiClient.create(serviceClass);
        }
    }

    public <S> S createService(final Class<S> serviceClass, String token, HashMultimap<String,String> queries) {
        synchronized (mLock) {
            String deviceId = getDefaultHttpClient(token);
            String baseUrl = AppCustomization.getBaseUrl();
            Retrofit apiClient = provideApiClient(
                    token,
                    baseUrl,
                    sApiClient,
                    queries == null ? null : HashMultimap.create(queries),
                    deviceId
            );
            return apiClient.create(serviceClass);
        }
    }

    private static String getDeviceId() {
        // A new PrefManager is created on each call, so the device ID is reread from preferences
        // every time.
        PrefManager prefManager = new PrefManager(Application.getInstance(), new Gson());
        return prefManager.getDeviceInfo().getId();
    }

    private static Interceptor makeQueriesInterceptor(Map<String, Collection<String>> queries) {
        Interceptor interceptor = null;
        // A null map yields a null interceptor, and the caller then adds nothing.
        if (queries != null) {
            interceptor = chain -> {
                Request original = chain.request();
                // A shallow copy is taken per request before the URL is rebuilt.
                Map<String, Collection<String>> queriesCopy = new HashMap<>(queries);

                HttpUrl url = addQueryParametersToUrl(original.url(), queriesCopy);

                Request.Builder requestBuilder = original.newBuilder().url(url);
                return chain.proceed(requestBuilder.build());
            };
        }
        return interceptor;
    }

    /**
     * Appends every value of every name; existing parameters stay, so a name already in the URL
     * gets an extra value. Example: {"rooms": ["2", "3"]} adds rooms=2 and rooms=3, in the
     * multimap's set order.
     */
    private static synchronized HttpUrl addQueryParametersToUrl(
            HttpUrl applicationUrl,
            Map<String, Collection<String>> queries
    ) {
        HttpUrl url = applicationUrl;
        if (queries != null) {
            HttpUrl.Builder builder = url.newBuilder();
            for (Map.Entry<String, Collection<String>> entry : queries.entrySet()) {
                String name = entry.getKey();
                for (String value : entry.getValue()) {
                    builder.addQueryParameter(name, value);
                }
            }
            url = builder.build();
        }
        return url;
    }

    private static void updateInterceptors(List<Interceptor> interceptors, String token, String deviceId) {
        for (Interceptor interceptor : interceptors) {
            // Interceptors of any other type are left untouched.
            if (interceptor instanceof AuthorizationInterceptor) {
                ((AuthorizationInterceptor) interceptor).setToken(token);
            } else if (interceptor instanceof DeviceInfoInterceptor) {
                ((DeviceInfoInterceptor) interceptor).updateDeviceId(deviceId);
            }
        }
    }

    /**
     * Besides returning the device ID, this creates the shared client on the first call; later
     * calls leave it as it is.
     */
    private String getDefaultHttpClient(String token) {
        String deviceId = getDeviceId();
        if (sApiClient == null) {
            sApiClient = DefaultHttpClient.create(token, deviceId);
        }
        return deviceId;
    }

    private Retrofit provideApiClient(String token, String baseUrl, OkHttpClient client, String deviceId) {
        Retrofit.Builder builder = DefaultRetrofitBuilder.create(baseUrl);
        synchronized (mLock) {
            // The builder's list holds the same interceptor objects as the client, so the token
            // and device-ID updates apply to those shared objects; the shared client itself is
            // then attached.
            OkHttpClient.Builder newClientBuilder = client.newBuilder();
            updateInterceptors(newClientBuilder.interceptors(), token, deviceId);
            builder.client(client);
        }
        return builder.build();
    }

    private Retrofit provideApiClient(String token,
                                      String baseUrl,
                                      OkHttpClient client,
                                      HashMultimap<String,String> queries,
                                      String deviceId) {
        Retrofit.Builder builder = DefaultRetrofitBuilder.create(baseUrl);
        synchronized (mLock) {
            // A derived client is built, so the query interceptor is added only to it and never to
            // the shared client; addInterceptor appends, so it runs after the existing application
            // interceptors.
            OkHttpClient.Builder clientBuilder = client.newBuilder();
            updateInterceptors(clientBuilder.interceptors(), token, deviceId);
            Interceptor queryInterceptor = makeQueriesInterceptor(queries == null ? null : queries.asMap());
            if (queryInterceptor != null) {
                clientBuilder.addInterceptor(queryInterceptor);
            }
            builder.client(clientBuilder.build());
        }
        return builder.build();
    }
}
