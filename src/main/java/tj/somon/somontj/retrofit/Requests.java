/*
 * Static entry points for the app's HTTP calls, each of which builds a fresh service proxy through
 * RetrofitApiClient and returns either a Retrofit Call or an RxJava Single for the caller to run.
 * Most methods attach the access token read from AppSettings at call time, the SMS and
 * phone-verification calls pass null instead, and payment calls go through a separate payment
 * service. The advert-count call first normalises its filter arguments in the nested
 * AdvertQueryParameters and hands extra filter pairs to the client as query parameters. Apart from
 * two methods that subscribe on the io scheduler, scheduling is left to the caller.
 */
package tj.somon.somontj.retrofit;

import android.content.Context;
import android.os.SystemClock;

import com.google.common.base.Strings;
import com.google.common.collect.HashMultimap;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

import tj.somon.somontj.Application;
import tj.somon.somontj.BuildConfig;
import tj.somon.somontj.Environment;
import tj.somon.somontj.extension.ExtensionsKt;
import tj.somon.somontj.model.Tariff;
import tj.somon.somontj.model.data.server.response.CurrencyParams;
import tj.somon.somontj.retrofit.request.AdCounter;
import tj.somon.somontj.retrofit.request.Claim;
import tj.somon.somontj.retrofit.request.FavoriteList;
import tj.somon.somontj.retrofit.request.OrderTariff;
import tj.somon.somontj.retrofit.request.PurchasePost;
import tj.somon.somontj.retrofit.request.RemoveReason;
import tj.somon.somontj.retrofit.request.Settings;
import tj.somon.somontj.retrofit.request.Token;
import tj.somon.somontj.retrofit.request.VerifyPhone;
import tj.somon.somontj.retrofit.response.AccessToken;
import tj.somon.somontj.retrofit.response.ApiSetting;
import tj.somon.somontj.retrofit.response.FavoriteEntity;
import tj.somon.somontj.retrofit.response.OrderTariffResponse;
import tj.somon.somontj.retrofit.response.SMS;
import tj.somon.somontj.retrofit.response.UserSettings;
import tj.somon.somontj.retrofit.response.VerificationCode;
import tj.somon.somontj.ui.filter.MapRegion;
import tj.somon.somontj.ui.listing.AdListMVP;
import tj.somon.somontj.utils.AppSettings;

import vigo.sdk.VigoSession;

@Deprecated
public class Requests {

    public final static String ORDERING_NEWEST = "newest";
    public final static String ORDERING_EXPENSIVE = "expensive";
    public final static String ORDERING_CHEAPEST = "cheapest";
    /**
     * Sent as the list-mode argument of every myAdvertises request.
     */
    private static final String LIST_LOADING_LITE_MODE = "light";

    /**
     * Numeric closure-reason codes 1 to 4; nothing inside this class reads them.
     */
    public static final int CLOSURE_REASON_SOLD_ON_SITE = 1;
    public static final int CLOSURE_REASON_SOLD_ON_ANOTHER_SERVICE = 2;
    public static final int CLOSURE_REASON_CHANGED_MY_MIND = 3;
    public static final int CLOSURE_REASON_OTHER_REASON = 4;

    /**
     * With only a private constructor, the class is used purely through its static members.
     */
    private Requests() {
    }

    public static Single<ResponseBody> createAdRx(String advert) {
        // Each call here builds a new RetrofitApiClient and proxy, so a token changed in
        // AppSettings is used from the very next request.
        return apiService(getToken()).createAdItemRx(advert);
    }

    public static Single<ResponseBody> validateAdItem(String advert) {
        return apiService(getToken()).validateAdItem(advert);
    }

    public static Single<ResponseBody> editAdvert(int id, String advert) {
        return apiService(getToken()).editAdItem(id, advert);
    }

    /**
     * Blocking-style Call counterpart of getAdvertRx; both hit the same advert id.
     */
    public static Call<ResponseBody> getAdvert(int id) {
        return apiService(getToken()).getAdvert(id);
    }

