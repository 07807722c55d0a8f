/*
 * Builds the Groupie items for an ad listing by overriding the create hooks of its base listing
 * fragment. Each ad becomes a row chosen by its view type, a gallery block with click, scroll and
 * impression analytics, or a native or banner ad slot that is cached per ad id. Three experiment
 * flags are read lazily and then reused. Two impression trackers and a set of seen gallery ids
 * hold deduplication state that onNewSearchSession clears.
 */
package tj.somon.somontj.ui.listing

import android.os.Bundle
import androidx.core.view.isVisible
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.syverix.domain.ad.toVacancyItem
import com.syverix.domain.ad.toWidgetNewProjectItem
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.isExperimentEnabled
import com.xwray.groupie.Group
import dagger.hilt.android.AndroidEntryPoint
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.fetchWithLog
import tj.somon.somontj.newproject.presentation.NewCategoriesStartType
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.ui.listing.adapter.GalleryGroupieItem
import tj.somon.somontj.ui.listing.adapter.GridAdvertItem
import tj.somon.somontj.ui.listing.adapter.GridVacancyAdvertItem
import tj.somon.somontj.ui.listing.adapter.ItemConfig
import tj.somon.somontj.ui.listing.adapter.LineAdvertItem
import tj.somon.somontj.ui.listing.adapter.SubscriptionBannerItem
import tj.somon.somontj.ui.listing.google.BannerAdViewModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdVacancyItem
import tj.somon.somontj.ui.listing.viewmodel.LineAdVacancyModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluation
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluationModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetNewProject
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetNewProjectModel
import tj.somon.somontj.ui.listing.yandex.NativeAdGroupieItem
import tj.somon.somontj.ui.listing.yandex.NativeAdPremiumGroupieItemv2
import tj.somon.somontj.ui.recommendation.RecommendationDialogFragment
import tj.somon.somontj.utils.AppSettings

@AndroidEntryPoint
class LineListingFragment : Hilt_LineListingFragment() {

