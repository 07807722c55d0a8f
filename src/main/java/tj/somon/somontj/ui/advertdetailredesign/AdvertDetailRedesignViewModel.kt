/*
 * Builds and drives the advert detail screen for one advert: a server load parses the detail JSON
 * with Gson into view-type items, maps them into screen blocks and derives the top-level fields,
 * while a preview load rebuilds similar blocks from the advert and images stored in Realm. Each
 * change produces a new UiState that goes through updateUiState, which stores it and pushes it to
 * the UI; one-off actions such as navigation, dialogs and links go out as Effect objects through
 * sendStateToUi. Screen events enter through processUIEvent and fan out to handlers, most of which
 * log analytics and then start IO coroutines. Some of those coroutines wrap their read-copy-write
 * of uiState in synchronized on this instance. The recommendation session, the search session and
 * the lazily created ad views are kept alongside that state.
 */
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
import com.aldenex.extensions.launch
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import tj.somon.somontj.model.interactor.cloneAd
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditType
import tj.somon.somontj.ui.advertdetailredesign.model.ChatAdvertData
import com.syverix.models.domain.PermissionType
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignState.Effect
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.GalleryItemType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImageSourceState
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.translate.TranslationException
import tj.somon.somontj.model.Phone
import tj.somon.somontj.model.Viewed
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.statistic.PromotionType
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LanguageOptionState
import com.syverix.bazaraki.R
import tj.somon.somontj.model.helpers.AdItemHelper
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.AdvertHeaderBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.DescriptionState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LocationAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.PriceState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.StatsState
import tj.somon.somontj.ui.advertdetailredesign.model.ActionBarEntity
import com.syverix.domain.common.Coordinates
import com.syverix.models.domain.AdvertPermissions
import tj.somon.somontj.extension.safeToInt
import tj.somon.somontj.ui.advertdetailredesign.mapper.toDomain
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertReviewsEmptyItem
import tj.somon.somontj.ui.advertdetailredesign.network.RemoteAdvertSellerItem
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType
import tj.somon.somontj.ui.detail.cv.DrivingLicenseCategory
import retrofit2.HttpException
import com.aldenex.extensions.delayInUi
import tj.somon.somontj.extension.toMessage
import tj.somon.somontj.model.Claim

/**
 * Builds the advert detail screen from one detail response and publishes it as a single UiState.
 * Turns screen events into state updates and one-off effects. uiState is replaced through copy()
 * rather than changed field by field. isPreview fixes which loader Refresh uses for the whole life
 * of this instance.
 */
