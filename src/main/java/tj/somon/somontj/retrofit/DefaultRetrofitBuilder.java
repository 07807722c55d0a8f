/*
 * Creates a Retrofit.Builder preset with a base URL, RxJava2 call adapters, and scalar and Gson
 * converters. The builder is returned unbuilt so the caller can add a client or other settings
 * before calling build.
 */
package tj.somon.somontj.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import tj.somon.somontj.BuildConfig;
import tj.somon.somontj.model.User;

public class DefaultRetrofitBuilder {
    private DefaultRetrofitBuilder() {
    }

    public static Retrofit.Builder create(String baseUrl) {
        // Retrofit tries converters in the order they were registered. Scalar converters are
        // registered first, so they handle String and primitive bodies, and all other types fall
        // through to Gson.
        return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(getGsonProvider()));
    }

    /**
     * Only User gets a custom deserializer (its Emongolia block read when the build enables it);
     * every other type uses Gson's default mapping.
     */
    public static Gson getGsonProvider() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(User.class, new UserDeserializer(() -> BuildConfig.EMONGOLIA_ENABLED));
        return builder.create();
    }
}
