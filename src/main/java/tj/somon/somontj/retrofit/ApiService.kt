/*
 * Declares the app's HTTP interface to its listings backend, covering adverts, favorites and saved
 * searches, categories, cities, user settings, phones, chat helpers, claims, translations, credit
 * and car-check endpoints; Retrofit builds the implementation from the annotations alone. Many
 * endpoints appear several times, once per calling style: RxJava Single, Completable or
 * Observable, a raw Call, or a suspend function. The deprecated Rx forms usually sit next to an
 * Async suspend twin on the same URL. Relative paths resolve under the base URL, while paths
 * starting with "/" keep only the base URL's scheme and host. The methods share no state, and each
 * call stands alone.
 */
package tj.somon.somontj.retrofit

import com.syverix.core.network.DeviceInfo
import com.syverix.data.emongolia.EmongoliaInfoUserWrapper
import com.syverix.data.statistic.PersonalStatisticsRemote
import com.syverix.super_filters.data.ListingMetaDataResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import tj.somon.somontj.domain.favorites.searches.PostSearchModel
import tj.somon.somontj.domain.favorites.searches.PushActive
import tj.somon.somontj.domain.favorites.searches.SavedSearchResponse
import tj.somon.somontj.domain.remote.BaseResponseRemote
import tj.somon.somontj.domain.remote.ClaimRemote
import tj.somon.somontj.domain.remote.HistoryLogModel
import tj.somon.somontj.domain.remote.MyAdModel
import tj.somon.somontj.domain.remote.ProfileModel
import tj.somon.somontj.domain.remote.RecommendationPage
import tj.somon.somontj.model.AllTypeLiteAdsPage
import tj.somon.somontj.model.BaseServerModel
import tj.somon.somontj.model.LiteAdsPage
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.AdTypeInfo
import tj.somon.somontj.model.data.server.request.AdminChatTranslateRequest
import tj.somon.somontj.model.data.server.request.ChatTranslateRequest
import tj.somon.somontj.model.data.server.request.DeletePhoneRequest
import tj.somon.somontj.model.data.server.request.ManagerPhoneRequest
import tj.somon.somontj.model.data.server.response.CategoryLiteResponse
import tj.somon.somontj.model.data.server.response.CategoryResponse
import tj.somon.somontj.model.data.server.response.ChatScamRemote
import tj.somon.somontj.model.data.server.response.ChatSuggestRemote
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.CountResponse
import tj.somon.somontj.model.data.server.response.CurrencyParams
import tj.somon.somontj.model.data.server.response.CustomGalleryRemote
import tj.somon.somontj.model.data.server.response.DeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.LiteCategoryRemote
import tj.somon.somontj.model.data.server.response.ManagerPhoneResponse
import tj.somon.somontj.model.data.server.response.RecentSearchesRemote
import tj.somon.somontj.model.data.server.response.RecommendationRemote
import tj.somon.somontj.model.data.server.response.SendDeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.SuggestCategoryRemote
import tj.somon.somontj.model.data.server.response.SuggestedRemote
import tj.somon.somontj.model.data.server.response.UserSettingsRemote
import tj.somon.somontj.retrofit.request.AdCounter
import tj.somon.somontj.retrofit.request.CarCheckBuyRequest
import tj.somon.somontj.retrofit.request.CarCheckRequestBody
import tj.somon.somontj.retrofit.request.ClaimRequest
import tj.somon.somontj.retrofit.request.CreditLinkRequest
import tj.somon.somontj.retrofit.request.EventRequest
import tj.somon.somontj.retrofit.request.FavoriteList
import tj.somon.somontj.retrofit.request.FindCategoryIdRequest
import tj.somon.somontj.retrofit.request.LogEvent
import tj.somon.somontj.retrofit.request.MyAdsRemote
import tj.somon.somontj.retrofit.request.PhoneRemote
import tj.somon.somontj.retrofit.request.RemoveReason
import tj.somon.somontj.retrofit.request.Settings
import tj.somon.somontj.retrofit.request.Token
import tj.somon.somontj.retrofit.request.VerifyPhone
import tj.somon.somontj.retrofit.response.AccessToken
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.CarCheckBuyResponse
import tj.somon.somontj.retrofit.response.CollectionResponse
import tj.somon.somontj.retrofit.response.CreditLinkRemote
import tj.somon.somontj.retrofit.response.DeleteResponse
import tj.somon.somontj.retrofit.response.FavoriteEntity
import tj.somon.somontj.retrofit.response.FindCategoryIdResponse
import tj.somon.somontj.retrofit.response.MyPackagesRemote
import tj.somon.somontj.retrofit.response.RestoreResponse
import tj.somon.somontj.retrofit.response.SMS
import tj.somon.somontj.retrofit.response.Translate
import tj.somon.somontj.retrofit.response.UploadedImage
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.retrofit.response.VerificationCode
import tj.somon.somontj.ui.advertdetailredesign.network.DrivingLicenseCategoriesResponse
import tj.somon.somontj.ui.advertdetailredesign.network.LeadReviewResponse
import tj.somon.somontj.ui.detail.TranslationDescriptionRemote
import tj.somon.somontj.ui.personal.detail.FeedbackModel

