package tj.somon.somontj.di.module

import android.content.Context
import android.content.SharedPreferences

import co.touchlab.kermit.Logger

import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.featuretoggles.isExperimentEnabled
import com.syverix.inappwebview.ui.platform.InAppWebViewUtils
import com.syverix.stories.data.di.StoriesDataComponent
import com.syverix.stories.data.di.create
import com.syverix.stories.data.network.StoriesNetworkConfig
import com.syverix.stories.data.storage.StoriesCacheStorage
import com.syverix.stories.data.storage.StoriesViewedStorage
import com.syverix.stories.domain.analytics.StoriesAnalyticsTracker
import com.syverix.stories.domain.model.StoriesConfig
import com.syverix.stories.domain.model.StoriesData
import com.syverix.stories.domain.model.StoriesUiTexts
import com.syverix.stories.domain.model.StoryItem
import com.syverix.stories.domain.model.StorySlideItem
import com.syverix.stories.domain.repository.PromoStoriesRepository
import com.syverix.stories.domain.repository.StoriesRepository
import com.syverix.stories.ui.StoryDeepLinkChecker
import com.syverix.stories.ui.carousel.StoriesFeatureFlagProvider
import com.syverix.stories.ui.di.StoriesUiComponent
import com.syverix.stories.ui.di.create

import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

import okhttp3.OkHttpClient

import timber.log.Timber

import tj.somon.somontj.deeplink.registry.StoriesDeepLinkResolver
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.StoriesAnalyticsTrackerImpl
import tj.somon.somontj.ui.home.StoriesDeepLinkRoute
import tj.somon.somontj.ui.home.resolveStoriesDeepLink

/**
 * Provides dependencies for the KMP Stories framework:
 * - [StoriesDataComponent] (DI graph with Ktor HttpClient, repository, API)
 * - [StoriesViewedStorage] (SharedPreferences-backed viewed IDs persistence)
 * - [StoriesCacheStorage] (SharedPreferences-backed cache of stories data)
 * - [StoriesUiComponent] (DI graph with ViewModel, analytics)
 * - [StoriesFeatureFlagProvider] (PostHog feature flag check)
 * - [StoriesAnalyticsTracker] (bridges EventTracker → KMP analytics)
 * - [StoriesRepository] (delegates from StoriesDataComponent)
 *
 * The injected OkHttpClient is used as the preconfigured Ktor engine.
 * ContentNegotiation and Logging are installed on the Ktor client itself.
 */
@Module
object KmpStoriesModule {