    public static Single<ResponseBody> getAdvertRx(int id) {
        return apiService(getToken()).getAdvertRx(id);
    }

    public static Call<ApiSetting> apiSettings() {
        return apiService(getToken()).getAPISettings();
    }

    public static Single<ApiSetting> apiSettingsRx() {
        return apiService(getToken()).getAPISettingsRx();
    }

    public static Single<SMS> requestSmsCall(String phone) {
        // Built with a null token instead of the stored one, unlike most requests here.
        return apiService(null).smsCodeRx(phone);
    }

    public static Call<ResponseBody> cities() {
        // The endpoint is chosen from build flags on every call: with any second-geo-level flag
        // set the city list comes with districts, otherwise the plain list is requested.
        return hasDistricts() ? createCityWithDistrictsCall() : createCitiesCall();
    }

    public static Single<ResponseBody> citiesRx() {
        return hasDistricts() ? createCityWithDistrictsRx() : createCitiesRx();
    }

    public static Single<VerificationCode> createVerifyPhoneCodeCall(String phoneNumber, String code) {
        // Null token, as for the SMS request; the body carries both phone and code, and the
        // leading 1 is passed through unchanged.
        ApiService service = apiService(null);
        VerifyPhone verifyPhone = new VerifyPhone();

        verifyPhone.setPhone(phoneNumber);
        verifyPhone.setCode(code);

        return service.verifyPhoneCode(1, verifyPhone);
    }

    public static Single<Response<Settings>> saveSettings(Settings settings, File logo) {
        ApiService service = apiService(getToken());

        // When logo is null the part stays null and only the text fields go out.
        MultipartBody.Part logoPart = null;
        if (logo != null) {
            logoPart = MultipartBody.Part.createFormData("logo", logo.getName(),
                    RequestBody.create(MediaType.parse("image/*"), logo));
        }

        // Arguments are positional and almost all Strings, so their order must match the service
        // method's parameter order exactly; a swap would compile and send values under the wrong
        // fields.
        return service.saveSettings(
                settings.getName(),
                settings.getEmail(),
                settings.getFacebook(),
                settings.getCompany_name(),
                settings.getInstagram(),
                settings.getLegal_name(),
                settings.getOk(),
                settings.getTelegram(),
                settings.getViber(),
                settings.getWebsite(),
                settings.getWhatsapp(),
                settings.getContact_phone(),
                settings.getDisabled_notifications(),
                logoPart);
    }

    public static Single<Response<Settings>> saveUserName(String name) {
        return apiService(getToken()).saveUserNameLegacy(name);
    }

    public static Single<ResponseBody> sendCV(int adId,
                                              String name,
                                              String email,
                                              String message,
                                              File cvFile) {

        // Same optional-part pattern as saveSettings: no file means a null part.
        MultipartBody.Part part = null;
        if (cvFile != null) {
            part = MultipartBody.Part.createFormData("cv_file", cvFile.getName(),
                    RequestBody.create(MediaType.parse("file/*"), cvFile));
        }

        // Note the order email, name, message, which differs from this method's own parameter
        // order.
        return apiService(getToken()).sendCV(adId, email, name, message, part);
    }

    public static Single<UserSettings> userSettings() {
        return apiService(getToken()).userSettingsLegacy();
    }

