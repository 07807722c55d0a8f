package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.syverix.advert.review.analytics.ReviewAnalytics
import com.syverix.advertdetails.domain.repository.SellerConversationRepository
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.models.domain.ValueType
import com.syverix.repository.recommendation.RecommendationRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.feed.FeedAd
import com.yandex.mobile.ads.feed.FeedAdLoadListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepository
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.menu.MenuInteractor
import tj.somon.somontj.model.repository.ClaimRepository
import tj.somon.somontj.model.repository.translate.TranslateRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.search.RecommendationSessionHolder
import tj.somon.somontj.statistic.search.SearchSessionHolder
import tj.somon.somontj.ui.advertdetailredesign.ads.BannerAdState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertWriteToSellerSuggestionItem
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureItemState
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewItemMapper
import tj.somon.somontj.ui.advertdetailredesign.network.AdvertDetailResponseDeserializer
import tj.somon.somontj.ui.advertdetailredesign.network.AdvertDetailViewTypeDeserializer
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertDetailResponse
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertDetailViewTypeItem

class AdvertDetailRedesignViewModel(
    private val advertId: Int,
    private val isPreview: Boolean,
    private val openReviews: Boolean,
    private val recommendationRepository: RecommendationRepository,
    private val translateRepository: TranslateRepository,
    private val repository: RemoteAdvertRepository,
    private val mapper: AdvertDetailViewItemMapper,
    private val advertInteractor: AdvertInteractor,
    private val liteAdInteractor: LiteAdInteractor,
    private val profileInteractor: ProfileInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val claimRepository: ClaimRepository,
    private val prefManager: PrefManager,
    private val sellerConversationRepository: SellerConversationRepository,
    private val eventTracker: EventTracker,
    private val menuInteractor: MenuInteractor,
    private val resourcesProvider: ResourcesProvider,
    private val categoryInteractor: CategoryInteractor,
    private val cityInteractor: CityInteractor,
    private val searchSessionHolder: SearchSessionHolder,
    private val recommendationSessionHolder: RecommendationSessionHolder,
    private val featureToggleProvider: FeatureToggleProvider,
    private val reviewAnalytics: ReviewAnalytics,
    private val appContext: Context,
    private val yandexAdQueue: YandexAdQueue,
    private val dispatchers: DispatcherProvider,
) : BaseViewModel<AdvertDetailRedesignEvent, AdvertDetailRedesignState>() {

    private var uiState: AdvertDetailRedesignState.UiState = AdvertDetailRedesignState.UiState()

    var shouldAutoOpenReviews: Boolean = openReviews

    // Attributes are taken in the ad's order and matched to the first description with the same name
    fun resolveAttributes(
        ad: AdItem,
        descriptions: List<AdAttributeDescription>
    ): List<FeatureItemState> {
        val attrMap = AdItem.getAttributesMap(ad.attributes.orEmpty())
        if (attrMap.isEmpty()) return emptyList()

        // Attributes with no matching description are skipped, and the ad's attribute order is
        // kept.
        return attrMap
            .mapNotNull { (key, _) -> descriptions.firstOrNull { it.name == key } }
            .map { description ->
                val raw = attrMap[description.name].orEmpty()
                val displayValue = when (description.valueType) {
                    ValueType.CHAR,
                    ValueType.ENUM,
                    ValueType.INTEGER,
                    -> raw

                    ValueType.FLOAT,
                    ValueType.BOOL,
                    ValueType.UNIVERSAL_FILTER,
                    -> {
                        // The raw value is shown only when it is a key in filterChoices. Any other
                        // raw value yields an empty string, and the item is then dropped by the
                        // final filter.
                        description.filterChoices[raw] as String? ?: ""
                    }

                    ValueType.LIST_OF_INTEGER -> {
                        val typeToken =
                            object : TypeToken<List<Int>>() {}.type
                        // An empty or malformed raw string yields an empty list, so the attribute
                        // is dropped rather than failing the whole list. For example, raw "[1,2]"
                        // with choices {"1":"Red"} gives "Red, 2".
                        val values = try {
                            if (raw.isEmpty()) emptyList<Int>()
                            else gson.fromJson<List<Int>>(raw, typeToken)
                        } catch (_: Exception) {
                            emptyList<Int>()
                        }
                        values.joinToString { value ->
                            description.filterChoices[value.toString()] as String? ?: value.toString()
                        }
                    }

                    ValueType.LIST_OF_STR -> {
                        val typeToken =
                            object : TypeToken<List<String>>() {}.type
                        // Unknown strings are shown as they are. For example, raw ["a","b"] with
                        // choices {"a":"Alpha"} gives "Alpha, b".
                        val values = try {
                            if (raw.isEmpty()) emptyList<String>()
                            else gson.fromJson<List<String>>(raw, typeToken)
                        } catch (_: Exception) {
                            emptyList<String>()
                        }
                        values.joinToString { value ->
                            description.filterChoices[value] as String? ?: value
                        }
                    }

                    else -> {
                        ""
                    }
                }

                // Items whose display value ends up empty are removed after mapping.
                FeatureItemState(
                    description.verboseName!!,
                    displayValue
                )
            }
            .filter { it.value.isNotEmpty() }
    }

    fun resolveAddress(ad: AdItem): String {
        return try {
            val citiesMap = mutableMapOf<Int?, List<Int>>()
            citiesMap[ad.city] = ad.districts.toList()
            // blockingGet waits for the result on the calling thread.
            val cities = cityInteractor
                .getCitiesWithDistricts(citiesMap)
                .blockingGet()

            val cityNames = mutableListOf<String>()
            val districtNames = mutableListOf<String>()

            for ((city, districts) in cities) {
                cityNames += city.name
                districts.mapNotNullTo(districtNames) { it.name }
            }

            // Only the first city and the first district are used. The dash goes in only when a
            // city name was already appended, so a lone district has no leading separator. For
            // example, "CityA — DistrictB".
            buildString {
                cityNames.firstOrNull()?.let { append(it) }
                districtNames.firstOrNull()?.let { district ->
                    if (isNotEmpty()) append(" — ")
                    append(district)
                }
            }
        } catch (_: Exception) {
            // Any failure, including an error from blockingGet, falls back to coordinatesTitle, or
            // to an empty string when that is null.
            ad.coordinatesTitle ?: ""
        }
    }

    var isUserValid: Boolean? = null
    var isUSPSent: Boolean = false
    var openChatJob: Job? = null
    var scrollDownEventSent: Boolean = false
    var scrollRightEventSent: Boolean = false

    // Feed ad, built and preloaded once
    val feedAd: FeedAd? by lazy {
        if (!BuildConfig.YANDEX_ADS) return@lazy null
        val ad = yandexAdQueue.feedAdBuilder.build()
        ad.setLoadListener(object : FeedAdLoadListener {
            override fun onAdLoaded() {}
            override fun onAdFailedToLoad(adRequestError: AdRequestError) {}
        })
        ad.preloadAd()
        ad
    }

    // Banner ad
    private val _bannerState = MutableStateFlow<BannerAdState>(BannerAdState.Loading)
    val bannerState: StateFlow<BannerAdState> = _bannerState

    /**
     * The view is created and its load requested on first access. It is null when YANDEX_ADS is
     * off, so bannerState then stays Loading.
     */
    val bannerAdView: BannerAdView? by lazy {
        if (!BuildConfig.YANDEX_ADS) return@lazy null
        val display = appContext.resources.displayMetrics
        val screenWidthPx = display.widthPixels
        val density = display.density
        // Width is converted from pixels to dp. For example, 1080 px at density 2.625 gives 411
        // dp, so the height is 411 * 2 / 3 = 274 with integer division.
        val width = (screenWidthPx / density).toInt()
        BannerAdView(appContext).apply {
            setAdUnitId("YANDEX_AD_UNIT_ID")
            setAdSize(BannerAdSize.a_4.fixedSize(appContext, width, width * 2 / 3))
            setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdLoaded() {
                    // Moves bannerState from Loading to Success, so observers can show the view.
                    _bannerState.value = BannerAdState.Success
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    // A failed load sets Error, so observers can hide the banner.
                    _bannerState.value = BannerAdState.Error
                }

                override fun onAdClicked() {}
                override fun onLeftApplication() {}
                override fun onReturnedToApplication() {}
                override fun onImpression(impressionData: ImpressionData?) {}
            })
            loadAd(AdRequest.Builder().build())
        }
    }

    override fun onCleared() {
        bannerAdView?.destroy()
        super.onCleared()
    }

    var selectedAskSellerSuggestedItem: AdvertWriteToSellerSuggestionItem? = null
    var hiddenAdVariant: String? = null
    /**
     * Registers the custom deserializers for the detail response types. The attribute lists in
     * resolveAttributes are parsed through plain type tokens.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(RemoteAdvertDetailViewTypeItem::class.java, AdvertDetailViewTypeDeserializer())
            .registerTypeAdapter(RemoteAdvertDetailResponse::class.java, AdvertDetailResponseDeserializer())
            .create()
    }

    init {
        // The experiment flag is read once, when the view model is constructed.
        uiState = uiState.copy(
            hasSocialProofExperiment = featureToggleProvider.isExperimentEnabled(FeatureToggle.BrimeLio.SocialProofBadges)
        )
        // A preview loads only preview content and is never marked as viewed.
        if (isPreview) {
            loadPreviewContent()
        } else {
            loadContent()
            markViewedToRealmAsync()
        }
    }

    fun checkMessagesState() {
        // -1 means the author is not known yet
        uiState.authorId.takeIf { it != -1 }?.let { hideWriteToSellerBlockIfConversationExists(it) }
    }
}