/**
 * Every member is abstract and carries only annotations, so each request is defined here alone.
 * Editing a path, verb or parameter name changes the wire request for every caller, and overloads
 * that share a URL must be kept in step by hand.
 */
interface ApiService {

    /**
     * Rx twin of saveSearchesAsync, posting the same PostSearchModel. The Completable completes on
     * a 2xx reply and errors otherwise, and any reply body is discarded.
     */
    @Deprecated("Используйте flow")
    @Headers("Content-Type: application/json")
    @POST("items/favorite/searches/")
    fun saveSearches(@Body aPostSearchModel: PostSearchModel): Completable

    /**
     * The function returns Unit, so the reply body is ignored and a non-2xx status is thrown as an
     * HttpException in the calling coroutine.
     */
    @Headers("Content-Type: application/json")
    @POST("items/favorite/searches/")
    suspend fun saveSearchesAsync(@Body model: PostSearchModel)

    /**
     * Sends a PushActive body for one saved search. cleanFavoriteSearchNewAds below uses the same
     * PATCH URL with no body, so only the payload tells the two requests apart.
     */
    @Headers("Content-Type: application/json")
    @PATCH("items/favorite/searches/{id}/")
    fun switchNotification(@Path("id") aId: Int, @Body aPushActive: PushActive): Single<ResponseBody>

    /**
     * Rx twin of deleteFavoriteSearchAsync on the same URL.
     */
    @Deprecated("Используйте flow")
    @DELETE("items/favorite/searches/{id}/")
    fun deleteFavoriteSearch(@Path("id") aId: Int): Completable

    @DELETE("items/favorite/searches/{id}/")
    suspend fun deleteFavoriteSearchAsync(@Path("id") id: Int)

    @PATCH("items/favorite/searches/{id}/")
    fun cleanFavoriteSearchNewAds(@Path("id") aId: Int): Completable

    /**
     * The default page = 1 applies only to Kotlin callers that leave it out. Retrofit always sends
     * both page and page_size.
     */
    @Deprecated("Используйте flow")
    @GET("items/favorite/searches/")
    @Headers("Content-Type: application/json")
    fun favoriteSearch(
        @Query("page_size") pageSize: Int,
        @Query("page") page: Int = 1
    ): Single<SavedSearchResponse>

    /**
     * Unlike the Rx form, page has no default here and must always be given.
     */
    @GET("items/favorite/searches/")
    @Headers("Content-Type: application/json")
    suspend fun favoriteSearchAsync(
        @Query("page_size") pageSize: Int,
        @Query("page") page: Int,
    ): SavedSearchResponse

    /**
     * The edit is posted to the advert's own items/{ad_id}/ URL, and the body is a prebuilt JSON
     * string, the same shape createAdItemRx sends.
     */
    @Headers("Content-Type: application/json")
    @POST("items/{ad_id}/")
    fun editAdItem(@Path("ad_id") aAdId: Int, @Body aJsonObject: String): Single<ResponseBody>

    /**
     * A null argument drops its part, so optional email, text, file, licence flag and categories
     * disappear from the form. Each element of drivingLicenseCategories is added as its own
     * ready-made part, which lets the caller send one part per category.
     */
    @Multipart
    @POST("items/send_cv/{ad_id}/")
    fun sendCV(
        @Path("ad_id") adItemId: Int,
        @Part("name") aName: String,
        @Part("sender_email") aEmail: String?,
        @Part("sender_phone") aPhone: String,
        @Part("text") aText: String?,
        @Part aFile: MultipartBody.Part?,
        @Part("has_driving_license") hasDrivingLicense: Boolean?,
        @Part drivingLicenseCategories: List<MultipartBody.Part>?,
    ): Single<ResponseBody>

    /**
     * The legacy form of sendCV: text fields and an optional file only.
     */
    @Multipart
    @POST("items/send_cv/{ad_id}/")
    fun sendCV(
        @Path("ad_id") adItemId: Int,
        @Part("sender_email") aEmail: String?,
        @Part("name") aName: String?,
        @Part("text") aText: String?,
        @Part aFile: MultipartBody.Part?,
    ): Single<ResponseBody>

    /**
     * Because the result is wrapped in Response, HTTP errors arrive as a normal emission whose
     * code the caller must check, not through onError.
     */
    @Headers("Content-Type: application/json")
    @POST("items/push_token/")
    fun sendPushToken(@Body aToken: Token): Single<Response<ResponseBody>>

    /**
     * Same POST as sendPushToken, returned as a raw Call for the legacy upload job.
     */
    @Headers("Content-Type: application/json")
    @POST("items/push_token/")
    fun sendToken(@Body aToken: Token): Call<ResponseBody>

    /**
     * Unregisters a token by POSTing it to a separate delete path instead of using the DELETE
     * verb.
     */
    @Headers("Content-Type: application/json")
    @POST("items/push_token/delete/")
    fun deleteToken(@Body token: Token): Single<ResponseBody>