    public static Call<Void> countAdvertises(Integer adCategoryId,
                                             int[] location,
                                             int[] districtIds,
                                             BigDecimal minPrice,
                                             BigDecimal maxPrice,
                                             String searchText,
                                             AdListMVP.BusinessType businessType,
                                             boolean isExchange,
                                             HashMultimap<String, String> queries,
                                             MapRegion mapRegion) {
        // Normalisation happens in invoke: non-positive prices and an empty search become null,
        // empty city or district arrays become null, and exchange false becomes null rather than
        // 0.
        AdvertQueryParameters advertQueryParameters =
                new AdvertQueryParameters(
                        minPrice,
                        maxPrice,
                        searchText,
                        isExchange,
                        businessType,
                        queries
                )
                        .invoke(location, districtIds);

        // Uses the overload that takes the query multimap, so those extra filter pairs are
        // appended to the URL by an interceptor rather than passed as method arguments.
        return new RetrofitApiClient().createService(
                ApiService.class,
                getToken(),
                advertQueryParameters.getHashMultimap())
                .countAdverts(
                        adCategoryId,
                        advertQueryParameters.getCity(),
                        advertQueryParameters.getDistricts(),
                        advertQueryParameters.getMinPrice(),
                        advertQueryParameters.getMaxPrice(),
                        advertQueryParameters.getSearchString(),
                        advertQueryParameters.getOnlyExchange(),
                        advertQueryParameters.getBusinessType(),
                        mapRegion == null ? null : mapRegion.getSouthWestLatitude(),
                        mapRegion == null ? null : mapRegion.getSouthWestLongitude(),
                        mapRegion == null ? null : mapRegion.getNorthEastLatitude(),
                        mapRegion == null ? null : mapRegion.getNorthEastLongitude());
    }

    public static Call<ResponseBody> claim(int id, Claim claim) {
        return apiService(getToken()).claimLegacy(id, claim);
    }