@Suppress("TooManyFunctions")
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

    /**
     * Starts with only advertId set. It is read and replaced from both the main thread and IO
     * coroutines, and each replacement must go through updateUiState so the UI receives the same
     * object that is stored here.
     */
    internal var uiState: AdvertDetailRedesignState.UiState = AdvertDetailRedesignState.UiState(advertId = advertId)

    /**
     * Seeded from openReviews. loadContent sets it to false the first time it reaches the reviews
     * step, so a deep-link request opens the reviews screen at most once per instance, even if
     * Refresh loads the advert again.
     */
    var shouldAutoOpenReviews: Boolean = openReviews

    // Attributes are taken in the ad's order and matched to the first description with the same name
    fun resolveAttributes(
        ad: AdItem,
        descriptions: List<AdAttributeDescription>
    ): List<FeatureItemState> {
        // Turns the ad's raw attributes into a name-to-value map. An ad with no attributes returns
        // an empty list here, before any description is searched.
        val attrMap = AdItem.getAttributesMap(ad.attributes.orEmpty())
        if (attrMap.isEmpty()) return emptyList()

        // Keys with no matching description are dropped by mapNotNull. The raw value is looked up
        // again by description.name, which equals the key that matched, so each shown value still
        // belongs to its own attribute.
        return attrMap
            .mapNotNull { (key, _) -> descriptions.firstOrNull { it.name == key } }
            .map { description ->
                val raw = attrMap[description.name].orEmpty()
                // Chooses how to display the raw string by the description's valueType. CHAR, ENUM
                // and INTEGER values are shown exactly as stored, with no lookup in filterChoices.
                val displayValue = when (description.valueType) {
                    ValueType.CHAR,
                    ValueType.ENUM,
                    ValueType.INTEGER,
                    -> raw

                    ValueType.FLOAT,
                    ValueType.BOOL,
                    ValueType.UNIVERSAL_FILTER,
                    -> {
                        // The raw value is used as a key into filterChoices. For example, raw "1"
                        // with choices {"1" to "Yes"} shows "Yes". A value with no matching choice
                        // becomes "", and the final filter then drops that feature.
                        description.filterChoices[raw] ?: ""
                    }

                    // The raw value is expected to be a JSON array of integers. Each number is
                    // looked up in filterChoices by its string form and falls back to the number
                    // itself. For example, raw "[2,5]" with choices {"2" to "Red"} gives "Red, 5",
                    // using joinToString's default ", " separator.
                    ValueType.LIST_OF_INTEGER -> {
                        val typeToken =
                            object : TypeToken<List<Int>>() {}.type
                        // Empty raw text and text that Gson cannot parse both give an empty list.
                        // joinToString then returns "", and the feature is filtered out instead of
                        // throwing.
                        val values = try {
                            if (raw.isEmpty()) emptyList<Int>()
                            else gson.fromJson<List<Int>>(raw, typeToken)
                        } catch (_: Exception) {
                            emptyList<Int>()
                        }
                        values.joinToString { value ->
                            description.filterChoices[value.toString()] ?: value.toString()
                        }
                    }

                    // Same as the integer-list case, but the strings are used directly as
                    // filterChoices keys. For example, raw ["a","b"] with choices {"a" to "Alpha"}
                    // gives "Alpha, b".
                    ValueType.LIST_OF_STR -> {
                        val typeToken =
                            object : TypeToken<List<String>>() {}.type
                        val values = try {
                            if (raw.isEmpty()) emptyList<String>()
                            else gson.fromJson<List<String>>(raw, typeToken)
                        } catch (_: Exception) {
                            emptyList<String>()
                        }
                        values.joinToString { value ->
                            description.filterChoices[value] ?: value
                        }
                    }

                    else -> {
                        ""
                    }
                }

                // verboseName must be non-null for any description that matched an attribute,
                // because the non-null assertion throws otherwise. After the map, features whose
                // display value ended up empty (unknown choice, bad JSON, unsupported type) are
                // removed.
                FeatureItemState(
                    description.verboseName!!,
                    displayValue
                )
            }
            .filter { it.value.isNotEmpty() }
    }

    /**
     * Resolves the ad's city and district ids to names through cityInteractor. blockingGet blocks
     * the calling thread, so this must run off the main thread; buildPreviewBlocks calls it inside
     * loadPreviewContent's IO coroutine. Any exception, including a failed lookup, returns
     * coordinatesTitle, or "" when that is null.
     */
    fun resolveAddress(ad: AdItem): String {
        return try {
            val citiesMap = mutableMapOf<Int, List<Int>>()
            // A one-entry map: the ad's single city id mapped to all its district ids.
            citiesMap[ad.city] = ad.districts.toList()
            val cities = cityInteractor
                .getCitiesWithDistricts(citiesMap)
                .blockingGet()

            val cityNames = mutableListOf<String?>()
            val districtNames = mutableListOf<String>()

            // Collects every returned city name and every non-null district name, but only the
            // first of each is used below.
            for ((city, districts) in cities) {
                cityNames += city.name
                districts.mapNotNullTo(districtNames) { it.name }
            }

            // Formats "City — District". For example, city "A" with districts ["B", "C"] gives "A
            // — B". With no city name, the district appears alone without the dash. With neither,
            // the result is "".
            buildString {
                cityNames.firstOrNull()?.let { append(it) }
                districtNames.firstOrNull()?.let { district ->
                    if (isNotEmpty()) append(" — ")
                    append(district)
                }
            }
        } catch (_: Exception) {
            ad.coordinatesTitle ?: ""
        }
    }

    /**
     * Cached result of checkIsUserValid; null until the first check runs in this instance.
     */
    var isUserValid: Boolean? = null

    /**
     * Set after the first UniqueShowPhoneEvent, so that event is logged at most once per instance,
     * however many times the call button is pressed.
     */
    var isUSPSent = false

    /**
     * Holds the coroutine that is opening a chat. Both write-to-seller handlers return early while
     * it is non-null, which blocks a second tap. Each launch clears it in its finallyBlock.
     */
    var openChatJob: Job? = null
    /**
     * One-shot flag for the scroll-down analytics event; set by handleScrollingDown and never
     * reset.
     */
    var scrollDownEventSent: Boolean = false
    /**
     * One-shot flag for the scroll-right event. It is shared across all horizontal blocks, so only
     * the first block name scrolled is reported.
     */
    var scrollRightEventSent: Boolean = false

    // Feed ad, built and preloaded once
    val feedAd: FeedAd? by lazy {
        // Returns null when ads are disabled in the build config. Otherwise the ad is built from
        // the shared queue's builder and preloadAd starts fetching on first access. The load
        // listener is empty, so load success or failure is not reflected in any state.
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
    /**
     * Read-only view of the banner load state. It starts as Loading and moves to Success or Error
     * from the banner listener below.
     */
    val bannerState: StateFlow<BannerAdState> = _bannerState

    /**
     * Created on first access, and loadAd starts the request right away. The width is converted
     * from pixels to density-independent units and the height is two thirds of it. For example,
     * 1080 px at density 3.0 gives 360 by 240 (integer division).
     */
    val bannerAdView: BannerAdView? by lazy {
        if (!BuildConfig.YANDEX_ADS) return@lazy null
        val display = appContext.resources.displayMetrics
        val screenWidthPx = display.widthPixels
        val density = display.density
        val width = (screenWidthPx / density).toInt()
        BannerAdView(appContext).apply {
            setAdUnitId("YANDEX_AD_UNIT_ID")
            setAdSize(BannerAdSize.fixedSize(appContext, width, width * 2 / 3))
            setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdLoaded() {
                    _bannerState.value = BannerAdState.Success
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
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

    /**
     * Destroys the banner view (when ads are enabled) before the base class clears the rest of the
     * view model.
     */
    override fun onCleared() {
        bannerAdView?.destroy()
        super.onCleared()
    }

    // Suggestion picked before login, replayed once the login result arrives
    var selectedAskSellerSuggestedItem: AdvertWriteToSellerSuggestionItem? = null

    /**
     * Set only by handleAdvertUnavailable from the hidden-ad feature toggle. It is attached to
     * recommendation impression and click events, and stays null for normally loaded adverts.
     */
    var hiddenAdVariant: String? = null
    /**
     * Lazy Gson instance with the two custom deserializers registered. loadContent needs them to
     * turn the polymorphic detail JSON into typed items; resolveAttributes also uses it for plain
     * list parsing.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(RemoteAdvertDetailViewTypeItem::class.java, AdvertDetailViewTypeDeserializer())
            .registerTypeAdapter(RemoteAdvertDetailResponse::class.java, AdvertDetailResponseDeserializer())
            .create()
    }

    /**
     * Placed after the property declarations because Kotlin runs initializers in text order, so
     * uiState and the lazy delegates already exist when loading starts. The experiment flag is
     * written first so the first emitted state already carries it. Preview mode skips marking the
     * advert as viewed.
     */
    init {
        uiState = uiState.copy(
            socialProofInTest = featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.SocialProofBadges)
        )
        if (isPreview) {
            loadPreviewContent()
        } else {
            loadContent()
            markViewedToRealmAsync()
        }
    }

    /**
     * Called again when the screen checks for new messages, so the write-to-seller block
     * disappears once a conversation with the seller starts.
     */
    fun checkMessagesState() {
        // -1 means the author is not known yet
        uiState.authorId.takeIf { it != -1 }?.let { hideWriteToSellerBlockIfConversationExists(it) }
    }

    /**
     * Runs on the IO dispatcher. It asks the repository by the author id in string form, and does
     * nothing when there is no conversation.
     */
    fun hideWriteToSellerBlockIfConversationExists(authorId: Int) {
        launch(dispatchers.io) {
            val hasConversation = sellerConversationRepository.hasConversationWithSeller(authorId.toString())
            if (!hasConversation) return@launch
            // The lock makes this read-filter-write of uiState atomic with respect to the other
            // coroutines that lock this same instance, so their block updates are not lost.
            synchronized(this@AdvertDetailRedesignViewModel) {
                val blocksWithoutWriteToSeller = uiState.blocks.filterNot {
                    it is AdvertDetailViewTypeItem.AdvertWriteToSellerBlock
                }
                // Nothing was removed, so the state stays untouched
                if (blocksWithoutWriteToSeller.size == uiState.blocks.size) return@launch
                updateUiState(uiState.copy(blocks = blocksWithoutWriteToSeller))
            }
        }
    }

    /**
     * Default state that the base class starts with. It is a fresh UiState without this advert's
     * id, unlike the uiState field.
     */
    override fun getDefaultScreenState(): AdvertDetailRedesignState = AdvertDetailRedesignState.UiState()

    /**
     * Single entry point for screen events. Most branches log analytics, replace uiState, or send
     * an Effect, and slow work is handed to coroutines.
     */
    override fun processUIEvent(event: AdvertDetailRedesignEvent) {
        when (event) {
            is AdvertDetailRedesignEvent.Refresh -> {
                if (isPreview) loadPreviewContent()
                else loadContent()
            }

            is AdvertDetailRedesignEvent.ShowAdvertAuthorDetail -> {
                // The click is logged before the navigation effect is sent, with the author id and
                // name taken from the event.
                eventTracker.logEvent(Event.AdScreenAllAuthorsAdsClick, AnalyticsType.DEFAULT)

                sendStateToUi(
                    AdvertDetailRedesignState.Effect.ShowAdvertAuthorDetail(
                        authorId = event.authorId,
                        authorName = event.name,
                    )
                )
            }

            is AdvertDetailRedesignEvent.OnAllAuthorsAdItemsClick -> {}

            is AdvertDetailRedesignEvent.OnBackPressed -> {
                sendStateToUi(AdvertDetailRedesignState.Effect.OnBackPressed)
            }

            is AdvertDetailRedesignEvent.OnImageFullScreenShow -> {
                // The photo-click event is logged only when the full-screen gallery opens; closing
                // it updates the state without logging.
                if (event.show) {
                    eventTracker.logEvent(
                        Event.PhotoClick(
                            page = Analytics.Page.ADVERT,
                            advertId = uiState.advertId,
                            adCategory = uiState.rubricId,
                        ),
                        AnalyticsType.ANALYTICS3
                    )
                }

                updateUiState(
                    uiState.copy(
                        showGalleryFullScreen = event.show,
                        imageItemIndex = event.index
                    )
                )
            }

            is AdvertDetailRedesignEvent.OnScrollingRight -> handleScrollingRight(event.blockName)

            is AdvertDetailRedesignEvent.OnScrollingDown -> handleScrollingDown()

            is AdvertDetailRedesignEvent.OnShowMoreFeatures -> updateFeatureBlockExpanded(event.isExpanded)

            is AdvertDetailRedesignEvent.OnShowMoreImeiFeatures -> updateImeiBlockExpanded(event.isExpanded)


            is AdvertDetailRedesignEvent.OnLanguageChange -> updateDescriptionLanguage(event.language)

            is AdvertDetailRedesignEvent.OnToggleExpanded -> updateDescriptionExpanded(event.isExpanded)

            is AdvertDetailRedesignEvent.OnAskWireAnalysisClick -> handleAskWireAnalysisClick()

            is AdvertDetailRedesignEvent.OnAskWireTopClick -> handleAskWireTopClick()

            is AdvertDetailRedesignEvent.OnShareClick -> handleShareClick()

            is AdvertDetailRedesignEvent.OnFavoriteClick -> handleFavoriteClick()

            is AdvertDetailRedesignEvent.OnComplainClick -> handleComplainClick()

            is AdvertDetailRedesignEvent.OnComplainSend -> handleComplainSend(event.reason, event.claim)

            is AdvertDetailRedesignEvent.OnRecommendationItemClick -> {
                // Looks up the clicked ad in the current recommendations for analytics, then opens
                // that advert.
                handleRecommendationItemClick(event.liteAdId)
            }

            is AdvertDetailRedesignEvent.OnRecommendationFavoriteClick -> {
                // Passes the new checked state through; the handler logs favourites only when
                // isChecked is true.
                handleRecommendationFavoriteClick(event.liteAdId, event.isChecked)
            }

            is AdvertDetailRedesignEvent.OnRecommendationImpression -> logRecommendationImpression(event.liteAdId)

            // Handled by loadMoreRecommendation, which only changes the end-reached flag.
            AdvertDetailRedesignEvent.LoadMoreRecommendation -> loadMoreRecommendation()

            AdvertDetailRedesignEvent.OnListingSurvey -> {
                // Reads the API settings on IO. A missing survey slug is sent as an empty string
                // rather than cancelling the effect.
                launch(dispatchers.io) {
                    val surveySlug =
                        settingsInteractor.getApiSettings(false).askWireSurveySlug.orEmpty()
                    sendStateToUi(AdvertDetailRedesignState.Effect.ShowListingSurvey(surveySlug))
                }
            }

            is AdvertDetailRedesignEvent.OnContactClick -> {
                // Runs in viewModelScope without a dispatcher argument because checkIsUserValid is
                // a suspend call. A banned user or the advert's own author gets no response at
                // all.
                viewModelScope.launch {
                    if (!checkIsUserValid()) return@launch
                    // For signed-out users the search contact event is logged here, before any
                    // auth screen, so attempts that stop at a login prompt are still counted.
                    if (!prefManager.isSingIn()) {
                        logSearchContactInitiated(uiState.advertId, event.type)
                    }

                    // Each channel is checked against its own server permission from the loaded
                    // state; UNKNOWN channels do nothing.
                    when (event.type) {
                        ContactChannelType.WHATSAPP ->
                            handleContactPermissions(uiState.permissions.whatsapp, event.type)

                        ContactChannelType.CHAT ->
                            handleContactPermissions(uiState.permissions.chat, event.type)

                        ContactChannelType.CALL ->
                            handleContactPermissions(uiState.permissions.phone, event.type)

                        ContactChannelType.CV ->
                            handleContactPermissions(uiState.permissions.cvForm, event.type)

                        ContactChannelType.EMAIL ->
                            handleContactPermissions(uiState.permissions.email, event.type)

                        ContactChannelType.UNKNOWN -> {}
                    }
                }
            }

            // External video clicks are accepted and ignored.
            AdvertDetailRedesignEvent.OnExternalVideoClick -> {}

            is AdvertDetailRedesignEvent.OnRecommendationUpdateFavorite -> {
                // Replaces only the recommendation whose id matches with cloneAd's result, with
                // favorite set to the event's state; the other items are reused. For example,
                // advertId 9 in [7, 9] changes only the second entry.
                updateUiState(
                    uiState.copy(
                        recommendations = uiState.recommendations.map {
                            val ad = if (it.id == event.advertId) {
                                it.cloneAd().apply { setFavorite(event.state) }
                            } else it
                            ad
                        }.toPersistentList()
                    )
                )
            }

            is AdvertDetailRedesignEvent.OnNewMessagesCheck -> {
                // Re-runs the conversation check that can remove the write-to-seller block.
                checkMessagesState()
            }

            // Sends only the sign-in effect; no state changes.
            AdvertDetailRedesignEvent.OnEMongoliaClick -> {
                sendStateToUi(AdvertDetailRedesignState.Effect.ShowEMongoliaSignIn)
            }

            is AdvertDetailRedesignEvent.OnAskSellerQuestionClick -> {
                // A suggestion tap starts a chat with that suggestion's text as the first message.
                handleWriteToSellerClick(event.suggestedItem)
            }

            is AdvertDetailRedesignEvent.OnAskSellerCardClick -> {
                // The card tap opens the chat without a prefilled message.
                handleWriteToSellerCardClick()
            }

            is AdvertDetailRedesignEvent.OnAskSellerQuestionLoginResult -> {
                // Replays the suggestion kept from before login once, then clears it. If no
                // suggestion was kept, a login result does nothing here.
                selectedAskSellerSuggestedItem?.let { item ->
                    handleWriteToSellerClick(item)
                    selectedAskSellerSuggestedItem = null
                }
            }

            is AdvertDetailRedesignEvent.OnAdvertReviewsClick -> {
                // Reads the average rating from the first reviews block; with no block it counts
                // as 0.0. For example, 4.5 gives "has_rating", while 0.0 or a missing block gives
                // "zero_rating". This differs from currentReviewsCase, which reports a missing
                // block as "no_reviews".
                val averageRating =
                    (uiState.blocks.filterIsInstance<AdvertDetailViewTypeItem.AdvertReviewsBlock>().firstOrNull())
                        ?.state
                        ?.averageRating
                        ?: 0.0
                val ratingState = if (averageRating > 0.0) "has_rating" else "zero_rating"
                reviewAnalytics.trackReviewsCountClick(uiState.advertId, ratingState, "card")
                sendStateToUi(
                    AdvertDetailRedesignState.Effect.OpenAdvertReviews(
                        advertId = uiState.advertId,
                        case = currentReviewsCase(),
                    )
                )
            }

            is AdvertDetailRedesignEvent.OnLeaveReviewClick -> {
                // Forwards the lead id from the event together with the current reviews case.
                sendStateToUi(
                    AdvertDetailRedesignState.Effect.OpenReviewFlow(
                        leadId = event.leadId,
                        case = currentReviewsCase(),
                    )
                )
            }

            is AdvertDetailRedesignEvent.OnReviewsInfoClick -> {
                // Opening the info sheet is logged and the sheet is kept in state, so the sheet
                // survives state re-emission until dismissed.
                reviewAnalytics.trackReviewsInfoClick(uiState.advertId, "sheet")
                updateUiState(uiState.copy(reviewsInfoSheet = event.sheet))
            }

            is AdvertDetailRedesignEvent.OnReviewsInfoHelpClick -> {
                // The sheet is cleared before the help link is sent, so it does not stay open
                // behind the help screen.
                updateUiState(uiState.copy(reviewsInfoSheet = null))
                sendStateToUi(AdvertDetailRedesignState.Effect.OpenReviewsHelp(event.url))
            }

            is AdvertDetailRedesignEvent.OnReviewsInfoSheetDismiss -> {
                // Dismissing only clears the sheet; no analytics event is logged.
                updateUiState(uiState.copy(reviewsInfoSheet = null))
            }

            is AdvertDetailRedesignEvent.OnReviewFlowDismissed -> {
                // After the review flow closes, the lead review is fetched again so the
                // empty-reviews block gets the current leadId.
                refreshLeadReviewAsync()
            }

            is AdvertDetailRedesignEvent.OnCreditClick -> {
                // Every credit type runs in one IO coroutine. Any thrown error is shown through
                // showCreditLinkError, and the finallyBlock clears the credit button loader
                // whether the branch succeeded or not. Types not listed below do nothing.
                launch(
                    context = dispatchers.io,
                    onError = { showCreditLinkError(it) },
                    finallyBlock = { resetUiState() },
                ) {
                    if (!checkIsUserValid()) return@launch
                    val link = event.creditLink
                    when (event.creditType) {
                        // Only this branch turns the credit button loader on; the finallyBlock
                        // above turns it off.
                        CreditType.ZEELME -> handleZeelMeCreditButtonClick()
                        // Opens the in-app application form when a session is available, otherwise
                        // the auth screen.
                        CreditType.ALIF_FORM -> handleAlifFormClick(event.creditType)
                        // These two types open the link from the event directly, with an empty
                        // string when it is null.
                        CreditType.ALIF,
                        CreditType.CREDIT_BANK -> sendStateToUi(
                            AdvertDetailRedesignState.Effect.OpenCreditLink(link.orEmpty())
                        )

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * signInToSession decides whether to open the application form or ask for login. The bank code
     * sent is the credit type's own type value.
     */
    fun handleAlifFormClick(creditType: CreditType) {
        if (menuInteractor.signInToSession()) {
            sendStateToUi(
                AdvertDetailRedesignState.Effect.OpenCreditApplication(
                    advertId = uiState.advertId,
                    bankCode = creditType.type
                )
            )
        } else {
            sendStateToUi(AdvertDetailRedesignState.Effect.ShowAuthScreen)
        }
    }

    /**
     * Logs the click, shows the button loader, then asks the server for a redirect link. A missing
     * link becomes an empty string. The loader is not cleared here; OnCreditClick's finallyBlock
     * does that.
     */
    suspend fun handleZeelMeCreditButtonClick() {
        eventTracker.logEvent(
            event = Event.ZeelmeClick(
                page = Analytics.Page.ADVERT,
                advertId = uiState.advertId,
                adCategory = uiState.rubricId
            ),
            type = AnalyticsType.ANALYTICS3
        )
        updateUiState(
            uiState.copy(
                isLoadingCreditButton = true
            )
        )

        // Uses the constructor's advertId, not uiState.advertId, which loadContent may later
        // replace with the id from the response.
        val result = advertInteractor.getCreditZeelmeLinkAsync(advertId)

        // Compared with true, so both a false and a null success flag lead to the error effect.
        if (result.isSuccess == true) {
            sendStateToUi(
                AdvertDetailRedesignState.Effect.OpenCreditLink(result.redirectUrl.orEmpty())
            )
        } else {
            sendStateToUi(AdvertDetailRedesignState.Effect.ShowCreditLinkError)
        }
    }

    // The result is cached after the first check
    suspend fun checkIsUserValid(): Boolean {
        // Only the first call hits the profile interactor; later calls return the cached answer
        // until a new instance is created.
        isUserValid?.let { return it }

        // Valid means not banned and not the advert's author. For example, authorId 42 and
        // profileId 42 gives false, and that false is then cached, so contact and credit actions
        // stay blocked for this screen.
        isUserValid = !profileInteractor.isUserBannedAsync() &&
            uiState.authorId != prefManager.profileId

        return isUserValid!!
    }

    /**
     * A signed-out user's suggestion is kept so the OnAskSellerQuestionLoginResult event can
     * replay it. A signed-in user starts the chat coroutine, guarded by openChatJob so a second
     * tap is ignored while it runs.
     */
    fun handleWriteToSellerClick(suggestedItem: AdvertWriteToSellerSuggestionItem) {
        if (prefManager.isSingIn.not()) {
            selectedAskSellerSuggestedItem = suggestedItem
            sendStateToUi(
                AdvertDetailRedesignState.Effect.ShowAuthBeforeSendInitialMessage
            )
            return
        }

        if (openChatJob != null) return

        // An HTTP 401 from the profile request keeps the suggestion again and asks for login.
        // Other errors send nothing. openChatJob is cleared in finallyBlock whatever the outcome.
        openChatJob = launch(
            context = dispatchers.io,
            onError = { error ->
                if (error.isAuthorizeError()) {
                    selectedAskSellerSuggestedItem = suggestedItem
                    sendStateToUi(
                        AdvertDetailRedesignState.Effect.ShowAuthBeforeSendInitialMessage
                    )
                }
            },
            finallyBlock = {
                openChatJob = null
            }
        ) {
            val profile = profileInteractor.getProfileAsync(true)

            sendStateToUi(
                AdvertDetailRedesignState.Effect.OnStartChat(
                    profile = profile,
                    chatData = getChatInfo(),
                    initialMessage = suggestedItem.text
                )
            )
        }
    }

    /**
     * Collects chat data from the current state. The title falls back to an empty string, and the
     * image is the preview source of the first gallery item in the first header block, or null
     * when there is none.
     */
    fun getChatInfo(): ChatAdvertData = ChatAdvertData(
        authorId = uiState.authorId,
        advertId = uiState.advertId,
        advertTitle = uiState.actionBar?.title ?: "",
        category = uiState.rubricId,
        authorName = uiState.sellerName,
        image = uiState.blocks
            .filterIsInstance<AdvertDetailViewTypeItem.AdvertHeaderBlock>()
            .firstOrNull()?.state?.gallery?.firstOrNull()?.src?.preview
    )

    /**
     * The job guard is checked before sign-in here, the reverse of handleWriteToSellerClick, so a
     * running chat job also suppresses the auth prompt.
     */
    fun handleWriteToSellerCardClick() {
        if (openChatJob != null) return

        if (prefManager.isSingIn.not()) {
            sendStateToUi(
                AdvertDetailRedesignState.Effect.ShowAuthBeforeChatScreen
            )
            return
        }

        // A 401 asks for login before the chat screen. handleContactAction then logs the chat
        // events and starts its own coroutine to open the chat.
        openChatJob = launch(
            context = dispatchers.io,
            onError = { error ->
                if (error.isAuthorizeError()) {
                    sendStateToUi(
                        AdvertDetailRedesignState.Effect.ShowAuthBeforeChatScreen
                    )
                }
            },
            finallyBlock = {
                openChatJob = null
            }
        ) {
            handleContactAction(ContactChannelType.CHAT, null)
        }
    }
    /**
     * The throwable is not inspected; every credit failure gets the same error effect.
     */
    private fun showCreditLinkError(e: Throwable) {
        sendStateToUi(AdvertDetailRedesignState.Effect.ShowCreditLinkError)
    }

    /**
     * Despite its name, this only turns off the credit button loader; the rest of uiState is
     * copied unchanged.
     */
    private fun resetUiState() {
        updateUiState(uiState.copy(
            isLoadingCreditButton = false
        ))
    }

    /**
     * Decides what a contact tap does from the server permission. SHOW_DATA contacts directly,
     * except chat and CV, which still need sign-in. SHOW_VERIFICATION_DIALOGUE fetches the phone
     * and may show verification. SHOW_AUTH_DIALOGUE contacts directly when signed in and otherwise
     * shows the auth screen that fits the channel.
     */
    fun handleContactPermissions(permissionType: PermissionType, contactChannelType: ContactChannelType) {
        when (permissionType) {
            PermissionType.SHOW_DATA -> {
                when (contactChannelType) {
                    ContactChannelType.CHAT -> handleChatShowDataPermission()
                    ContactChannelType.CV -> handleCVShowDataPermission()
                    else -> handleContactAction(contactChannelType, null)
                }
            }

            PermissionType.SHOW_VERIFICATION_DIALOGUE -> {
                // Only calls and WhatsApp go through verification; other channels fall back to the auth check
                if (contactChannelType != ContactChannelType.CALL &&
                    contactChannelType != ContactChannelType.WHATSAPP
                ) {
                    return handleContactPermissions(
                        PermissionType.SHOW_AUTH_DIALOGUE,
                        contactChannelType
                    )
                }

                // Signed-out users get the auth screen before any phone request. A 401 from the
                // request also leads there, and other errors send nothing.
                launch(
                    context = dispatchers.io,
                    onError = { throwable ->
                        if (throwable.isAuthorizeError()) {
                            sendStateToUi(Effect.ShowAuthScreen)
                        }
                    },
                ) {
                    if (!prefManager.isSingIn()) {
                        sendStateToUi(Effect.ShowAuthScreen)
                        return@launch
                    }

                    // WhatsApp uses its own phone endpoint; calls use the plain phone request.
                    val phone = when (contactChannelType) {
                        ContactChannelType.WHATSAPP -> advertInteractor.getWhatsAppPhoneAsync(advertId = uiState.advertId)
                        else -> advertInteractor.getPhoneAsync(advertId = uiState.advertId)
                    }

                    // The returned phone can still demand verification. The dialog then uses the
                    // phone's verification data, or a URL from the profile interactor when that
                    // data is null. Otherwise the fetched phone is passed on, so
                    // handleContactAction does not request it a second time.
                    if (phone.permission == PermissionType.SHOW_VERIFICATION_DIALOGUE) {
                        val verificationData =
                            phone.docsVerification ?: profileInteractor.passVerificationUrlAsync()
                        sendStateToUi(Effect.ShowVerificationDialog(verificationData))
                    } else {
                        handleContactAction(
                            contactChannelType,
                            phone
                        )
                    }
                }
            }

            // Signed-in users contact directly. Signed-out users get the chat-specific or
            // CV-specific auth screen, and any other channel gets the general one.
            PermissionType.SHOW_AUTH_DIALOGUE -> {
                if (prefManager.isSingIn()) {
                    handleContactAction(contactChannelType, null)
                } else {
                    when (contactChannelType) {
                        ContactChannelType.CHAT -> sendStateToUi(Effect.ShowAuthBeforeChatScreen)
                        ContactChannelType.CV -> sendStateToUi(Effect.ShowAuthBeforeSendCVScreen)
                        else -> sendStateToUi(Effect.ShowAuthScreen)
                    }
                }
            }
        }
    }

    /**
     * Images without a URL are skipped. The same URL serves as both the preview and the full
     * source, and the image id is converted to a string. Floor plans keep their own gallery type.
     */
    fun buildPreviewGallery(images: List<AdImage>): List<GalleryItemState> {
        return images
            .filterNot { it.url.isNullOrEmpty() }
            .map { image ->
                GalleryItemState(
                    if (image.isFloorPlan) GalleryItemType.FLOOR_PLAN else GalleryItemType.IMAGE,
                    "${image.imageId}",
                    false,
                    null,
                    ImageSourceState(image.url.orEmpty(), image.url.orEmpty()),
                    null
                )
            }
    }

    /**
     * An empty list returns at once, so no session is started and nothing is logged. Otherwise it
     * starts or reuses a recommendation session, stores 0-based positions and the ids of promoted
     * ads, and logs how many were shown.
     */
    fun onRecommendationsLoaded(
        adverts: List<LiteAd>,
        sourceOverride: String? = null
    ) {
        if (adverts.isEmpty()) return

        // An explicit source wins; otherwise it comes from the first advert.
        val recSource = sourceOverride ?: resolveRecommendationSource(adverts)
        val session = recommendationSessionHolder.startOrReuse(
            getRecommendationScenario(),
            advertId,
            recSource
        )

        // For example, [id 7, id 9 in top] gives positions {7=0, 9=1} and premium ids {9}. If an
        // id repeats, the later index wins in toMap, but callers remove duplicates first.
        val positionMap = adverts.mapIndexed { index, ad -> ad.id to index }.toMap()
        val premiumIds = adverts
            .filter { it.isInTop || it.isInPremium }
            .map { it.id }
            .toSet()
        recommendationSessionHolder.updatePositions(positionMap, premiumIds)

        eventTracker.logEvent(
            Event.RecommendationShown(
                session.recommendationId,
                session.source,
                session.scenario,
                adverts.size
            ),
            AnalyticsType.POST_HOG
        )
    }

    /**
     * Chat with SHOW_DATA permission still needs sign-in; signed-out users get the chat-specific
     * auth screen.
     */
    fun handleChatShowDataPermission() {
        if (prefManager.isSingIn()) {
            handleContactAction(ContactChannelType.CHAT, null)
        } else {
            sendStateToUi(Effect.ShowAuthBeforeChatScreen)
        }
    }

    /**
     * Same as chat, but with the CV auth screen and the CV contact action.
     */
    fun handleCVShowDataPermission() {
        if (prefManager.isSingIn()) {
            handleContactAction(ContactChannelType.CV, null)
        } else {
            sendStateToUi(Effect.ShowAuthBeforeSendCVScreen)
        }
    }

    /**
     * Classifies the first reviews block: missing gives "no_reviews", a positive average gives
     * "has_reviews", and 0.0 or below gives "zero_rating".
     */
    fun currentReviewsCase(): String {
        val reviewsBlock = uiState.blocks.filterIsInstance<AdvertDetailViewTypeItem.AdvertReviewsBlock>().firstOrNull()
        return when {
            reviewsBlock == null -> "no_reviews"
            reviewsBlock.state.averageRating > 0.0 -> "has_reviews"
            else -> "zero_rating"
        }
    }

    /**
     * Switches the description between the original text and a translation. A translation already
     * stored for the language is shown without a network call. Otherwise the loader is shown and
     * the translation is requested on IO, and the result is written back into the description
     * block. With no description block, nothing changes for a real language code.
     */
    fun updateDescriptionLanguage(language: LanguageOptionState) {

        // --- Оригинал ---
        if (language.code.isEmpty() || language.code == "original") {
            // Only currentLanguage and the loader are reset; stored translations stay in the
            // block, so switching back needs no new request.
            updateUiState(
                uiState.copy(
                    blocks = uiState.blocks.map { block ->
                        when (block) {
                            is AdvertDetailViewTypeItem.DescriptionAdvertBlock ->
                                AdvertDetailViewTypeItem.DescriptionAdvertBlock(
                                    block.state.copy(
                                        currentLanguage = null,
                                        isLoadingTranslation = false
                                    )
                                )

                            else -> block
                        }
                    }
                )
            )
            // Returning here keeps the original-text case from falling through to the translation
            // request below.
            return
        }

        // --- Достаём текущее описание из uiState.blocks ---
        val descriptionBlock = uiState.blocks
            .filterIsInstance<AdvertDetailViewTypeItem.DescriptionAdvertBlock>()
            .firstOrNull() ?: return

        // Counts a language as translated only if its entry has non-empty text. For example, an
        // "en" entry with text "" still gives false, so the loader shows and a request is sent.
        val alreadyTranslated = descriptionBlock.state
            .translations
            .any { it.code == language.code && it.text.isNotEmpty() }

        // --- показываем loader только если перевод реально идёт ---
        updateUiState(
            uiState.copy(
                blocks = uiState.blocks.map { block ->
                    when (block) {
                        is AdvertDetailViewTypeItem.DescriptionAdvertBlock ->
                            AdvertDetailViewTypeItem.DescriptionAdvertBlock(
                                block.state.copy(
                                    currentLanguage = language.code,
                                    isLoadingTranslation = !alreadyTranslated   // ✅ loader только если реально грузим
                                )
                            )

                        else -> block
                    }
                }
            )
        )

        // если уже перевели — сразу применяем без сети
        if (alreadyTranslated) return

        // Runs on the IO dispatcher; anything thrown goes to onTranslationError.
        launch(context = dispatchers.io, onError = ::onTranslationError) {

            // Requests by the constructor's advertId and the selected language code.
            val description = translateRepository.translateAdDescriptionAsync(
                adId = advertId,
                lang = language.code
            )

            // A response that carries an error field is turned into a TranslationException, so it
            // follows the same reset and message path as a thrown error.
            val error = description.error
            if (error != null) {
                handleTranslationError(TranslationException(error))
            } else {
                // On success the text is stored under the language code, and the loader turns off
                // in the same state update.
                updateDescriptionTranslationLoaded(
                    languageCode = language.code,
                    text = description.description
                )

            }
        }
    }

    /**
     * Runs after the permission checks. It logs the search contact event and the recommendation
     * contact event for every channel except UNKNOWN, then performs the channel's action. A phone
     * passed in from the verification path is reused; a null phone means the number is fetched
     * here.
     */
    fun handleContactAction(
        contactChannelType: ContactChannelType,
        phone: Phone?
    ) {
        // This local copy of uiState.advertId shadows the constructor property; the CV branch uses
        // this.advertId to reach the constructor value.
        val advertId = uiState.advertId
        // -1 stands for no cached profile in the phone and WhatsApp analytics events.
        val profileId = ProfileCache.getInstance().profile?.id ?: -1

        logSearchContactInitiated(advertId, contactChannelType)
        logRecommendationContact(advertId, contactChannelType)

        when (contactChannelType) {
            ContactChannelType.CHAT -> {
                eventTracker.logEvent(
                    Event.StartChatClick(
                        Analytics.Page.ADVERT,
                        advertId,
                        uiState.rubricId,
                        PromotionType.of(uiState.inTop, uiState.inPremium)
                    ),
                    AnalyticsType.ANALYTICS3
                )
                eventTracker.logEvent(Event.AdScreenChatButtonPressed, AnalyticsType.DEFAULT)

                // A 401 leads to the chat auth screen only when the user is also signed out; any
                // other error sends nothing.
                launch(
                    context = dispatchers.io,
                    onError = { throwable: Throwable ->
                        when {
                            throwable.isAuthorizeError() && !prefManager.isSingIn() ->
                                sendStateToUi(AdvertDetailRedesignState.Effect.ShowAuthBeforeChatScreen)

                        }
                    }
                ) {
                    val profile = profileInteractor.getProfileAsync(true)
                    sendStateToUi(
                        AdvertDetailRedesignState.Effect.OnStartChat(profile, getChatInfo())
                    )
                }
            }


            ContactChannelType.CALL -> {
                eventTracker.logEvent(
                    Event.Call(uiState.priceAmount, uiState.advertId.toString(), uiState.advertId.toString(), uiState.authorId.toString()),
                    AnalyticsType.MINDBOX
                )
                eventTracker.logEvent(Event.AdScreenCallButtonPressed, AnalyticsType.DEFAULT)
                eventTracker.logEvent(
                    Event.ShowPhoneClick(
                        Analytics.Page.ADVERT,
                        advertId,
                        uiState.rubricId,
                        PromotionType.of(uiState.inTop, uiState.inPremium)
                    ),
                    AnalyticsType.ANALYTICS3
                )
                eventTracker.logEvent(Event.InnerShowPhone(advertId), AnalyticsType.INNER)
                eventTracker.logEvent(
                    Event.ShowPhone(advertId, uiState.price, uiState.currencyId, uiState.rubricId, profileId),
                    AnalyticsType.FIREBASE
                )
                // Only the first call on this instance logs the unique show-phone event.
                if (!isUSPSent) {
                    eventTracker.logEvent(
                        Event.UniqueShowPhoneEvent(
                            advertId,
                            uiState.price,
                            uiState.currencyId,
                            uiState.rubricId,
                            profileId
                        )
                    )
                    isUSPSent = true
                }
                // Without a phone from the permission check, the number is requested here.
                launch(dispatchers.io) {
                    // The number is emitted as an effect for the UI to dial; a fetch error leaves
                    // the launch helper's error handling to deal with it.
                    val number = phone ?: advertInteractor.getPhoneAsync(advertId)
                    sendStateToUi(AdvertDetailRedesignState.Effect.OnContactCall(number.phone))
                }
            }

            ContactChannelType.WHATSAPP -> {
                eventTracker.logEvent(
                    Event.Wapp(uiState.priceAmount, uiState.advertId.toString(),  uiState.advertId.toString(), uiState.authorId.toString()),
                    AnalyticsType.MINDBOX
                )
                eventTracker.logEvent(
                    Event.WhatsappButtonClick(
                        Analytics.Page.ADVERT,
                        advertId,
                        uiState.rubricId,
                        PromotionType.of(uiState.inTop, uiState.inPremium)
                    ),
                    AnalyticsType.ANALYTICS3
                )
                eventTracker.logEvent(Event.WhatsappClick(advertId), AnalyticsType.INNER)
                eventTracker.logEvent(Event.WhatsappClickEvent(advertId, uiState.price, uiState.currencyId, uiState.rubricId, profileId))
                // Same as the call path: the passed phone is reused, or the WhatsApp number is
                // fetched on IO.
                launch(dispatchers.io) {
                    val number = phone ?: advertInteractor.getWhatsAppPhoneAsync(advertId)
                    sendStateToUi(AdvertDetailRedesignState.Effect.OnContactWhatsapp(number.phone))
                }
            }

            // Email has no action here; only the shared contact events above are logged for it.
            ContactChannelType.EMAIL -> { }

            // The CV form gets the constructor advert id, the rubric, and the driving-licence
            // settings that loadContent computed.
            ContactChannelType.CV -> {
                sendStateToUi(
                    AdvertDetailRedesignState.Effect.OnContactCV(
                        advertId = this.advertId,
                        rubricId = uiState.rubricId,
                        drivingLicenseEnabled = uiState.drivingLicenseEnabled,
                        drivingLicenseCategories = uiState.drivingLicenseCategories
                    )
                )
            }

            ContactChannelType.UNKNOWN -> Unit
        }
    }

    /**
     * Runs on IO with its own Realm instance, which use closes. The first transaction upserts a
     * Viewed record for this advert; the second marks each stored LiteAd with the same id as
     * viewed, so lists that read those rows show the viewed state.
     */
    fun markViewedToRealmAsync() {
        viewModelScope.launch(dispatchers.io) {
            SafeRealm.get().realm().use { realm ->
                realm.executeTransaction {
                    val viewed = Viewed()
                    viewed.id = advertId
                    it.copyToRealmOrUpdate(viewed)
                }
                realm.executeTransaction {

                    it.where(LiteAd::class.java)
                        .equalTo("id", advertId)
                        .findAll()
                        .forEach { ad ->
                            ad.setViewed(true)
                        }
                }
            }
        }
    }

    /**
     * Loads the advert from the local Realm instead of the server. A missing row ends in the
     * failed-load state; otherwise blocks, gallery, title and price are built locally and shown
     * with isPreview set. Any exception leads to the failed state.
     */
    fun loadPreviewContent() {
        updateUiState(
            uiState.copy(isLoading = true, isLoadFail = false)
        )

        viewModelScope.launch(dispatchers.io) {
            try {
                // The Realm is opened by hand and closed in finally, so objects are copied out
                // with copyFromRealm before it closes. The early return for a missing advert still
                // passes through that finally.
                val realm = SafeRealm.get().realm()
                val (ad, images) = try {
                    val adInDb = realm
                        .where(AdItem::class.java)
                        .equalTo("id", advertId)
                        .findFirst()
                        ?: run {
                            updateUiState(
                                uiState.copy(isLoading = false, isLoadFail = true)
                            )
                            return@launch
                        }
                    val adCopy = realm.copyFromRealm(adInDb)
                    // Images are matched by advert id and kept in localOrder, which sets the
                    // gallery order in the preview.
                    val imagesResult = realm
                        .where(AdImage::class.java)
                        .equalTo("mAdvertId", advertId)
                        .sort("localOrder")
                        .findAll()
                    adCopy to imagesResult.map { realm.copyFromRealm(it) }
                } finally {
                    realm.close()
                }

                val categoryId = ad.category
                // A missing attribute list becomes empty, so resolveAttributes returns no
                // features.
                val attributes = categoryInteractor.getAttributesSuspend(categoryId).orEmpty()
                val category = categoryInteractor.categoryById(categoryId)
                val blocks = buildPreviewBlocks(ad, images, attributes, category)
                val previewImages = buildPreviewGallery(images)

                // Uses originalId when it is positive, otherwise the local id. For example,
                // originalId 0 and id 15 gives 15. The result is stored as uiState.advertId.
                val sellerId    = if (ad.originalId > 0) ad.originalId else ad.id
                // Categories with automatic titles show a placeholder string instead of the ad's
                // own title.
                val displayTitle = if (category?.autoTitle == true)
                    resourcesProvider.getString(R.string.advertise_auto_title_placeholder)
                else
                    ad.title.orEmpty()
                val priceText = buildPreviewPrice(ad)

                // Replaces the whole preview state in one update.
                updateUiState(
                    uiState.copy(
                        advertId = sellerId,
                        authorId = ad.authorId,
                        rubricId = categoryId,
                        price = priceText,
                        blocks = blocks,
                        galleryItems = previewImages,
                        isLoading = false,
                        isLoadFail = false,
                        isPreview = true,
                        actionBar = ActionBarEntity(displayTitle, emptyList()),
                    )
                )
            } catch (e: Exception) {
                // Any exception, from Realm or from the category lookups, ends loading with
                // isLoadFail set.
                updateUiState(
                    uiState.copy(isLoading = false, isLoadFail = true)
                )
            }
        }
    }

    /**
     * Builds the preview blocks in a fixed order: header, features, description, location. Only
     * the header is always added; features, description and location each depend on having
     * content. The stats show zero counts and the current time as the publish date.
     */
    fun buildPreviewBlocks(
        ad: AdItem,
        images: List<AdImage>,
        attributeDescriptions: List<AdAttributeDescription>,
        category: Category?,
    ): List<AdvertDetailViewTypeItem> = buildList {
        val previewImages = buildPreviewGallery(images)
        val price = buildPreviewPrice(ad)
        // The current time stands in for the publish date. Spaces become non-breaking spaces so
        // the date text is not split across lines.
        val publishedOn = FormatHelper.formatDateTime(
            appContext, System.currentTimeMillis()
        ).replace(" ", "\u00A0")
        val displayTitle = if (category?.autoTitle == true)
            resourcesProvider.getString(R.string.advertise_auto_title_placeholder)
        else
            ad.title.orEmpty()
        add(
            AdvertDetailViewTypeItem.AdvertHeaderBlock(
                AdvertHeaderBlockState(
                    gallery   = previewImages,
                    stats     = StatsState(0, 0, publishedOn),
                    price     = PriceState(price, "", ad.salary ?: "", emptyList()),
                    description = DescriptionState(displayTitle, 3),
                    virtualTour = ad.virtualTourLink.takeIf { !it.isNullOrEmpty() },
                )
            )
        )
        // The features block is added only when at least one attribute has a displayable value.
        val features = resolveAttributes(ad, attributeDescriptions)
        if (features.isNotEmpty()) {
            add(
                AdvertDetailViewTypeItem.FeaturesAdvertBlock(
                    FeatureBlockState(
                        features = features
                    )
                )
            )
        }
        // A null or empty description adds no description block.
        if (!ad.description.isNullOrEmpty()) {
            add(
                AdvertDetailViewTypeItem.DescriptionAdvertBlock(
                    DescriptionAdvertBlockState(
                        originalText = ad.description ?: ""
                    )
                )
            )
        }
        // Coordinates at exactly 0,0 count as no location. For example, (0.0, 12.5) still adds the
        // block. resolveAddress blocks the thread, which is acceptable here because the preview is
        // built on IO.
        ad.coordinates?.let { coords ->
            if (coords.latitude != 0.0 || coords.longitude != 0.0) {
                add(
                    AdvertDetailViewTypeItem.LocationAdvertBlock(
                        LocationAdvertBlockState(
                            title     = resourcesProvider.getString(R.string.location),
                            address   = resolveAddress(ad),
                            latitude  = coords.latitude,
                            longitude = coords.longitude,
                        )
                    )
                )
            }
        }
    }

    /**
     * A null formatted price becomes an empty string.
     */
    fun buildPreviewPrice(ad: AdItem): String =
        AdItemHelper.formatPrice(appContext, ad).orEmpty()

    /**
     * Loads the advert from the server. The state first switches to loading, and the detail-view
     * event is logged before the request, so it is counted even when loading fails. In the IO
     * coroutine the JSON is parsed, mapped into blocks, and the top-level fields are derived; then
     * analytics are logged, state is published, and follow-up loads start. Errors go to
     * handleAdvertLoadError, and resetLoadingState runs afterwards in every case.
     */
    fun loadContent() {
        updateUiState(uiState.copy(isLoading = true, isLoadFail = false))
        eventTracker.logEvent(Event.SendDetailViewEvent(advertId), AnalyticsType.INNER)
        launch(
            dispatchers.io,
            onError = ::handleAdvertLoadError,
            finallyBlock = ::resetLoadingState,
        ) {
            val detailJson = repository.getAdvertDetail(advertId)
            // First parse, into the list of typed blocks. The same JSON is parsed again into
            // RemoteAdvertDetailResponse below for the fields outside the blocks.
            val response = gson.fromJson(detailJson, AdvertDetailBlocksResponse::class.java)
            val blocks = response.blocks
            // These checks run on the raw items before mapping, because the mapped list does not
            // keep the raw empty-reviews type or the view type value.
            val hasReviewsBlock = blocks.any { it is RemoteAdvertReviewsEmptyItem }
            val isJobAdvert = blocks.any {
                it.viewType == AdvertDetailRedesignViewType.ADVERT_JOBS_HEADER.value
            }
            val profileId = prefManager.getProfileId()
            // The author id comes from the first raw seller item, converted with safeToInt.
            val authorId = blocks
                .filterIsInstance<RemoteAdvertSellerItem>()
                .firstOrNull()
                ?.authorId
                .orEmpty()
                .safeToInt()
            // Items the mapper returns null for are dropped, and so are credit buttons of UNKNOWN
            // type. When the advert has a job header, its seller blocks are marked as a job.
            val mappedBlocks = blocks
                .mapNotNull { mapper.map(it) }
                .filterNot { it is AdvertDetailViewTypeItem.CreditButtonBlock && it.state.creditType == CreditType.UNKNOWN }
                .let { applyJobFlagToSeller(it, isJobAdvert) }
            val dto = gson.fromJson(detailJson, RemoteAdvertDetailResponse::class.java)
            val newBlocks = mappedBlocks
            val adId = dto.adId.orEmpty().safeToInt()
            // The favourite flag is read by the id from the response, not by the constructor id.
            val isFavorite = liteAdInteractor.isAdInFavoritesAsync(adId)
            val locationBlock =
                newBlocks.filterIsInstance<AdvertDetailViewTypeItem.LocationAdvertBlock>()
                    .firstOrNull()
            // With no location block, advertCoordinates stays null, and the similar-deals effect
            // later carries null.
            val coordinates = locationBlock?.let {
                Coordinates(
                    latitude = it.state.latitude,
                    longitude = it.state.longitude,
                )
            }
            // Only the first contact channel of the first seller block is kept; with none, the
            // type is UNKNOWN.
            val contactChannel =
                newBlocks.filterIsInstance<AdvertDetailViewTypeItem.AdvertSellerBlock>()
                    .firstOrNull()
                    ?.state
                    ?.contactChannels
                    ?.firstOrNull()
                    ?.type
                    ?: ContactChannelType.UNKNOWN
            val sellerName = newBlocks
                .filterIsInstance<AdvertDetailViewTypeItem.AdvertSellerBlock>()
                .firstOrNull()
                ?.state
                ?.sellerName
            // Missing permissions fall back to a default AdvertPermissions.
            val permissions = dto.permissions?.toDomain() ?: AdvertPermissions()
            val headerBlock = newBlocks.filterIsInstance<AdvertDetailViewTypeItem.AdvertHeaderBlock>()
                .firstOrNull()
            // The formatted price text is used for display and for the page analytics; the
            // separate price amount feeds the view and contact events.
            val descriptionPrice = headerBlock?.state?.price?.price.orEmpty()
            val price = with(headerBlock?.state?.price) { this?.priceAmount.orEmpty() }
            val imagesList = headerBlock?.state?.gallery.orEmpty()
            val propertyId = dto.adId.orEmpty().safeToInt()
            // Despite its name this holds the rubric id, and it is stored as rubricId. A missing
            // rubric gives 0.
            val cityChairId = dto.rubricId?.safeToInt() ?: 0
            // A failed categories request falls back to an empty list
            val categories: List<DrivingLicenseCategory> = if (!dto.drivingLicenseEnabled) {
                emptyList()
            } else {
                runCatching {
                    repository.getDrivingLicenseCategories()
                }.map { result ->
                    result.categories
                        .filter { it.key.isNotEmpty() && it.label.isNotEmpty() }
                        .map { item -> DrivingLicenseCategory(key = item.key, label = item.label) }
                }.getOrDefault(emptyList())
            }
            // The licence selector appears only when the advert enables it and at least one valid
            // category loaded. For example, enabled with a failed request gives false.
            val showDrivingLicenseSelect = dto.drivingLicenseEnabled && categories.isNotEmpty()
            eventTracker.logEvent(
                Event.AdvertDetailsPageEvent(
                    propertyId,
                    descriptionPrice,
                    "",
                    cityChairId,
                    profileId,
                    "detail",
                    PromotionType.of(dto.inTop, dto.inPremium),
                ),
                AnalyticsType.ANALYTICS,
            )
            // Signed-out and signed-in views go to different events, chosen by whether a profile
            // is cached.
            if (ProfileCache.getInstance().profile == null) {
                eventTracker.logEvent(Event.ViewAdvert(price, dto.adId.orEmpty()), AnalyticsType.MINDBOX)
            } else {
                eventTracker.logEvent(
                    Event.ViewAdvertAuth(price, dto.adId.orEmpty(), profileId.toString()),
                    AnalyticsType.MINDBOX,
                )
            }
            eventTracker.logEvent(
                Event.PageLoad(Analytics.Page.ADVERT, cityChairId, propertyId, PromotionType.of(dto.inTop, dto.inPremium)),
                AnalyticsType.ANALYTICS3,
            )
            // Replaces the loaded fields in one update. Recommendations are not reset here;
            // loadRecommendationsAsync replaces them afterwards.
            updateUiState(
                uiState.copy(
                    advertId = propertyId,
                    authorId = authorId,
                    rubricId = cityChairId,
                    price = descriptionPrice,
                    priceAmount = price,
                    blocks = newBlocks,
                    isLoading = false,
                    isLoadFail = false,
                    isFavorite = isFavorite,
                    advertCoordinates = coordinates,
                    shareLink = dto.shareUrl.orEmpty(),
                    sellerName = sellerName.orEmpty(),
                    contactType = contactChannel,
                    permissions = permissions,
                    actionBar = dto.actionBar?.toDomain(),
                    bottomBar = dto.bottomBar?.toDomain(),
                    drivingLicenseCategories = categories,
                    drivingLicenseEnabled = showDrivingLicenseSelect,
                    inTop = dto.inTop,
                    inPremium = dto.inPremium,
                    galleryItems = imagesList,
                )
            )
            // The lead review is fetched only when the response contained an empty-reviews item,
            // because only that block takes a leadId.
            if (hasReviewsBlock) refreshLeadReviewAsync()
            // The flag is cleared before the block check, so a deep link to an advert without a
            // reviews block is dropped and not retried on Refresh.
            if (shouldAutoOpenReviews) {
                shouldAutoOpenReviews = false
                if (newBlocks.any { it is AdvertDetailViewTypeItem.AdvertReviewsBlock }) {
                    reviewAnalytics.trackReviewsCountClick(
                        advertId = propertyId,
                        section = currentReviewsCase(),
                        channel = "deeplink",
                    )
                    sendStateToUi(
                        AdvertDetailRedesignState.Effect.OpenAdvertReviews(
                            advertId = propertyId,
                            case = currentReviewsCase(),
                            channel = "deeplink",
                        )
                    )
                }
            }
            // The conversation check runs only when a real author id was found.
            if (authorId != -1) hideWriteToSellerBlockIfConversationExists(authorId)
            // Recommendations start after the main state is published, so a failure there cannot
            // block the detail screen.
            loadRecommendationsAsync()
        }
    }

    /**
     * Used for a 404 response. The hidden-ad toggle's string picks the unavailable layout and is
     * kept for recommendation analytics. isLoadFail stays false because the unavailable state has
     * its own screen, and fallback recommendations are then loaded.
     */
    fun handleAdvertUnavailable() {
        val variant = featureToggleProvider.getStringValue(
            FeatureToggle.PostHog.HiddenAdRecommendations
        )
        hiddenAdVariant = variant
        updateUiState(
            uiState.copy(
                isLoading = false,
                isLoadFail = false,
                advertUnavailable = UnavailableAdvertType.fromVariant(variant),
            )
        )
        loadFallbackRecommendationsAsync()
    }

    /**
     * A failed request ends quietly and leaves the state as it was. Otherwise duplicate ids are
     * removed, keeping the first of each (for example ids [3, 5, 3] give [3, 5]), the list is
     * published as complete, and the session is logged with the fixed hidden-ad source.
     */
    fun loadFallbackRecommendationsAsync() {
        launch {
            val result = try {
                advertInteractor.liteAdRecommendationsAsync(advertId)
            } catch (e: Exception) {
                return@launch
            }
            try {

                val uniqueResult = result
                    .distinctBy { it.id }

                // Marks the list as fully loaded and advances the page counter, so the end-reached
                // guard in loadMoreRecommendation stops further changes.
                updateUiState(
                    uiState.copy(
                        recommendations = uniqueResult.toPersistentList(),
                        nextPageRecommendation = uiState.nextPageRecommendation + 1,
                        isEndReachedRecommendations = true,
                    )
                )
                onRecommendationsLoaded(uniqueResult, sourceOverride = "hidden_ad_404")
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    /**
     * Same flow as the fallback loader but on IO. The state update is under the instance lock, and
     * the session source comes from the adverts themselves.
     */
    fun loadRecommendationsAsync() {
        launch(dispatchers.io) {
            val result = try {
                advertInteractor.liteAdRecommendationsAsync(advertId)
            } catch (e: Exception) {
                return@launch
            }
            try {

                val uniqueResult = result
                    .distinctBy { it.id }

                // Locked because this coroutine can run at the same time as other IO updates to
                // uiState, such as the conversation and lead-review checks.
                synchronized(this@AdvertDetailRedesignViewModel) {
                    updateUiState(
                        uiState.copy(
                            recommendations = uniqueResult.toPersistentList(),
                            nextPageRecommendation = uiState.nextPageRecommendation + 1,
                            isEndReachedRecommendations = true,
                        )
                    )
                }
                // Called outside the lock; it only touches the session holder and analytics.
                onRecommendationsLoaded(uniqueResult)
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    /**
     * Any failure ends silently. On success the leadId is written into every empty-reviews block
     * under the instance lock, so a later leave-review click carries it.
     */
    fun refreshLeadReviewAsync() {
        launch(dispatchers.io) {
            val leadReview = try {
                repository.getAdvertLeadReview(advertId)
            } catch (e: Throwable) {
                return@launch
            }
            val leadId = leadReview.leadId
            synchronized(this@AdvertDetailRedesignViewModel) {
                val updated = uiState.blocks.map { block ->
                    when (block) {
                        is AdvertDetailViewTypeItem.AdvertReviewsEmptyBlock ->
                            block.copy(state = block.state.copy(leadId = leadId))
                        else -> block
                    }
                }
                updateUiState(uiState.copy(blocks = updated))
            }
        }
    }

    /**
     * A 404 means the advert is gone and shows the unavailable screen; other errors show the
     * failed state. resetLoadingState still runs afterwards through loadContent's finallyBlock.
     */
    private fun handleAdvertLoadError(throwable: Throwable) {
        if (throwable is HttpException && throwable.code() == 404) {
            handleAdvertUnavailable()
            return
        }
        updateUiState(
            uiState.copy(
                isLoading = false,
                isLoadFail = true,
            )
        )
    }

    /**
     * Clears only isLoading, so a failed or unavailable state set just before it stays in place.
     */
    private fun resetLoadingState() {
        updateUiState(uiState.copy(isLoading = false))
    }

    /**
     * Wraps handleTranslationError so it can be passed as a function reference to launch's
     * onError.
     */
    private fun onTranslationError(throwable: Throwable) {
        handleTranslationError(throwable)
    }

    /**
     * Once isEndReachedRecommendations is true, further calls return without changing state.
     */
    fun loadMoreRecommendation() {
        if (uiState.isEndReachedRecommendations) return
        updateUiState(uiState.copy(isEndReachedRecommendations = true))
    }

    /**
     * Applies the flag to every features block; other blocks are reused unchanged.
     */
    fun updateFeatureBlockExpanded(isExpanded: Boolean) {
        val updatedBlocks = uiState.blocks.map { block ->
            when (block) {
                is AdvertDetailViewTypeItem.FeaturesAdvertBlock -> {
                    AdvertDetailViewTypeItem.FeaturesAdvertBlock(block.state.copy(isExpanded = isExpanded))
                }
                else -> block
            }
        }
        updateUiState(uiState.copy(blocks = updatedBlocks))
    }

    /**
     * Same as the features toggle, for IMEI blocks.
     */
    fun updateImeiBlockExpanded(isExpanded: Boolean) {
        val updatedBlocks = uiState.blocks.map { block ->
            when (block) {
                is AdvertDetailViewTypeItem.ImeiAdvertBlock -> {
                    AdvertDetailViewTypeItem.ImeiAdvertBlock(block.state.copy(isExpanded = isExpanded))
                }
                else -> block
            }
        }
        updateUiState(uiState.copy(blocks = updatedBlocks))
    }

    /**
     * Stores a loaded translation. An existing entry for the language gets the new text. With no
     * entry, takeIf yields null and a new entry is appended, using the code as its name. For
     * example, entries [ru] with code "en" gives [ru, en]. The loader is turned off in the same
     * update.
     */
    fun updateDescriptionTranslationLoaded(
        languageCode: String,
        text: String,
    ) {
        val updatedBlocks = uiState.blocks.map { block ->
            when (block) {
                is AdvertDetailViewTypeItem.DescriptionAdvertBlock -> {
                    val state = block.state
                    AdvertDetailViewTypeItem.DescriptionAdvertBlock(
                        state.copy(
                            translations = state.translations.map { translation ->
                                if (translation.code == languageCode) {
                                    translation.copy(text = text)
                                } else {
                                    translation
                                }
                            }.takeIf { list -> list.any { it.code == languageCode } }
                                ?: (state.translations + LanguageOptionState(code = languageCode, languageName = languageCode, text = text)),
                            isLoadingTranslation = false,
                        )
                    )
                }
                else -> block
            }
        }
        updateUiState(uiState.copy(blocks = updatedBlocks))
    }

	/**
	 * Any error clears the chosen language and the translation loader in the description block. A
	 * message is shown only when it is non-empty; other errors fall back to an empty string.
	 */
	fun handleTranslationError(throwable: Throwable) {
		val message = when (throwable) {
			is TranslationException -> throwable.message
			else -> throwable.toMessage(resourcesProvider, "")
		}

		updateUiState(
			uiState.copy(
				blocks = uiState.blocks.map { block ->
					if (block is AdvertDetailViewTypeItem.DescriptionAdvertBlock) {
						AdvertDetailViewTypeItem.DescriptionAdvertBlock(
							block.state.copy(
								currentLanguage = null,
								isLoadingTranslation = false
							)
						)
					} else {
						block
					}
				}
			)
		)

		if (message.isNotEmpty()) {
			sendStateToUi(AdvertDetailRedesignState.Effect.ShowTranslationError(message))
		}
	}

	/**
	 * Sets the same expanded flag on every description block.
	 */
	fun updateDescriptionExpanded(isExpanded: Boolean) {
		val blocks = uiState.blocks.map {
			if (it is AdvertDetailViewTypeItem.DescriptionAdvertBlock) {
				AdvertDetailViewTypeItem.DescriptionAdvertBlock(it.state.copy(isExpanded = isExpanded))
			} else {
				it
			}
		}
		updateUiState(uiState.copy(blocks = blocks))
	}

	/**
	 * The field is assigned before the state is sent, so code that reads uiState while the UI
	 * handles this emission sees the new value.
	 */
	fun updateUiState(uiState: AdvertDetailRedesignState.UiState) {
		this.uiState = uiState
		sendStateToUi(uiState)
	}

	/**
	 * A non-job advert returns the same list; otherwise each seller block is copied with isJob
	 * set.
	 */
	fun applyJobFlagToSeller(
		blocks: List<AdvertDetailViewTypeItem>,
		isJobAdvert: Boolean
	): List<AdvertDetailViewTypeItem> {
		if (!isJobAdvert) return blocks
		return blocks.map { item ->
			if (item is AdvertDetailViewTypeItem.AdvertSellerBlock) {
				item.copy(state = item.state.copy(isJob = true))
			} else {
				item
			}
		}
	}

	/**
	 * Logging happens only when the ad is in the current list. The viewed mark is applied after
	 * 2000 ms, while the detail screen opens at once. The list is captured before the delay, so
	 * the delayed update writes that snapshot.
	 */
	fun handleRecommendationItemClick(liteAdId: Int) {
		val clickedAd = uiState.recommendations.firstOrNull { it.id == liteAdId }
		clickedAd?.let {
			eventTracker.logEvent(
				Event.AdvertClick(Analytics.Page.ADVERT, it.id, it.category),
				AnalyticsType.ANALYTICS3
			)
			eventTracker.logEvent(Event.AdScreenRecommendationClick, AnalyticsType.DEFAULT)
			logRecommendationClicked(it)
		}

		val updatedRecommendations = uiState.recommendations.map {
			if (it.id == liteAdId) {
				it.cloneAd().apply { viewed = true }
			} else {
				it
			}
		}

		delayInUi(delayMillis = 2000) {
			updateUiState(uiState.copy(recommendations = updatedRecommendations.toPersistentList()))
		}

		sendStateToUi(AdvertDetailRedesignState.Effect.OpenAdvertDetail(liteAdId))
	}

	/**
	 * -1 marks a missing profile in the event. The effect opens the statistics screen for the
	 * current advert id.
	 */
	private fun handleAskWireAnalysisClick() {
		val profileId = ProfileCache.getInstance().getProfile()?.id ?: -1

		eventTracker.logEvent(
			Event.AdMarketAnalysisClick(
				advertId = uiState.advertId,
				priceAd = uiState.price,
				currency = uiState.currencyId,
				adCategory = uiState.rubricId,
				userId = profileId
			),
			AnalyticsType.FIREBASE
		)

		sendStateToUi(AdvertDetailRedesignState.Effect.ShowRealEstateStatistic(uiState.advertId))
	}

	/**
	 * Same analytics pattern as the market analysis click; the effect also carries the advert
	 * coordinates, which can be null.
	 */
	private fun handleAskWireTopClick() {
		val profileId = ProfileCache.getInstance().getProfile()?.id ?: -1

		eventTracker.logEvent(
			Event.AdTopDealsClick(
				advertId = uiState.advertId,
				priceAd = uiState.price,
				currency = uiState.currencyId,
				adCategory = uiState.rubricId,
				userId = profileId
			),
			AnalyticsType.FIREBASE
		)

		sendStateToUi(AdvertDetailRedesignState.Effect.ShowSimilarDeals(uiState.advertId, uiState.advertCoordinates))
	}

	/**
	 * Two share events go to different analytics types before the share effect, which carries the
	 * link from the loaded response.
	 */
	fun handleShareClick() {
		eventTracker.logEvent(
			Event.Share(
				uiState.advertId.toString(),
				uiState.authorId.toString()
			),
			AnalyticsType.MINDBOX
		)

		eventTracker.logEvent(
			Event.ShareAdvert(Analytics.Page.ADVERT, uiState.advertId, uiState.rubricId),
			AnalyticsType.ANALYTICS2
		)

		sendStateToUi(AdvertDetailRedesignState.Effect.OnShareAdvert(uiState.shareLink))
	}

	/**
	 * The favourite is logged only when an item is added. The new state is written to storage
	 * first, and only then is the list updated under the instance lock, so the UI changes after
	 * the write succeeds.
	 */
	fun handleRecommendationFavoriteClick(liteAdId: Int, isChecked: Boolean) {
		if (isChecked) {
			logRecommendationFavoriteFromList(liteAdId)
		}
		launch(dispatchers.io) {
			liteAdInteractor.updateFavoriteStateAsync(isChecked, intArrayOf(liteAdId))
			synchronized(this@AdvertDetailRedesignViewModel) {
				val updatedRecommendations = uiState.recommendations.map {
					if (it.id == liteAdId) {
						it.cloneAd().apply { favorite = isChecked }
					} else {
						it
					}
				}.toPersistentList()

				updateUiState(uiState.copy(recommendations = updatedRecommendations))
			}
		}
	}

	/**
	 * Flips the favourite at once, so the UI updates before the server answers. The result effect
	 * uses the constructor id, while the request uses uiState.advertId. On error the flag goes
	 * back to wasFavorite. For example, false becomes true now and returns to false if the request
	 * fails.
	 */
	fun handleFavoriteClick() {
		val wasFavorite = uiState.isFavorite
		val advertId = uiState.advertId

		if (!wasFavorite) {
			eventTracker.logEvent(
				Event.AddFavoriteAdvert(Analytics.Page.ADVERT, advertId, uiState.rubricId),
				AnalyticsType.ANALYTICS3
			)
			logSearchFavoriteAdded(advertId)
			logRecommendationFavoriteFromDetail(advertId)
		} else {
			eventTracker.logEvent(
				Event.DeleteFavoriteAdvert(Analytics.Page.ADVERT, advertId, uiState.rubricId),
				AnalyticsType.ANALYTICS3
			)
		}

		updateUiState(uiState.copy(isFavorite = !wasFavorite))

		sendStateToUi(
			AdvertDetailRedesignState.Effect.FavoriteChangedResult(
				this.advertId,
				!wasFavorite
			)
		)

		launch(
			dispatchers.io,
			onError = { updateUiState(uiState.copy(isFavorite = wasFavorite)) }
		) {
			liteAdInteractor.updateFavoriteStateAsync(!wasFavorite, intArrayOf(uiState.advertId))

			updateUiState(uiState.copy(isFavorite = !wasFavorite))
		}
	}

    private fun handleComplainClick() {
        // The complaint button shows its loader until the claim list arrives or fails.
        updateUiState(uiState.copy(isLoadingComplain = true))
        launch(
            context = dispatchers.io,
            finallyBlock = {
                updateUiState(uiState.copy(isLoadingComplain = false))
            }
        ) {
            // The claim list is sent as an effect for the bottom dialog; the loader clears in
            // finallyBlock whether or not the request succeeds.
            val list = claimRepository.getClaims()
            sendStateToUi(AdvertDetailRedesignState.Effect.ShowComplainBottomDialog(list))
        }
    }

    /**
     * The claim is sent first. The analytics event and the success dialog follow only if sending
     * did not throw, and the loader clears in finallyBlock either way.
     */
    fun handleComplainSend(reason: String, claim: Claim) {
        updateUiState(uiState.copy(isLoadingComplain = true))
        launch(
            context = dispatchers.io,
            finallyBlock = {
                updateUiState(uiState.copy(isLoadingComplain = false))
            }
        ) {
            claimRepository.sendClaim(uiState.advertId, reason, claim)
            eventTracker.logEvent(
                event = Event.SendComplain(
                    page = Analytics.Page.ADVERT,
                    advertId = uiState.advertId,
                    adCategory = uiState.rubricId,
                    reason = reason
                ),
                type = AnalyticsType.ANALYTICS3
            )
            sendStateToUi(AdvertDetailRedesignState.Effect.ShowSendComplainSuccessDialog)
        }
    }

    /**
     * Logged once per instance; later scrolls in any block are ignored.
     */
    fun handleScrollingRight(blockName: String) {
        if (scrollRightEventSent) return
        scrollRightEventSent = true
        eventTracker.logEvent(
            event = Event.ScrollingRight(Analytics.Page.ADVERT, uiState.advertId, uiState.rubricId, blockName),
            type = AnalyticsType.ANALYTICS3
        )
    }

    /**
     * Logged once per instance, on the first downward scroll.
     */
    fun handleScrollingDown() {
        if (scrollDownEventSent) return
        scrollDownEventSent = true
        eventTracker.logEvent(
            event = Event.ScrollingDown(Analytics.Page.ADVERT, uiState.advertId, uiState.rubricId),
            type = AnalyticsType.ANALYTICS3
        )
    }

    /**
     * Joins the favourite with the search click context when the ad came from search. Here
     * requiresLogin comes from the sign-in preference, and a rubricId of 0 or less gives a null
     * category.
     */
    fun logSearchFavoriteAdded(adId: Int) {
        val clickCtx = searchSessionHolder.clickContext(adId)
        val inSearchSession = clickCtx != null
        val isAnonymous = !prefManager.isSingIn
        val searchId = clickCtx?.searchId
        val rank = clickCtx?.position
        val queryText = clickCtx?.queryText
        // Falls back to the advert's own rubric when the search click carries no category
        val categoryId =
            clickCtx?.categoryId ?: uiState.rubricId?.takeIf { it > 0 }
        eventTracker.logEvent(
            event = Event.SearchFavoriteAdded(
                advertId = adId,
                fromSearch = inSearchSession,
                requiresLogin = isAnonymous,
                searchId = searchId,
                position = rank,
                queryText = queryText,
                categoryId = categoryId
            ),
            type = AnalyticsType.POST_HOG
        )
    }

    /**
     * Maps the channel to an analytics contact type and returns for UNKNOWN. Here requiresLogin
     * comes from whether a profile is cached, not from the sign-in preference. The time since
     * search is, for example, 5000 when the search began 5000 ms ago.
     */
    fun logSearchContactInitiated(adId: Int, channel: ContactChannelType) {
        val contactType = when (channel) {
            ContactChannelType.CALL -> "phone_show"
            ContactChannelType.WHATSAPP -> "whatsapp"
            ContactChannelType.CHAT -> "message"
            ContactChannelType.CV -> "cv_form"
            ContactChannelType.EMAIL -> "email"
            ContactChannelType.UNKNOWN -> return
        }

        val clickCtx = searchSessionHolder.clickContext(adId)
        val profile = ProfileCache.getInstance().getProfile()
        val inSearchSession = clickCtx != null
        val isAnonymous = profile == null
        // Negative durations are dropped
        val timeSinceSearchMs = clickCtx?.let {
            (System.currentTimeMillis() - it.searchStartTimeMs).takeIf { value -> value >= 0 }
        }
        val categoryId =
            clickCtx?.categoryId ?: uiState.rubricId?.takeIf { it > 0 }
        eventTracker.logEvent(
            event = Event.SearchContactInitiated(
                advertId = adId,
                contactType = contactType,
                fromSearch = inSearchSession,
                requiresLogin = isAnonymous,
                searchId = clickCtx?.searchId,
                position = clickCtx?.position,
                timeFromSearchMs = timeSinceSearchMs,
                queryText = clickCtx?.queryText,
                categoryId = categoryId
            ),
            type = AnalyticsType.POST_HOG
        )
    }

    /**
     * Fixed scenario name used when starting the recommendation session.
     */
    fun getRecommendationScenario(): String {
        return "similar_adverts"
    }

    /**
     * Takes the source of the first advert when it is not blank, otherwise "default".
     */
    fun resolveRecommendationSource(adverts: List<LiteAd>): String {
        return adverts.firstOrNull()?.recombeeSource?.takeIf { it.isNotBlank() } ?: "default"
    }

    /**
     * Needs an active session and a known position for the ad, and logs only when markImpression
     * returns true. The hidden-ad variant is null for normally loaded adverts.
     */
    fun logRecommendationImpression(adId: Int) {
        val session = recommendationSessionHolder.current ?: return
        val index = recommendationSessionHolder.positionOf(adId) ?: return
        if (recommendationSessionHolder.markImpression(adId)) {
            eventTracker.logEvent(
                event = Event.RecommendationImpression(
                    recommendationId = session.recommendationId,
                    source = session.source,
                    scenario = session.scenario,
                    advertId = adId,
                    position = index,
                    variant = hiddenAdVariant
                ),
                type = AnalyticsType.POST_HOG
            )
        }
    }

    /**
     * Records the click in the session before logging. The time to click is counted from the
     * session start, and a negative value is dropped. A blank title is sent as null, and the price
     * is sent in plain, non-exponent form.
     */
    fun logRecommendationClicked(ad: LiteAd) {
        val session = recommendationSessionHolder.current ?: return
        val index = recommendationSessionHolder.positionOf(ad.id) ?: return
        recommendationSessionHolder.recordClick(ad.id, index)
        eventTracker.logEvent(
            event = Event.RecommendationClicked(
                recommendationId = session.recommendationId,
                source = session.source,
                scenario = session.scenario,
                advertId = ad.id,
                position = index,
                timeToClickMs = (System.currentTimeMillis() - session.startTimeMs)
                    .takeIf { it >= 0 },
                resultTitle = ad.title?.takeIf { it.isNotBlank() },
                resultPrice = ad.price?.toPlainString(),
                isPromoted = ad.isInTop || ad.isInPremium,
                variant = hiddenAdVariant
            ),
            type = AnalyticsType.POST_HOG
        )
    }

    /**
     * Logged for every contact, not only contacts on recommended ads. Without a click context,
     * fromRecommendation is false and the session fields are null.
     */
    fun logRecommendationContact(adId: Int, channel: ContactChannelType) {
        val contactType = when (channel) {
            ContactChannelType.CALL -> "phone_show"
            ContactChannelType.WHATSAPP -> "whatsapp"
            ContactChannelType.CHAT -> "message"
            ContactChannelType.CV -> "cv_form"
            ContactChannelType.EMAIL -> "email"
            ContactChannelType.UNKNOWN -> return
        }

        val clickContext = recommendationSessionHolder.clickContext(adId)
        val profile = ProfileCache.getInstance().getProfile()
        eventTracker.logEvent(
            event = Event.RecommendationContact(
                advertId = adId,
                contactType = contactType,
                fromRecommendation = clickContext != null,
                requiresLogin = profile == null,
                recommendationId = clickContext?.recommendationId,
                source = clickContext?.source,
                scenario = clickContext?.scenario,
                position = clickContext?.position,
                timeFromRecommendationMs = clickContext?.let {
                    (System.currentTimeMillis() - it.startTimeMs).takeIf { value -> value >= 0 }
                }
            ),
            type = AnalyticsType.POST_HOG
        )
    }

    /**
     * Needs an active session; the position can still be null when the ad was not among the stored
     * positions.
     */
    fun logRecommendationFavoriteFromList(adId: Int) {
        val session = recommendationSessionHolder.current ?: return
        eventTracker.logEvent(
            event = Event.RecommendationFavorite(
                advertId = adId,
                fromRecommendation = true,
                requiresLogin = !prefManager.isSingIn,
                recommendationId = session.recommendationId,
                source = session.source,
                scenario = session.scenario,
                position = recommendationSessionHolder.positionOf(adId)
            ),
            type = AnalyticsType.POST_HOG
        )
    }

    /**
     * Needs no active session; the fields come from the recorded click context, if there is one.
     */
    fun logRecommendationFavoriteFromDetail(adId: Int) {
        val clickCtx = recommendationSessionHolder.clickContext(adId)
        eventTracker.logEvent(
            event = Event.RecommendationFavorite(
                advertId = adId,
                fromRecommendation = clickCtx != null,
                requiresLogin = !prefManager.isSingIn,
                recommendationId = clickCtx?.recommendationId,
                source = clickCtx?.source,
                scenario = clickCtx?.scenario,
                position = clickCtx?.position
            ),
            type = AnalyticsType.POST_HOG
        )
    }

    /** An HTTP 401: the session is gone and the user must sign in again. */
    private fun Throwable.isAuthorizeError() = this is HttpException && code() == 401

    /**
     * Creates the view model from the three per-screen values: advert id, preview flag and the
     * request to open reviews.
     */
    interface Factory {

        fun create(advertId: Int, isPreview: Boolean, openReviews: Boolean): AdvertDetailRedesignViewModel
    }
}