    /**
     * Retrofit writes the part name inside quotes in Content-Disposition. The escaped quotes here
     * close the name and append filename="img", so the image goes out as a file part.
     */
    @Multipart
    @POST("items/pics/")
    fun uploadImageRx(@Part("img\"; filename=\"img") aPhoto: RequestBody): Single<UploadedImage>

    /**
     * The same file part as uploadImageRx, plus an is_flatplan flag part.
     */
    @Multipart
    @POST("items/pics/")
    fun uploadFloorPlanImage(
        @Part("img\"; filename=\"img") aPhoto: RequestBody,
        @Part("is_flatplan") isFlorplan: Boolean
    ): Single<UploadedImage>

    /**
     * Chat images go to their own path. A null chatId drops the chat_id part.
     */
    @Multipart
    @POST("items/chat_pics/")
    fun uploadChatImageRx(
        @Part("img\"; filename=\"img") aPhoto: RequestBody,
        @Part("chat_id") chatId: String?
    ): Single<UploadedImage>

    /**
     * Sends only the name part. The Response wrapper leaves the status check to the caller.
     */
    @Multipart
    @POST("items/user_settings/")
    fun saveUserName(@Part("name") aName: String): Single<Response<UserSettings>>

    /**
     * The legacy request helper's form of saveUserName, answered with the sent settings' shape.
     */
    @Multipart
    @POST("items/user_settings/")
    fun saveUserNameLegacy(@Part("name") aName: String): Single<Response<Settings>>

    /**
     * The legacy request helper's form of saveSettings, with the social links. A null argument
     * omits that part.
     */
    @Multipart
    @POST("items/user_settings/")
    fun saveSettings(
        @Part("name") aName: String?,
        @Part("email") aEmail: String?,
        @Part("facebook") aFacebook: String?,
        @Part("company_name") aCompany_name: String?,
        @Part("instagram") aInstagram: String?,
        @Part("legal_name") aLegal_name: String?,
        @Part("ok") aOk: String?,
        @Part("telegram") aTelegram: String?,
        @Part("viber") aViber: String?,
        @Part("website") aWebsite: String?,
        @Part("whatsapp") aWhatsapp: String?,
        @Part("contact_phone") aContact_phone: String?,
        @Part("disabled_notifications") aDisabledNotifications: IntArray?,
        @Part aLogo: MultipartBody.Part?
    ): Single<Response<Settings>>

    /**
     * Here name is required and every other null argument drops its part, so only the non-null
     * fields reach the server. disabled_notifications is one part converted from the whole
     * IntArray. Unlike the legacy overload, this returns the decoded body, so HTTP errors reach
     * onError.
     */
    @Multipart
    @POST("items/user_settings/")
    fun saveSettings(
        @Part("name") aName: String,
        @Part("email") aEmail: String?,
        @Part("company_name") aCompany_name: String?,
        @Part("legal_name") aLegal_name: String?,
        @Part("website") aWebsite: String?,
        @Part("show_price_changing") showPriceChanging: Boolean?,
        @Part("credit_allowed") creditAllowed: Boolean?,
        @Part("contact_phone") aContact_phone: String?,
        @Part("disabled_notifications") aDisabledNotifications: IntArray?,
        @Part("city") cityId: Int?,
        @Part("city_district") districtId: Int?,
        @Part aLogo: MultipartBody.Part?
    ): Single<UserSettingsRemote>

    /**
     * data is JSONObject
     */
    @Headers("Content-Type: application/json")
    @POST("items/")
    fun createAdItemRx(@Body aJsonObject: String): Single<ResponseBody>

    /**
     * data is JSONObject
     */
    @Headers("Content-Type: application/json")
    @POST("validate_ad/")
    fun validateAdItem(@Body aJsonObject: String): Single<ResponseBody>

    /**
     * This is the only items/my/{ad_id}/ method that adds Cache-Control: no-cache, which asks any
     * HTTP cache to revalidate instead of serving a stored copy.
     */
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    @GET("items/my/{ad_id}/")
    fun getMyAd(@Path("ad_id") aAdId: Int): Single<MyAdModel>

    /**
     * Suspend form that hands back the raw body for the caller to parse. myAdvertRx and
     * getMyAdvertLegacy hit the same URL.
     */
    @Headers("Content-Type: application/json")
    @GET("items/my/{ad_id}/")
    suspend fun getMyAdvert(@Path("ad_id") advertId: Int): ResponseBody

    /**
     * A raw Call must be executed or enqueued by the caller, and each Call can run only once.
     */
    @Headers("Content-Type: application/json")
    @GET("items/my/{ad_id}/")
    fun getMyAdvertLegacy(@Path("ad_id") aAdId: Int): Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @GET("items/my/{ad_id}/")
    fun myAdvertRx(@Path("ad_id") aAdId: Int): Single<ResponseBody>

    /**
     * Public advert URL (items/ rather than items/my/), returned as a single-use raw Call.
     */
    @Headers("Content-Type: application/json")
    @GET("items/{ad_id}/")
    fun getAdvert(@Path("ad_id") aAdId: Int): Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @GET("items/{ad_id}/")
    fun getAdvertRx(@Path("ad_id") aAdId: Int): Single<ResponseBody>