    public static Single<ResponseBody> activateRx(int id, Integer category, String comment) {
        // Category may be null and is wrapped with the comment in a RemoveReason body; the request
        // is set to subscribe on the io scheduler here, so callers need not add it.
        return apiService(getToken()).activateRx(id, new RemoveReason(category, comment))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Varargs: calling with no ids sends a FavoriteList built from an empty array.
     */
    public static Single<Response<FavoriteEntity>> addFavorite(int... ids) {
        return apiService(getToken()).addToFavorites(new FavoriteList(ids));
    }

    public static Single<List<Integer>> favoriteIds() {
        // The 1 is passed through as the service's first argument unchanged.
        return apiService(getToken()).favoritesId(1);
    }

    public static Single<Response<FavoriteEntity>> removeFavorite(int... ids) {
        return apiService(getToken()).removeFavorites(new FavoriteList(ids));
    }

    public static Call<ResponseBody> myAdvertises(int page, int perPage, Integer status, Integer period) {
        // Always sends the light list mode; status and period may be null.
        return apiService(getToken()).myAdvertisesLegacy(page, perPage, status, LIST_LOADING_LITE_MODE, period);
    }

    public static Call<ResponseBody> myAdvertise(int id) {
        return apiService(getToken()).getMyAdvertLegacy(id);
    }

    public static Single<ResponseBody> myAdvertiseRx(int id) {
        return apiService(getToken()).myAdvertRx(id);
    }

    public static Single<ResponseBody> deleteAccountRx() {
        return apiService(getToken()).deleteAccountRx();
    }

    public static Call<ResponseBody> riseMyAdvertise(int id) {
        return apiService(getToken()).riseMyAd(id);
    }

    public static Call<ResponseBody> viewCounters(AdCounter adCounter) {
        return apiService(getToken()).viewCounts(adCounter);
    }

    public static Call<List<Tariff>> payServiceTariffs(String slug, int adId) {
        // Goes to the payments base URL through paymentService rather than the general API.
        return paymentService().payServiceTariff(slug, adId);
    }

    @Deprecated
    public static Single<OrderTariffResponse> orderService(String slug, int tariffId, long orderId) {
        // Like activateRx, this one already subscribes on the io scheduler.
        return paymentService()
                .orderSlug(slug, tariffId, new OrderTariff(orderId))
                .subscribeOn(Schedulers.io());
    }

    public static Call<ResponseBody> payments() {
        return paymentService().payments();
    }

    public static Call<ResponseBody> cancelPayment(long paymentId) {
        return paymentService().cancelPayment(paymentId);
    }

    public static Call<ResponseBody> verifyPurchase(PurchasePost purchasePost) {
        return paymentService().verifyPurchase(purchasePost);
    }

    public static Call<ResponseBody> sendToken(String token) {
        return apiService(getToken()).sendToken(new Token(token));
    }

    public static Single<ResponseBody> deleteToken(String token) {
        return apiService(getToken()).deleteToken(new Token(token));
    }

    public static Call<List<String>> skuList() {
        return paymentService().sku();
    }

    public static Call<List<CurrencyParams>> currency() {
        return apiService(getToken()).currency();
    }

    public static Call<AccessToken> chatToken() {
        return apiService(getToken()).chatToken();
    }

    public static Single<Map<String, Integer>> countsByStatusRx() {
        return apiService(getToken()).countsByStatusRx();
    }

    /**
     * Built per call with the current token via createPayService, which targets the payments base
     * URL.
     */
    public static PaymentApiService paymentService() {
        return new RetrofitApiClient().createPayService(PaymentApiService.class, getToken());
    }

    /**
     * accessToken may be null, as for the SMS and verification calls.
     */
    public static ApiService apiService(String accessToken) {
        return new RetrofitApiClient().createService(ApiService.class, accessToken);
    }

    private Gson gson() {
        GsonBuilder builder = new GsonBuilder();
        // Maps camelCase Java fields to snake_case JSON names, so contactPhone becomes
        // contact_phone.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return builder.create();
    }

    private OkHttpClient okhttpClient() {
        Context context = Application.getInstance().getBaseContext();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Response cache lives in the app's cache directory with a size of
        // Environment.CACHE_SIZE_BYTES.
        Cache cache = new Cache(context.getCacheDir(), Environment.CACHE_SIZE_BYTES);

        builder.cache(cache);
        builder.retryOnConnectionFailure(true);
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        // Read, write and connect timeouts are each 30 seconds; a read that stalls past that
        // raises the SocketTimeoutException handled below.
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            // Start time is taken before the Accept header is added so the reported duration
            // covers the whole chain.
            long requestTime = SystemClock.elapsedRealtime();
            request = request.newBuilder().addHeader("Accept", "application/json").build();

            VigoSession vigoSession = Application.getInstance().getSession();
            final okhttp3.Response response;
            try {
                response = chain.proceed(request);
                // The session may be null, in which case the response is returned without
                // reporting.
                if (vigoSession != null)
                    ExtensionsKt.handleResponse(vigoSession, response, requestTime);
            } catch (SocketTimeoutException e) {
                // On a timeout the failure is reported, then the same request is sent once more; a
                // second timeout is not caught and propagates to the caller.
                if (vigoSession != null)
                    ExtensionsKt.handleTimeOutErrorForVigo(vigoSession, request);
                return chain.proceed(request);
            }
            return response;
        });
        // Added after the first interceptor, so it runs inside that one's chain.proceed call and
        // its time is part of the measured duration.
        builder.addInterceptor(new ServerTimeInterceptor());
        return builder.build();
    }

    private static void logHttpBody(String body) {
        // Bodies shorter than 100 * 1024 = 102400 characters are logged whole; a 200000-character
        // body logs only its first 102400 characters.
        if (body.length() < 100 * 1024) {
            Timber.tag("OkHttp").v(body);
        } else {
            Timber.tag("OkHttp").v(body.substring(0, 100 * 1024));
        }
    }

    public static ApiService getApiService() {
        return apiService(getToken());
    }

    private static String getToken() {
        // Read fresh on every call, never cached in this class.
        return AppSettings.getToken();
    }

    public static boolean hasDistricts() {
        // True if any one of the four second-geo-level build flags is set.
        return BuildConfig.VIEW_SECOND_GEO_LEVEL ||
                BuildConfig.START_SECOND_GEO_LEVEL ||
                BuildConfig.FILTER_SECOND_GEO_LEVEL ||
                BuildConfig.CREATE_AD_SECOND_GEO_LEVEL;
    }

    private static Call<ResponseBody> createCityWithDistrictsCall() {
        return apiService(getToken()).requestCityWithDistrictsLegacy();
    }

    private static Call<ResponseBody> createCitiesCall() {
        // Passes 10 * 1000, that is 10000, as the argument; the Rx variant below uses the same
        // value.
        return apiService(getToken()).getCities(10 * 1000);
    }

    private static Single<ResponseBody> createCityWithDistrictsRx() {
        return apiService(getToken()).requestCityWithDistrictsRx();
    }

    private static Single<ResponseBody> createCitiesRx() {
        return apiService(getToken()).getCitiesRx(10 * 1000);
    }

    /**
     * Holds advert-count filters; the constructor maps raw arguments, and invoke must run before
     * the getters are read, since it sets city and districts and cleans prices and search text.
     */
    private static class AdvertQueryParameters {
        private String mOrder;
        private String mBusinessType;
        private String mSearchString;
        private BigDecimal mMinPrice;
        private BigDecimal mMaxPrice;
        /**
         * Stays null unless invoke receives a non-empty city array.
         */
        private int[] mCity = null;
        private int[] mDistricts;
        private Integer mOnlyExchange;
        private HashMultimap<String, String> mHashMultimap;

        AdvertQueryParameters(BigDecimal minPrice,
                              BigDecimal maxPrice,
                              String searchText,
                              boolean isExchange,
                              AdListMVP.BusinessType businessType,
                              HashMultimap<String, String> queries) {
            mMinPrice = minPrice;
            mMaxPrice = maxPrice;
            mSearchString = searchText;
            // true gives 1; false gives null rather than 0.
            mOnlyExchange = isExchange ? 1 : null;
            mHashMultimap = queries;
            // Compared as BUSINESS.equals(businessType), so a null type is safe and, like any
            // other value, yields null: BUSINESS gives "business", PRIVATE gives "not_business".
            if (AdListMVP.BusinessType.BUSINESS.equals(businessType)) {
                mBusinessType = "business";
            } else if (AdListMVP.BusinessType.PRIVATE.equals(businessType)) {
                mBusinessType = "not_business";
            } else {
                mBusinessType = null;
            }
        }

        public String getBusinessType() {
            return mBusinessType;
        }

        public Integer getOnlyExchange() {
            return mOnlyExchange;
        }

        public int[] getCity() {
            return mCity;
        }

        public int[] getDistricts() {
            return mDistricts;
        }

        public HashMultimap<String, String> getHashMultimap() {
            return mHashMultimap;
        }

        BigDecimal getMaxPrice() {
            return mMaxPrice;
        }

        BigDecimal getMinPrice() {
            return mMinPrice;
        }

        String getSearchString() {
            return mSearchString;
        }

        /**
         * Only invokeParam sets this, and always to ORDERING_NEWEST; before invoke it is null.
         */
        String getOrder() {
            return mOrder;
        }

        /**
         * Returns this so construction and normalisation can be chained in one expression.
         */
        AdvertQueryParameters invoke(int[] cityId, int[] districtIds) {
            if (cityId != null && cityId.length > 0) {
                mCity = cityId;
            }
            // Reset first so a null or empty districtIds leaves districts null.
            mDistricts = null;
            if (districtIds != null && districtIds.length > 0) {
                mDistricts = districtIds;
            }
            invokeParam();
            return this;
        }

        private void invokeParam() {
            // Zero or negative bounds are dropped: maxPrice 0 or -5 becomes null, while 100 is
            // kept; minPrice is treated the same way.
            if (mMaxPrice != null && mMaxPrice.compareTo(BigDecimal.ZERO) <= 0) {
                mMaxPrice = null;
            }
            if (mMinPrice != null && mMinPrice.compareTo(BigDecimal.ZERO) <= 0) {
                mMinPrice = null;
            }

            // An empty string becomes null; whitespace-only text such as " " is kept as is.
            mSearchString = Strings.emptyToNull(mSearchString);

            mOrder = ORDERING_NEWEST;
        }
    }
}
