package tj.somon.somontj.retrofit;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import tj.somon.somontj.BuildConfig;
import tj.somon.somontj.domain.MappersKt;
import tj.somon.somontj.retrofit.request.AdCounter;
import tj.somon.somontj.retrofit.request.FavoriteList;
import tj.somon.somontj.retrofit.request.OrderTariff;
import tj.somon.somontj.retrofit.request.PurchasePost;
import tj.somon.somontj.retrofit.request.RemoveReason;
import tj.somon.somontj.retrofit.request.Settings;
import tj.somon.somontj.retrofit.request.Token;
import tj.somon.somontj.retrofit.response.AccessToken;
import tj.somon.somontj.retrofit.response.ApiSetting;
import tj.somon.somontj.retrofit.response.FavoriteEntity;
import tj.somon.somontj.retrofit.response.OrderTariffResponse;
import tj.somon.somontj.retrofit.response.UserSettings;
import tj.somon.somontj.utils.AppSettings;

/**
 * Static entry points for the server API. Every call builds a fresh Retrofit service through
 * RetrofitApiClient, but all services share one OkHttpClient. Most methods attach the token stored
 * in AppSettings at the time of the call.
 *
 * Calls whose endpoints are no longer declared in ApiService/PaymentApiService (and that nothing
 * called) were dropped; each remaining one delegates to a declared endpoint.
 */
@Deprecated
public class Requests {

    public final static String ORDERING_NEWEST = "newest";
    public final static String ORDERING_EXPENSIVE = "expensive";
    public final static String ORDERING_CHEAPEST = "cheapest";

    public static final int CLOSURE_REASON_SOLD_ON_SITE = 1;
    public static final int CLOSURE_REASON_SOLD_ON_ANOTHER_SERVICE = 2;
    public static final int CLOSURE_REASON_CHANGED_MY_MIND = 3;
    public static final int CLOSURE_REASON_OTHER_REASON = 4;

    private Requests() {
    }

    public static Single<ResponseBody> createAdRx(String advert) {
        return apiService(getToken()).createAdItemRx(advert);
    }

    public static Single<ResponseBody> validateAdItem(String advert) {
        return apiService(getToken()).validateAdItem(advert);
    }

    public static Single<ResponseBody> editAdvert(int id, String advert) {
        return apiService(getToken()).editAdItem(id, advert);
    }

    public static Single<ResponseBody> getAdvertRx(int id) {
        return apiService(getToken()).getAdvertRx(id);
    }

    public static Single<ApiSetting> apiSettingsRx() {
        return apiService(getToken()).getApiSettings();
    }

    /**
     * The logo is optional. With a null file the part stays null and Retrofit leaves it out of the
     * multipart body. The other fields are still sent. A non-2xx answer ends in onError with an
     * HttpException; a successful one is handed back as a successful Response carrying the sent
     * settings.
     */
    public static Single<Response<Settings>> saveSettings(Settings settings, File logo) {
        ApiService service = apiService(getToken());

        MultipartBody.Part logoPart = null;
        if (logo != null) {
            logoPart = MultipartBody.Part.createFormData("logo", logo.getName(),
                    RequestBody.create(MediaType.parse("image/*"), logo));
        }

        return service.saveSettings(
                        settings.getName(),
                        settings.getEmail(),
                        settings.getCompany_name(),
                        settings.getLegal_name(),
                        settings.getWebsite(),
                        null,
                        null,
                        settings.getContact_phone(),
                        settings.getDisabled_notifications(),
                        null,
                        null,
                        logoPart)
                .map(remote -> Response.success(settings));
    }

    public static Single<Response<UserSettings>> saveUserName(String name) {
        return apiService(getToken()).saveUserName(name);
    }

    public static Single<UserSettings> userSettings() {
        return apiService(getToken()).userSettings().map(MappersKt::toDomain);
    }

    /**
     * Unlike most methods here, this one subscribes on the io scheduler itself.
     */
    public static Single<ResponseBody> activateRx(int id, Integer category, String comment) {
        return apiService(getToken()).activateRx(id, new RemoveReason(category, comment))
                .subscribeOn(Schedulers.io());
    }

    public static Single<Response<FavoriteEntity>> addFavorite(int... ids) {
        return apiService(getToken()).addToFavorites(new FavoriteList(ids));
    }

    public static Single<List<Integer>> favoriteIds() {
        return apiService(getToken()).favoritesId(1);
    }

    public static Single<Response<FavoriteEntity>> removeFavorite(int... ids) {
        return apiService(getToken()).removeFavorites(new FavoriteList(ids));
    }

    public static Single<ResponseBody> myAdvertiseRx(int id) {
        return apiService(getToken()).myAdvertRx(id);
    }

    public static Call<ResponseBody> viewCounters(AdCounter adCounter) {
        return apiService(getToken()).viewCounts(adCounter);
    }

    @Deprecated
    public static Single<OrderTariffResponse> orderService(String slug, int tariffId, long orderId) {
        return paymentService()
                .orderSlug(slug, tariffId, new OrderTariff(orderId))
                .subscribeOn(Schedulers.io());
    }

    public static Call<ResponseBody> verifyPurchase(PurchasePost purchasePost) {
        return paymentService().verifyPurchase(purchasePost);
    }

    public static Call<ResponseBody> payments() {
        return paymentService().payments();
    }

    public static Call<ResponseBody> cancelPayment(long paymentId) {
        return paymentService().cancelPayment(paymentId);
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

    public static Call<AccessToken> chatToken() {
        return apiService(getToken()).chatToken();
    }

    public static Single<Map<String, Integer>> countsByStatusRx() {
        return apiService(getToken()).countsByStatusRx();
    }

    /**
     * Payment calls go to the payments base URL, with the same shared client and token handling.
     */
    public static PaymentApiService paymentService() {
        return new RetrofitApiClient().createPayService(PaymentApiService.class, getToken());
    }

    /**
     * A null token gives a service without authorization. The token is written into the shared
     * client's interceptor, so it applies to later requests on that client as well.
     */
    public static ApiService apiService(String accessToken) {
        return new RetrofitApiClient().createService(ApiService.class, accessToken);
    }

    public static ApiService getApiService() {
        return apiService(getToken());
    }

    private static String getToken() {
        return AppSettings.getToken();
    }

    /**
     * True if any of the four second geo level build flags is enabled.
     */
    public static boolean hasDistricts() {
        return BuildConfig.VIEW_SECOND_GEO_LEVEL ||
                BuildConfig.START_SECOND_GEO_LEVEL ||
                BuildConfig.FILTER_SECOND_GEO_LEVEL ||
                BuildConfig.CREATE_AD_SECOND_GEO_LEVEL;
    }
}