    /**
     * The Response wrapper delivers statuses such as 404 as a value instead of an error.
     */
    @Headers("Content-Type: application/json")
    @GET("items/{ad_id}/")
    fun checkAdvert(@Path("ad_id") aAdId: Int): Single<Response<ResponseBody>>

    /**
     * ids is one query value, so several ids must be joined into a single string first. A null
     * aIds leaves the filter out.
     */
    @Headers("Content-Type: application/json")
    @GET("items/")
    fun getAdvertsRx(
        @Query("ids") aIds: String?,
        @Query("page_size") aPageSize: Int,
        @Query("mode") aMode: String
    ): Single<LiteAdsPage>

    /**
     * HEAD brings back status and headers only, hence Response<Void>. The filters go in a
     * free-form map, so any listing filter key can be sent without changing this signature.
     */
    @HEAD("items/")
    fun countAdverts(@QueryMap query: Map<String, String>): Single<Response<Void>>

    /**
     * The legacy form of countAdverts: a null argument leaves its parameter out; the arrays repeat
     * their key.
     */
    @HEAD("items/")
    fun countAdverts(
        @Query("rubric") aCategoryId: Int?,
        @Query("cities") aCities: IntArray?,
        @Query("city_districts") aDistricts: IntArray?,
        @Query("price_min") aMinPrice: BigDecimal?,
        @Query("price_max") aMaxPrice: BigDecimal?,
        @Query("q") aSearch: String?,
        @Query("only_exchange") aOnlyExchange: Int?,
        @Query("business") aBusinessType: String?,
        @Query("sw_lat") aSouthWestLatitude: Double?,
        @Query("sw_lon") aSouthWestLongitude: Double?,
        @Query("ne_lat") aNorthEastLatitude: Double?,
        @Query("ne_lon") aNorthEastLongitude: Double?
    ): Call<Void>

    /**
     * Suspend twin of the map-based countAdverts, with the same empty-body HEAD. The Response
     * return type keeps a non-2xx status from throwing.
     */
    @HEAD("items/")
    suspend fun advertsCount(@QueryMap query: Map<String, String>): Response<Void>

    /**
     * Paged list of the user's own adverts. status, mode and c are omitted when null.
     */
    @GET("items/my/")
    suspend fun myAdvertises(
        @Query("page_size") aPageSize: Int,
        @Query("page") aPage: Int,
        @Query("status") aStatus: Int?,
        @Query("mode") aMode: String?,
        @Query("c") aCount: Int?
    ): MyAdsRemote

    /**
     * Takes page before page_size, the reverse of myAdvertises, and a period filter instead of c.
     * Callers passing positional arguments must not mix up the two orders.
     */
    @GET("items/my/")
    fun myAdvertisesLegacy(
        @Query("page") aPage: Int,
        @Query("page_size") aPageSize: Int,
        @Query("status") aStatus: Int?,
        @Query("mode") aMode: String?,
        @Query("period") aPeriod: Int?
    ): Call<ResponseBody>

    /**
     * Decodes a JSON object straight into a map of string keys to counts.
     */
    @GET("items/my/count/")
    fun countsByStatusRx(): Single<Map<String, Int>>

    /**
     * Same POST as viewCountsRx, returned as a raw Call for the legacy stats upload job.
     */
    @POST("items/inc_counters/")
    fun viewCounts(@Body aAdCounter: AdCounter): Call<ResponseBody>

    /**
     * Rx form of viewCounts, posting the same AdCounter and decoding the reply as BaseServerModel.
     */
    @POST("items/inc_counters/")
    fun viewCountsRx(@Body aAdCounter: AdCounter): Single<BaseServerModel>

    /**
     * Adding and removing share one URL and body type, and only the verb differs: POST here, PATCH
     * in removeFavorites. Swapping the annotations would swap the actions.
     */
    @POST("items/favorite/items/")
    fun addToFavorites(@Body aFavorite: FavoriteList): Single<Response<FavoriteEntity>>

    @PATCH("items/favorite/items/")
    fun removeFavorites(@Body aFavorite: FavoriteList): Single<Response<FavoriteEntity>>

    /**
     * Same POST as activateAd. This form returns the raw body, while activateAd decodes it into
     * MyAdModel.
     */
    @Headers("Content-Type: application/json")
    @POST("items/toggle_active/{ad_id}/")
    fun activateRx(
        @Path("ad_id") aAdId: Int,
        @Body aRemoveReason: RemoveReason
    ): Single<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST("items/toggle_active/{ad_id}/")
    fun activateAd(@Path("ad_id") aAdId: Int, @Body aRemoveReason: RemoveReason): Single<MyAdModel>

    /**
     * Posts a RemoveReason to to_remove. cancelRemovingAdRx posts to cancel_remove for the same
     * id.
     */
    @Headers("Content-Type: application/json")
    @POST("items/to_remove/{ad_id}/")
    fun removeAdRx(@Path("ad_id") aAdId: Int, @Body reason: RemoveReason): Single<DeleteResponse>