    /**
     * Lazy, so the experiment is checked on first use and the result is kept for the fragment's
     * lifetime; the trackers below get their own lambdas instead of this cached value.
     */
    private val socialProofInTest: Boolean by lazy {
        featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.SocialProofBadges)
    }

    /**
     * Also cached after first access; the items' noReviewsArm lambdas return this fixed value
     * rather than querying the toggle again.
     */
    private val noReviewsInTest: Boolean by lazy {
        featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.NoReviewsListingBanner)
    }

    private val socialProofTracker by lazy {
        SocialProofImpressionTracker(eventTracker) {
            featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.SocialProofBadges)
        }
    }

    /** Ad ids whose gallery card impression was already logged; cleared on a new search session. */
    private val galleryImpressionSeen = HashSet<Int>()

    /**
     * Resetting all three deduplication stores means impressions from the previous session no
     * longer suppress logging in the new one.
     */
    override fun onNewSearchSession() {
        // Forget the impressions tracked so far.
        socialProofTracker.reset()
        // After clearing, galleryImpressionSeen.add returns true again for ids already logged, so
        // ad 42 is logged once per search session rather than once per fragment.
        galleryImpressionSeen.clear()
        noReviewsBannerTracker.reset()
    }

    /**
     * Declared after onNewSearchSession but lazy, so the reset call there simply creates the
     * tracker if it was never used.
     */
    private val noReviewsBannerTracker by lazy {
        NoReviewsBannerTracker(eventTracker) {
            featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.NoReviewsListingBanner)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including recreation after a configuration change.
        Firebase.remoteConfig.fetchWithLog()
    }

    /**
     * Keyed by ad id; entries are never removed here, so a rebuilt list gets back the same native
     * ad Group instead of a new ad view.
     */
    private val nativeMap = mutableMapOf<Int, Group>()

    /**
     * Returns null when adsInteractor has no gallery for this ad id. Otherwise the four lambdas
     * handle, in order, a card tap, a gallery-level action, a right scroll and a card impression.
     */
    override fun createGallery(aAdCategory: Category?, ad: LiteAd): Group? {
        return adsInteractor.getGalley(ad.id)?.let {
            GalleryGroupieItem(
                it,
                true,
                { gallery, clickAd ->
                    eventTracker.logEvent(
                        Event.CustomListingBlock(
                            ProfileCache.getInstance().profile?.id ?: -1,
                            aAdCategory?.id ?: -1
                        )
                    )

                    // Position of the tapped ad inside the gallery, 0 if not found.
                    eventTracker.logEvent(
                        Event.GalleryCardTap(
                            galleryId = gallery.id,
                            advertId = clickAd.id,
                            position = gallery.adverts.indexOfFirst { it.id == clickAd.id }
                                .coerceAtLeast(0),
                            rating = clickAd.reviewsSummary?.averageRating?.takeIf { it > 0 },
                            page = Analytics.Page.LISTING,
                        ),
                        AnalyticsType.ANALYTICS3,
                    )
                    // If no listing callback is attached, the tap is only logged.
                    listingCallback?.onGalleryItemClicked(clickAd)
                },
                { gallery ->
                    eventTracker.logEvent(
                        Event.CustomListingBlock(
                            ProfileCache.getInstance().profile?.id ?: -1,
                            aAdCategory?.id ?: -1
                        )
                    )
                    // Checked before opensRecommendations, so a -999 category id always opens the
                    // new-building categories screen, whatever the recommendation flag says.
                    if (gallery.categoryId == -999) {
                        openScreenCallback?.invoke(
                            Screens.NewCategories(NewCategoriesStartType.NewBuilding, emptyList())
                        )
                    } else if (gallery.opensRecommendations) {
                        // Uses the activity's fragment manager, so this throws if the fragment is
                        // no longer attached when the lambda fires.
                        RecommendationDialogFragment.showRecommendationDialog(
                            requireActivity().supportFragmentManager,
                            gallery.title,
                            gallery.recommendationsUrl,
                            gallery.id
                        )
                    } else {
                        // The gallery URL is turned into a saved-search filter, and that filter
                        // opens a filtered listing titled after the gallery.
                        val filter = savedSearchInteractor.getFilterByRawQuery(gallery.galleryUrl)
                        openScreenCallback?.invoke(
                            Screens.FilteredListing(filter, screenTitle = gallery.title)
                        )
                    }
                },
                {
                    // Unlike the other events here, a missing category falls back to 0 rather than
                    // -1.
                    eventTracker.logEvent(
                        Event.ScrollingRight(
                            Analytics.Page.LISTING,
                            0,
                            aAdCategory?.id ?: 0,
                            it.title,
                        ),
                        AnalyticsType.ANALYTICS3,
                    )
                },
                { gallery, cardAd, position ->
                    // Logged only the first time an ad shows up in a gallery block (deduped by adId).
                    if (galleryImpressionSeen.add(cardAd.id)) {
                        // Because add returns false for an id already in the set, an ad shown in
                        // two galleries is logged only at the first gallery and position where it
                        // appears.
                        eventTracker.logEvent(
                            Event.GalleryCardImpression(
                                galleryId = gallery.id,
                                advertId = cardAd.id,
                                position = position,
                                rating = cardAd.reviewsSummary?.averageRating
                                    ?.takeIf { it > 0 },
                                page = Analytics.Page.LISTING,
                            ),
                            AnalyticsType.ANALYTICS3,
                        )
                    }
                },
            )
        }
    }

    /**
     * Returning null for UNDEFINED means ads with an unknown view type produce no row.
     */
    override fun createViewModel(category: Category?, liteAd: LiteAd): Group? {
        return when (ListingViewType.from(liteAd.viewType)) {
            ListingViewType.LIST, ListingViewType.GALLERY -> {
                // LIST and GALLERY share this line card. A new ItemConfig is built per item,
                // reading the Emongolia preference each time while reusing the cached experiment
                // flags.
                LineAdvertItem(
                    glideSyverix,
                    liteAd,
                    ItemConfig(
                        isEmongoliaEnabled = prefManager.isEmongoliaEnabled(),
                        socialProofInTest = socialProofInTest,
                        noReviewsArm = { noReviewsInTest },
                    ),
                    listingUICallback = listingCallback,
                    socialProofTracker = socialProofTracker,
                    reviewsBannerTracker = noReviewsBannerTracker,
                )
            }

            // Takes the same config and trackers as the line card, but no image loader is passed.
            ListingViewType.GRID -> {
                GridAdvertItem(
                    liteAd,
                    ItemConfig(
                        isEmongoliaEnabled = prefManager.isEmongoliaEnabled(),
                        socialProofInTest = socialProofInTest,
                        noReviewsArm = { noReviewsInTest },
                    ),
                    listingUICallback = listingCallback,
                    socialProofTracker = socialProofTracker,
                    reviewsBannerTracker = noReviewsBannerTracker,
                )
            }

            ListingViewType.JOB_LIST -> {
                // requireContext throws if the fragment is detached while items are being built.
                val vacancyItem = liteAd.toVacancyItem(requireContext())
                val model = LineAdVacancyModel(vacancyItem, liteAd)
                LineAdVacancyItem(model).withListingUICallBack(listingCallback)
            }

            ListingViewType.JOB_GRID -> {
                // The timezone is read again for every job grid item.
                val timezone = AppSettings.getTimezone()
                GridVacancyAdvertItem(
                    liteAd = liteAd,
                    timeZone = timezone,
                    listingUICallback = listingCallback
                )
            }

            ListingViewType.WIDGET_NEW_PROJECT -> {
                val projectItem = liteAd.toWidgetNewProjectItem()
                val model = LineAdWidgetNewProjectModel(projectItem, liteAd)
                LineAdWidgetNewProject(model).withListingUICallBack(listingCallback)
            }

            ListingViewType.WIDGET_HOME_EVALUATION -> {
                val model = LineAdWidgetHomeEvaluationModel(liteAd)
                // Gets the nullable context property, unlike the job row, which uses
                // requireContext.
                LineAdWidgetHomeEvaluation(context, model)
                    .withListingUICallBack(listingCallback)
            }

            ListingViewType.UNDEFINED -> {
                null
            }
        }
    }

    /**
     * A cache hit returns the existing group. A miss builds one: the GOOGLE_ADS build flag sends
     * every ad to a Google banner; otherwise job rubric ads come first, then premium or top ads,
     * then the rest. For example, a job ad that is also in top gets the plain native item.
     */
    override fun createNativeViewModel(liteAd: LiteAd): Group {
        return nativeMap[liteAd.id] ?: run {
            val result = if (BuildConfig.GOOGLE_ADS) {
                BannerAdViewModel(liteAd)
            } else when {
                // The boolean is true only when the ad's viewType equals the GRID value, which
                // selects the grid layout of the native item.
                liteAd.isJobRubric() -> NativeAdGroupieItem(liteAd, yandexAdManager, liteAd.viewType == ListingViewType.GRID.value)
                liteAd.isInPremium() || liteAd.isInTop() -> {
                    NativeAdPremiumGroupieItemv2(liteAd, yandexAdManager) {
                        // Clicks on the premium variant are logged with a fixed label.
                        eventTracker.logEvent(Event.YandexAdClick("with_button"))
                    }
                }
                else -> NativeAdGroupieItem(liteAd, yandexAdManager, liteAd.viewType == ListingViewType.GRID.value)
            }

            // Stored before returning so later calls for the same ad id hit the cache.
            nativeMap[liteAd.id] = result
            result
        }
    }

    override fun showProgress(show: Boolean) {
        // binding is null once the view is gone, so the call is then a no-op.
        binding?.progress?.isVisible = show
    }

    override fun createSubscriptionBanner(): Group = SubscriptionBannerItem {
        // The banner is hidden before the callback runs, so it is already gone even if the
        // callback is absent.
        hideSubscriptionBanner()
        listingCallback?.onSubscribeBannerClicked()
    }

    fun stopScrolling() {
        // Safe-call chain makes this a no-op when the view is not created.
        binding?.recyclerView?.stopScroll()
    }

    companion object {
        /**
         * Supplies an empty arguments bundle so that arguments is never null for the new fragment.
         */
        fun newInstance(): BaseListingFragment {
            val fragment = LineListingFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