    /**
     * Shared JSON configuration for the stories API.
     * `ignoreUnknownKeys` tolerates fields added on the server.
     */
    val storiesJson: Json by lazy {
        // isLenient accepts malformed JSON such as unquoted keys and strings. coerceInputValues
        // replaces a null or unknown enum value with the property's default, when the property is
        // non-nullable and has one.
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }
    }

    /**
     * Creates the DI component for the Stories data layer.
     */
    @Provides
    fun provideStoriesDataComponent(
        okHttpClient: okhttp3.OkHttpClient,
        storiesViewedStorage: StoriesViewedStorage,
        storiesCacheStorage: StoriesCacheStorage,
    ): StoriesDataComponent {
        // The injected OkHttpClient is the engine, so its interceptors, timeouts and connection
        // pool also serve stories requests.
        val ktorHttpClient = HttpClient(OkHttp) {
            engine {
                preconfigured = okHttpClient
            }
            // Non-2xx responses are thrown as exceptions.
            expectSuccess = true

            // Bodies are decoded with storiesJson, so the tolerant settings above apply to every
            // stories response.
            install(ContentNegotiation) {
                json(storiesJson)
            }

            // Ktor log lines go to Kermit under the "KtorStories" tag. The message lambda is only
            // evaluated when Kermit's debug level is enabled.
            install(Logging) {
                logger = object : io.ktor.client.plugins.logging.Logger {
                    override fun log(message: String) {
                        Logger.d("KtorStories") { message }
                    }
                }
                // BODY logs the request and response lines together with their bodies.
                level = LogLevel.BODY
            }
        }

        // Stories service lives on a separate domain
        val storiesBaseUrl = AppCustomization.getServiceUrl("https://stories.service.example")
        val networkConfig = StoriesNetworkConfig(
            baseUrl = storiesBaseUrl.trimEnd('/') + "/",
            showcase = "bz",
        )

        // The generated create extension builds the component from these four inputs. A new
        // instance is built on each provide call, because nothing here is scoped.
        return StoriesDataComponent::class.create(
            httpClient = ktorHttpClient,
            networkConfig = networkConfig,
            viewedStorage = storiesViewedStorage,
            cacheStorage = storiesCacheStorage,
        )
    }

    /**
     * Android [SharedPreferences]-backed viewed stories storage.
     *
     * Uses a dedicated preferences file ("stories_viewed") so it doesn't
     * collide with other app preferences.
     */
    @Provides
    fun provideStoriesViewedStorage(
        context: Context,
    ): StoriesViewedStorage {
        // The dedicated file keeps viewed IDs apart from the cache file. Clearing one does not
        // touch the other.
        val prefs = context.getSharedPreferences("stories_viewed", Context.MODE_PRIVATE)
        return SharedPrefsStoriesViewedStorage(prefs)
    }

    /**
     * Android [SharedPreferences]-backed stories cache storage.
     *
     * Uses a dedicated preferences file ("stories_cache").
     */
    @Provides
    fun provideStoriesCacheStorage(
        context: Context,
    ): StoriesCacheStorage {
        // The cache has its own file, so wiping cached stories leaves viewed IDs intact.
        val prefs = context.getSharedPreferences("stories_cache", Context.MODE_PRIVATE)
        return SharedPrefsStoriesCacheStorage(prefs)
    }

    /**
     * Provides the stories data layer [StoriesRepository].
     *
     * Delegates to the [StoriesDataComponent].
     */
    @Provides
    fun provideStoriesRepository(
        dataComponent: StoriesDataComponent,
    ): StoriesRepository = dataComponent.storiesRepository

    /**
     * Provides the promo stories data layer [PromoStoriesRepository].
     *
     * Delegates to the [StoriesDataComponent], matching the pattern
     * from [provideStoriesRepository].
     */
    @Provides
    fun providePromoStoriesRepository(
        dataComponent: StoriesDataComponent,
    ): PromoStoriesRepository = dataComponent.promoStoriesRepository

    /**
     * Provides a [StoriesFeatureFlagProvider] that checks the PostHog
     * stories carousel experiment through [FeatureToggleProvider].
     */
    @Provides
    fun provideStoriesFeatureFlagProvider(
        featureToggleProvider: FeatureToggleProvider,
    ): StoriesFeatureFlagProvider {
        // The experiment is checked on every isStoriesEnabled call, not once at provision time. A
        // later flag change is seen without rebuilding the provider.
        return object : StoriesFeatureFlagProvider {
            override fun isStoriesEnabled(): Boolean =
                featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.StoriesCarousel)
        }
    }

    /**
     * Provides a [StoriesAnalyticsTracker] that bridges into the app's
     * existing [EventTracker].
     */
    @Provides
    fun provideStoriesAnalyticsTracker(
        eventTracker: EventTracker,
    ): StoriesAnalyticsTracker {
        // This adapts the app's EventTracker to the stories analytics interface.
        return StoriesAnalyticsTrackerImpl(eventTracker)
    }

    /**
     * Repository used in debug mode: returns hardcoded stories immediately
     * without network calls; all other calls go to [delegate].
     */
    class DebugStoriesRepositoryWrapper : StoriesRepository {
        /**
         * This must be assigned before any method except getStories is called. Otherwise access
         * throws UninitializedPropertyAccessException.
         */
        lateinit var delegate: StoriesRepository

        /**
         * This always succeeds with the same stub data. It never touches delegate or the network,
         * so the cache and its timestamp stay as they were.
         */
        override suspend fun getStories(): Result<StoriesData> {
            Timber.d("Debug: returning stub stories data immediately")
            return Result.success(debugStoriesData())
        }

        /**
         * Cache reads still go to delegate, so they can differ from what getStories returns.
         */
        override suspend fun getCachedStories(): StoriesData? = delegate.getCachedStories()

        override suspend fun getCacheTimestampMs(): Long? = delegate.getCacheTimestampMs()

        /**
         * Viewed state is real even in debug mode. The stub IDs "debug_1".."debug_5" are persisted
         * through delegate.
         */
        override suspend fun markStoryViewed(storyId: String) =
            delegate.markStoryViewed(storyId)

        override suspend fun getViewedStoryIds(): Set<String> =
            delegate.getViewedStoryIds()

        // Stub data for debug mode with lc:// deep links so deep link
        // navigation can be tested without a live API server.
        fun debugStoriesData(): StoriesData = StoriesData(
            stories = listOf(
                StoryItem(
                    id = "debug_1",
                    title = "Весенняя акция",
                    previewImageUrl = "https://picsum.photos/seed/story1/144/144",
                    sortOrder = 1,
                    slides = listOf(
                        StorySlideItem(
                            mediaUrl = "https://picsum.photos/seed/slide1a/1080/1920",
                            mediaType = "image",
                            posterUrl = null,
                            overlayText = "Скидка 30% на продвижение",
                            ctaText = "Купить пакет",
                            ctaDeeplink = "lc://packages/",
                            durationSec = 5,
                        ),
                        StorySlideItem(
                            mediaUrl = "https://picsum.photos/seed/slide1b/1080/1920",
                            mediaType = "image",
                            posterUrl = null,
                            overlayText = "Успейте воспользоваться!",
                            ctaText = "Подать объявление",
                            ctaDeeplink = "lc://postAd/",
                            durationSec = 5,
                        ),
                    ),
                ),
                StoryItem(
                    id = "debug_2",
                    title = "Мои объявления",
                    previewImageUrl = "https://picsum.photos/seed/story2/144/144",
                    sortOrder = 2,
                    slides = listOf(
                        StorySlideItem(
                            mediaUrl = "https://picsum.photos/seed/slide2a/1080/1920",
                            mediaType = "image",
                            posterUrl = null,
                            overlayText = "Управляйте объявлениями",
                            ctaText = "Мои объявления",
                            ctaDeeplink = "lc://myAds/",
                            durationSec = 5,
                        ),
                    ),
                ),
                StoryItem(
                    id = "debug_3",
                    title = "Настройки",
                    previewImageUrl = "https://picsum.photos/seed/story3/144/144",
                    sortOrder = 3,
                    slides = listOf(
                        StorySlideItem(
                            mediaUrl = "https://picsum.photos/seed/slide3a/1080/1920",
                            mediaType = "image",
                            posterUrl = null,
                            overlayText = "Настройте приложение под себя",
                            ctaText = "Настройки",
                            ctaDeeplink = "lc://settings/",
                            durationSec = 5,
                        ),
                    ),
                ),
                StoryItem(
                    id = "debug_4",
                    title = "Сообщения",
                    previewImageUrl = "https://picsum.photos/seed/story4/144/144",
                    sortOrder = 4,
                    slides = listOf(
                        StorySlideItem(
                            mediaUrl = "https://picsum.photos/seed/slide4a/1080/1920",
                            mediaType = "image",
                            posterUrl = null,
                            overlayText = "Проверьте входящие",
                            ctaText = "Сообщения",
                            ctaDeeplink = "lc://messages",
                            durationSec = 5,
                        ),
                        StorySlideItem(
                            mediaUrl = "https://picsum.photos/seed/slide4b/1080/1920",
                            mediaType = "image",
                            posterUrl = null,
                            overlayText = "Быстрая связь с продавцами",
                            ctaText = null,
                            ctaDeeplink = null,
                            durationSec = 5,
                        ),
                    ),
                ),
                StoryItem(
                    id = "debug_5",
                    title = "Оплата",
                    previewImageUrl = "https://picsum.photos/seed/story5/144/144",
                    sortOrder = 5,
                    slides = listOf(
                        StorySlideItem(
                            mediaUrl = "https://picsum.photos/seed/slide5a/1080/1920",
                            mediaType = "image",
                            posterUrl = null,
                            overlayText = "История платежей",
                            ctaText = "Платежи",
                            ctaDeeplink = "lc://payments/",
                            durationSec = 5,
                        ),
                    ),
                ),
            ),
            uiTexts = StoriesUiTexts(
                storiesCarouselLabel = "Stories, {count} элементов",
                storiesLoading = "Загрузка Stories",
                storyViewerLabel = "Просмотр сторис {title}",
                storyProgressLabel = "Слайд {current} из {total}",
                storyCloseLabel = "Закрыть",
                storyLoadError = "Не удалось загрузить контент",
                storyViewedLabel = "просмотрено",
                storyUnviewedLabel = "не просмотрено",
            ),
            config = StoriesConfig(
                defaultSlideDurationSec = 5,
                cacheTtlSec = 300,
            ),
        )
    }

    /**
     * Provides the Stories UI DI component.
     *
     * @param storiesRepository KMP stories data layer repository.
     * @param promoStoriesRepository KMP promo stories data layer repository.
     * @param featureFlagProvider PostHog feature flag provider.
     * @param analyticsTracker KMP analytics tracker bridged to app's EventTracker.
     * @param storiesDeepLinkChecker checker for links that the app can handle itself.
     */
    @Provides
    fun provideStoriesUiComponent(
        storiesRepository: StoriesRepository,
        promoStoriesRepository: PromoStoriesRepository,
        featureFlagProvider: StoriesFeatureFlagProvider,
        analyticsTracker: StoriesAnalyticsTracker,
        storiesDeepLinkChecker: StoryDeepLinkChecker,
    ): StoriesUiComponent {
        // project has the same value as showcase in the data layer's network config.
        return StoriesUiComponent::class.create(
            storiesRepository = storiesRepository,
            promoStoriesRepository = promoStoriesRepository,
            featureFlagProvider = featureFlagProvider,
            analyticsTracker = analyticsTracker,
            deepLinkChecker = storiesDeepLinkChecker,
            project = "bz",
        )
    }

    /**
     * Provides a [StoryDeepLinkChecker] that checks whether a URL
     * can be handled by the app.
     *
     * External URLs are first routed by [resolveStoriesDeepLink]; URLs that
     * are not external are checked with [StoriesDeepLinkResolver.resolve].
     */
    @Provides
    fun provideStoryDeepLinkChecker(): StoryDeepLinkChecker {
        // The checker returns true only when the app can open the URL, either in the in-app web
        // view or through a native route.
        return StoryDeepLinkChecker { url ->
            // 1) Try external URL resolution
            val externalRoute = resolveStoriesDeepLink(
                deepLink = url,
                extractBlogUrl = InAppWebViewUtils::getLink,
                isValidUrl = InAppWebViewUtils::isValidUrl,
            )
            // Both sides of the check happen in a fixed order. External resolution decides first,
            // and only NotExternal falls through to the native resolver.
            if (externalRoute is StoriesDeepLinkRoute.ExternalWebView) {
                // Opened in the in-app web view
                true
            } else if (externalRoute == StoriesDeepLinkRoute.RejectedExternal) {
                // Rejected external link
                false
            } else if (externalRoute != StoriesDeepLinkRoute.NotExternal) {
                // Any route other than the three handled here throws. A new StoriesDeepLinkRoute
                // subtype must get its own branch.
                throw NoWhenBranchMatchedException()
            } else {
                // 2) Not an external URL — native deep link (lc://...)
                //    or unknown scheme. Check with the full resolver.
                val deepLinkRoute = StoriesDeepLinkResolver.resolve(url)
                deepLinkRoute != null
            }
        }
    }
}