    /**
     * Suspend counterpart of getLiteTree that returns the list directly, so errors are thrown
     * instead of returned in a Response.
     */
    @GET("items/tree_light/")
    suspend fun liteTree(): List<LiteCategoryRemote>

    @GET("items/all_cities_districts/")
    suspend fun citiesWithDistricts(): CollectionResponse<CityRemote>

    @GET("items/all_cities/")
    suspend fun allCities(): List<CityRemote>

    /**
     * Listing metadata for the same free-form filter map used by allTypeAdverts.
     */
    @GET("items/listing-metadata/")
    suspend fun listingMetadata(@QueryMap query: Map<String, String>): Result<ListingMetaDataResponse>

    /**
     * Mixed-type listing page, with filters passed as a free-form query map.
     */
    @GET("items/listing/")
    fun allTypeAdverts(@QueryMap query: Map<String, String>): Single<AllTypeLiteAdsPage>

    @GET
    fun allTypeAdverts(@Url url: String): Single<AllTypeLiteAdsPage>

    @GET("items/favorite/items/")
    fun favoritesId(@Query("ids") aIds: Int): Single<List<Int>>

    /**
     * rubric__tree_id narrows favorites to one category tree. A null mode or rubricId is left out.
     */
    @GET("items/favorite/items/")
    fun favorites(
        @Query("page") aPage: Int,
        @Query("page_size") aPageSize: Int,
        @Query("mode") aMode: String?,
        @Query("rubric__tree_id") rubricId: Int?
    ): Single<LiteAdsPage>

    /**
     * Wrapped in Response like getFullTree, so the caller checks the status itself.
     */
    @GET("items/tree_light/")
    fun getLiteTree(): Single<Response<List<CategoryLiteResponse>>>

    @GET("items/tree_v2/")
    fun getFullTree(): Single<Response<List<CategoryResponse>>>

    @GET("items/simple_rubrics_form/")
    fun getSimpleItemsTreeByType(@Query("rubric_type") rubricTypeId: Int): Single<List<Suggested>>

    /**
     * A null q is omitted while rubric_type is always sent. querySuggested uses the same path with
     * only q.
     */
    @GET("items/search-suggestions/")
    fun suggestedByText(
        @Query("q") query: String?,
        @Query("rubric_type") rubricType: Int
    ): Single<SuggestCategoryRemote>

    @GET("items/search-suggestions/")
    fun querySuggested(@Query("q") query: String): Single<SuggestCategoryRemote>

    /**
     * Suggestions for an uploaded image id, with any extra filters in the map.
     */
    @GET("items/image-suggestions/{imageId}/")
    fun suggestedByImage(
        @Path("imageId") imageId: Int,
        @QueryMap query: Map<String, String>
    ): Single<List<SuggestedRemote>>

    @GET("items/recommendations/")
    fun recommendations(): Single<List<RecommendationRemote>>

    /**
     * Overloads the parameterless recommendations but calls a different path, similar adverts for
     * one advert. recommendationsAsync is its suspend twin.
     */
    @Deprecated("Используйте flow")
    @Headers("Content-Type: application/json")
    @GET("items/similar/adverts/{ad_id}/")
    fun recommendations(@Path("ad_id") aAdId: Int): Single<RecommendationPage>

    @Headers("Content-Type: application/json")
    @GET("items/similar/adverts/{ad_id}/")
    suspend fun recommendationsAsync(@Path("ad_id") aAdId: Int): RecommendationPage

    /**
     * This and the next five methods fetch the two city endpoints in Observable, Call and Single
     * shapes. Only getCities and getCitiesRx send a page_size.
     */
    @GET("items/all_cities/")
    fun getAllCities(): Observable<List<CityRemote>>

    @GET("items/all_cities_districts/")
    fun requestCityWithDistricts(): Observable<CollectionResponse<CityRemote>>

    @GET("items/all_cities_districts/")
    fun requestCityWithDistrictsLegacy(): Call<ResponseBody>

    @GET("items/all_cities_districts/")
    fun requestCityWithDistrictsRx(): Single<ResponseBody>

    @GET("items/all_cities/")
    fun getCities(@Query("page_size") aPageSize: Int): Call<ResponseBody>

    @GET("items/all_cities/")
    fun getCitiesRx(@Query("page_size") aPageSize: Int): Single<ResponseBody>

    /**
     * A null coordinate drops its query parameter instead of failing locally, so any check is left
     * to the server.
     */
    @GET("items/districts/find-closest-by-point/")
    fun pointName(
        @Query("lat") latitude: Double?,
        @Query("lng") longitude: Double?
    ): Single<List<CityRemote>>

    @GET("items/districts/find-closest-by-point/")
    suspend fun geoPointName(
        @Query("lat") latitude: Double?,
        @Query("lng") longitude: Double?
    ): List<CityRemote>

    /**
     * Deprecated Rx twin of userSettingsAsync. userSettingsLegacy decodes the same URL into
     * UserSettings.
     */
    @Deprecated("Используйте flow")
    @Headers("Content-Type: application/json")
    @GET("items/user_settings/")
    fun userSettings(): Single<UserSettingsRemote>

    @Headers("Content-Type: application/json")
    @GET("items/user_settings/")
    suspend fun userSettingsAsync(): UserSettingsRemote

    @Headers("Content-Type: application/json")
    @GET("items/user_settings/")
    fun userSettingsLegacy(): Single<UserSettings>

    /**
     * Both logo methods PATCH partial_update with one logo part. updateLogo accepts null, but a
     * multipart body with no parts is rejected by OkHttp's MultipartBody.Builder, so such a call
     * fails before anything is sent.
     */
    @Multipart
    @PATCH("items/user_settings/partial_update/")
    fun deleteLogo(@Part logo: MultipartBody.Part): Single<UserSettings>

    @Multipart
    @PATCH("items/user_settings/partial_update/")
    fun updateLogo(@Part aLogo: MultipartBody.Part?): Single<UserSettings>

    /**
     * Suspend twin of the deprecated profile.
     */
    @GET("items/profile/")
    suspend fun getProfile(): ProfileModel

    @Deprecated("Используйте flow")
    @GET("items/profile/")
    fun profile(): Single<ProfileModel>

    /**
     * The second key is district, singular, while the argument is named districts. A null value
     * drops its key.
     */
    @GET("items/count/")
    fun itemsCount(
        @Query("cities") cities: String?,
        @Query("district") districts: String?
    ): Single<List<CountResponse>>

    /**
     * This URL is read by four methods, in suspend, Rx and Call shapes. getApiSettingsByUrl
     * fetches the same type from a caller-supplied URL.
     */
    @GET("items/api_settings/")
    suspend fun getApiSettingsAsync(): ApiSetting

    @Deprecated("Используйте flow")
    @GET("items/api_settings/")
    fun getApiSettings(): Single<ApiSetting>

    @GET("items/api_settings/")
    fun getAPISettings(): Call<ApiSetting>

    @GET("items/api_settings/")
    fun getAPISettingsRx(): Single<ApiSetting>

    /**
     * Currency list as a raw Call, executed or enqueued by the caller.
     */
    @GET("items/currency/")
    fun currency(): Call<List<CurrencyParams>>

    /**
     * A null phone drops the parameter, so the request is sent without it.
     */
    @GET("items/phone_verify/")
    fun smsCodeRx(@Query("phone") aPhone: String?): Single<SMS>

    /**
     * The token goes in the query string and the phone and code in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("items/phone_verify/")
    fun verifyPhoneCode(
        @Query("token") aToken: Int,
        @Body aVerifyPhone: VerifyPhone
    ): Single<VerificationCode>

    /**
     * Deletes the account with a bare DELETE. deleteUserAccount below instead carries a code in
     * the path.
     */
    @DELETE("items/user_delete/")
    fun deleteAccountRx(): Single<ResponseBody>

    /**
     * The leading slash replaces the base URL's path, so this is sent to /api/v2/... on the same
     * host.
     */
    @GET("/api/v2/apps/users/packages/")
    suspend fun getMyPackages(): MyPackagesRemote

    @POST("items/device_api_key/")
    fun getDeviceInfo(): Observable<DeviceInfo>

    @POST("items/device_api_key/{device_key}/")
    fun updateDeviceInfoRx(@Path("device_key") id: String, @Body device: DeviceInfo): Observable<DeviceInfo>

    /**
     * Full URL from the caller, decoded as ApiSetting.
     */
    @GET
    fun getApiSettingsByUrl(@Url url: String): Single<ApiSetting>

    // Contact Phone ==>
    @GET("items/get_phone/{ad_id}/")
    suspend fun getPhoneAsync(@Path("ad_id") advertId: Int): PhoneRemote
    /**
     * Deprecated Rx twin of getPhoneAsync. The WhatsApp pair below mirrors it on get_whatsapp.
     */
    @Deprecated("Используйте flow")
    @GET("items/get_phone/{ad_id}/")
    fun getPhone(@Path("ad_id") advertId: Int): Single<PhoneRemote>

    @GET("items/get_whatsapp/{ad_id}/")
    suspend fun getWhatsAppPhoneAsync(@Path("ad_id") advertId: Int): PhoneRemote
    @Deprecated("Используйте flow")
    @GET("items/get_whatsapp/{ad_id}/")
    fun getWhatsAppPhone(@Path("ad_id") advertId: Int): Single<PhoneRemote>
    // <== Contact Phone

    @GET("items/user/{user_id}/")
    @Headers("Content-Type: application/json")
    fun advertByUserRx(
        @Path("user_id") aUserId: Int,
        @Query("page") aPage: Int?,
        @Query("page_size") aPageSize: Int?,
        @Query("mode") aMode: String?,
        @Query("c") aCount: Int?
    ): Single<LiteAdsPage>

    /**
     * Permissions for chat, while getCategoryPermissions fetches the same type for one category.
     */
    @GET("items/permissions/chat/")
    fun getChatPermissions(): Single<UserPermissionsRemote>

    @GET("items/permissions/{category_id}/")
    fun getCategoryPermissions(@Path("category_id") categoryId: Int): Single<UserPermissionsRemote>

    @GET("items/chat-phrases/advert/{advert_id}/")
    fun getChatSuggestedList(@Path("advert_id") advertId: Int): Single<List<ChatSuggestRemote>>

    /**
     * Rx twin of the suspend getClaims.
     */
    @GET("items/claims/reasons/")
    fun getClaimsRx(): Single<List<ClaimRemote>>

    @GET("items/claims/reasons/")
    suspend fun getClaims(): List<ClaimRemote>

    /**
     * Same POST as sendClaimRx with a free-text claim only, returned as a raw Call for the legacy
     * report screen.
     */
    @Headers("Content-Type: application/json")
    @POST("items/claim/{ad_id}/")
    fun claim(
        @Path("ad_id") aAdId: Int,
        @Body aClaim: tj.somon.somontj.retrofit.request.Claim,
    ): Call<com.google.gson.JsonObject>

    /**
     * Same POST and Claim type as claim, returning the raw body instead of a Gson JsonObject.
     */
    @Headers("Content-Type: application/json")
    @POST("items/claim/{ad_id}/")
    fun claimLegacy(
        @Path("ad_id") aAdId: Int,
        @Body aClaim: tj.somon.somontj.retrofit.request.Claim,
    ): Call<ResponseBody>

    /**
     * Posts a ClaimRequest to the same claim URL. sendClaim is its suspend twin.
     */
    @Headers("Content-Type: application/json")
    @POST("items/claim/{ad_id}/")
    fun sendClaimRx(@Path("ad_id") aAdId: Int, @Body aClaim: ClaimRequest): Single<BaseResponseRemote>

    @Headers("Content-Type: application/json")
    @POST("items/claim/{ad_id}/")
    suspend fun sendClaim(@Path("ad_id") aAdId: Int, @Body aClaim: ClaimRequest): BaseResponseRemote

    @Headers("Content-Type: application/json")
    @GET("items/custom_galleries/")
    fun customGallery(): Single<List<CustomGalleryRemote>>

    /**
     * Overload that adds a rubric filter. The parameterless form sends no filter.
     */
    @Headers("Content-Type: application/json")
    @GET("items/custom_galleries/")
    fun customGallery(@Query("rubric") categoryID: Int): Single<List<CustomGalleryRemote>>

    @GET("items/rubric_types/")
    fun rubricTypes(): Single<List<AdType>>

    @GET("items/item-log/{pk_ad}/")
    fun history(@Path("pk_ad") aAdId: Int): Single<List<HistoryLogModel>>

    /**
     * A List query value repeats the user_ids key once per element, so an empty list sends no
     * user_ids key at all.
     */
    @GET("/api/v2/emongolia/users_verified_statuses/")
    suspend fun emongoliaStatuses(@Query("user_ids") userIds: List<Int>): EmongoliaInfoUserWrapper

    /**
     * Returns only status and headers, and a non-2xx status does not throw.
     */
    @GET("/api/v2/emongolia/auth_redirect/")
    suspend fun getEmongoliaAuthRedirect(): retrofit2.Response<Void?>

    @POST("/api/v2/emongolia/unbine_account/")
    suspend fun unbindEmongoliaAccount(): retrofit2.Response<Void?>

    /**
     * Raw body for the caller to parse.
     */
    @GET("/api/v2/apps/adverts/{id}/")
    suspend fun getAdvertDetail(@Path("id") advertId: Int): ResponseBody

    @GET("/api/v2/apps/adverts/{id}/lead-review/")
    suspend fun getAdvertLeadReview(@Path("id") advertId: Int): LeadReviewResponse

    /**
     * Takes a Long id, unlike the Int ids used elsewhere.
     */
    @GET("items/item_stats/{item_id}/")
    suspend fun getPersonalStatistics(@Path("item_id") itemId: Long): PersonalStatisticsRemote

    @GET("items/rubric_form/{rubric_id}/")
    fun rubricTypeInfo(@Path("rubric_id") rubricId: Int): Single<AdTypeInfo>

    /**
     * История поиска
     * */
    @GET("items/recent-searches/")
    fun recentSearches(): Single<List<RecentSearchesRemote>>

    @POST("items/apps_feedback/create/")
    @Headers("Content-Type: application/json")
    fun sendFeedbackRx(@Body feedbackModel: FeedbackModel): Single<FeedbackModel>

    @POST("items/category/")
    fun getCategoryIdByLink(@Body request: FindCategoryIdRequest): Single<FindCategoryIdResponse>

    /**
     * encoded = true inserts the phone as given, without percent-encoding, so the caller must
     * encode characters such as '+' that would otherwise be read differently in a query string.
     */
    @GET("/api/items/manage_phone/")
    fun getCode(@Query("phone", encoded = true) phone: String): Single<ManagerPhoneResponse>

    /**
     * Same URL as getCode with a confirmed flag added. The phone is inserted unencoded here too.
     */
    @GET("/api/items/manage_phone/")
    fun getConfirmCode(@Query("phone", encoded = true) phone: String, @Query("confirmed") confirmed: Int): Single<ManagerPhoneResponse>

    /**
     * sendConfirmCode POSTs and removeUserPhone PATCHes the same manage_phone URL, told apart by
     * verb and body type.
     */
    @POST("/api/items/manage_phone/")
    fun sendConfirmCode(@Body body: ManagerPhoneRequest): Single<ManagerPhoneResponse>

    @PATCH("/api/items/manage_phone/")
    fun removeUserPhone(@Body body: DeletePhoneRequest): Single<ManagerPhoneResponse>

    /**
     * nohtml defaults to "1". translateDescriptionAsync is the suspend twin.
     */
    @Deprecated("Используйте flow")
    @GET("/api/items/translate-description/{adv_id}/{lang}/")
    fun translateDescription(
        @Path("adv_id") advertId: Int,
        @Path("lang") type: String,
        @Query("nohtml") query: String = "1"
    ): Single<TranslationDescriptionRemote>

    @GET("/api/items/translate-description/{adv_id}/{lang}/")
    suspend fun translateDescriptionAsync(
        @Path("adv_id") advertId: Int,
        @Path("lang") type: String,
        @Query("nohtml") query: String = "1"
    ): TranslationDescriptionRemote

    /**
     * The languages an advert description can be translated to.
     */
    @GET("/api/items/translate-description/languages/")
    fun translates(): Single<List<Translate>>

    /**
     * Posts a chat complaint to items/scam/.
     */
    @POST("items/scam/")
    fun sendChatComplain(
        @Body body: ChatScamRemote
    ): Single<BaseResponseRemote>

    /**
     * This and translateAdminChatMessage share one URL and differ only in request body type.
     */
    @POST("/api/items/translate-chat-message/{lang}/")
    fun translateChatMessage(@Path("lang") lang: String, @Body body: ChatTranslateRequest): Single<TranslationDescriptionRemote>

    @POST("/api/items/translate-chat-message/{lang}/")
    fun translateAdminChatMessage(@Path("lang") lang: String, @Body body: AdminChatTranslateRequest): Single<TranslationDescriptionRemote>

    /**
     * Takes the code as a path segment. sendDeleteAccountCode posts to the same base path with no
     * body.
     */
    @DELETE("/api/items/user_confirm_delete/{code}/")
    fun deleteUserAccount(@Path("code") code: String): Single<DeleteAccountCodeResponse>

    @POST("/api/items/user_confirm_delete/")
    fun sendDeleteAccountCode(): Single<SendDeleteAccountCodeResponse>

    /**
     * The whole reply is delivered as a String.
     */
    @Headers("Content-Type: application/json")
    @POST("carcheck/")
    fun requestCarCheck(@Body body: CarCheckRequestBody): Single<String>

    @POST("carcheck/report/buy/")
    fun buyCarCheckReport(@Body buyCarCheckInfo: CarCheckBuyRequest): Single<CarCheckBuyResponse>

    @Headers("Content-Type: application/json")
    @POST("items/pickup/{ad_id}/")
    fun pickUpAd(@Path("ad_id") id: Int): Single<ResponseBody>

    /**
     * The same free rise as pickUpAd, returned as a raw Call.
     */
    @Headers("Content-Type: application/json")
    @POST("items/pickup/{ad_id}/")
    fun riseMyAd(@Path("ad_id") aAdId: Int): Call<ResponseBody>

    /**
     * Counterpart of removeAdRx, decoded into RestoreResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("items/cancel_remove/{ad_id}/")
    fun cancelRemovingAdRx(@Path("ad_id") aAdId: Int): Single<RestoreResponse>

    /**
     * Raw Call, which the caller executes or enqueues once.
     */
    @GET("messenger/access-token/")
    fun chatToken(): retrofit2.Call<AccessToken>

    /**
     * credit_type is percent-encoded as a path value, so a slash in it becomes %2F and cannot add
     * path levels.
     */
    @POST("/credit/{credit_type}")
    fun getCreditLink(@Path("credit_type") creditType: String, @Body data: CreditLinkRequest): Single<CreditLinkRemote>

    /**
     * Deprecated Rx twin of getCreditZeelmeLinkAsync, on the same URL and body.
     */
    @Deprecated("Хочется удалить в двух версиях")
    @POST("/api/v2/zeelme/mobile/apply")
    fun getCreditZeelmeLink(@Body data: CreditLinkRequest): Single<CreditLinkRemote>

    @POST("/api/v2/zeelme/mobile/apply")
    suspend fun getCreditZeelmeLinkAsync(@Body data: CreditLinkRequest): CreditLinkRemote

    @GET("/api/v2/spa/cv/driving-license-categories/")
    suspend fun getDrivingLicenseCategories(): DrivingLicenseCategoriesResponse

    /**
     * Completes on a 2xx reply and ignores the body.
     */
    @POST("/api/recommendations/trigger-event/")
    fun logEvent(@Body data: LogEvent): Completable

    /**
     * Returning Response<Void?> lets the caller read the status without the suspend call throwing
     * on non-2xx.
     */
    @POST("/api/v2/apps/events/")
    suspend fun trackEvent(@Body event: EventRequest): Response<Void?>
}
