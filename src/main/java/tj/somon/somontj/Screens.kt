/*
 * Defines the app's Cicerone navigation destinations. Each nested object or class implements
 * FragmentScreen or ActivityScreen, and when a router navigates to it, it builds the fragment or
 * Intent from the values it holds. Destinations without arguments are singleton objects that build
 * a new fragment on every call. Destinations with arguments are mostly data classes, so two
 * screens with equal arguments compare equal. The ad-creation steps extend BaseAdScreen, which
 * carries the draft id, ad type and edit flag, and most of them forward those three to their
 * fragment's factory. The three publish screens write their arguments under the same Bundle keys,
 * so the fragments reading them rely on those keys staying identical.
 */
package tj.somon.somontj

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.syverix.advert.review.presentation.ReviewFlowFragment
import com.syverix.advertreviews.ui.AdvertReviewsFragment
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationFlowFragment
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.presentation.newbuilding.NewBuildingListFragment
import com.syverix.profilereviews.ui.ProfileReviewsFragment
import com.syverix.publishpromo.ui.PublishPromoFragment

import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.newproject.presentation.NewCategoriesFlowFragment
import tj.somon.somontj.newproject.presentation.NewCategoriesStartType
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment
import tj.somon.somontj.presentation.createadvert.vin.AdVinFragment
import tj.somon.somontj.presentation.pay.PaymentAnalyticsData
import tj.somon.somontj.presentation.pay.PublishAdvertFragment
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource
import tj.somon.somontj.presentation.pay.redesign.PublishAdvertRedesignFragment
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.categories.CategoriesFlowFragment
import tj.somon.somontj.ui.categories.MainSearchFragment
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment
import tj.somon.somontj.ui.categories.select.SelectCategoryFragment
import tj.somon.somontj.ui.chat.rooms.RoomFragment
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment
import tj.somon.somontj.ui.favorites.FavoriteTabFragment
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.fuelmap.FuelMapFragment
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.launch.DebugFragment
import tj.somon.somontj.ui.launch.SplashFragment
import tj.somon.somontj.ui.listing.AuthorData
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.author.AuthorFlowFragment
import tj.somon.somontj.ui.listing.author.AuthorFragment
import tj.somon.somontj.ui.main.MainFlowFragment
import tj.somon.somontj.ui.menu.MenuFlowFragment
import tj.somon.somontj.ui.personal.detail.AdHistoryFragment
import tj.somon.somontj.ui.personal.detail.DetailFragment
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity

/**
 * Namespace only; holds no state. Every member is a screen description that the navigation router
 * turns into a fragment or Intent on demand.
 */
object Screens {

    /**
     * As an object, the same Chat screen instance is reused, but createFragment builds a fresh
     * RoomFragment each time.
     */
    object Chat : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return RoomFragment()
        }
    }

    /**
     * The defaults, tab -1, savedSearchId -1 and a null model, are passed through as they are;
     * this screen does not check them.
     */
    data class SplashScreen(
        val tab: Int = -1,
        val savedSearch: Boolean = false,
        val savedSearchId: Long = -1,
        val savedSearchModel: SavedSearchModel? = null
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            // The factory takes tab last, unlike the constructor. For example, SplashScreen(tab =
            // 2) calls create(false, -1, null, 2).
            return SplashFragment.create(savedSearch, savedSearchId, savedSearchModel, tab)
        }
    }

    /**
     * Same four fields and defaults as SplashScreen, forwarded in the same order to
     * MainFlowFragment.
     */
    data class MainFlow(
        val tab: Int = -1,
        val savedSearch: Boolean = false,
        val savedSearchId: Long = -1,
        val savedSearchModel: SavedSearchModel? = null
    ) :
        FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return MainFlowFragment.create(savedSearch, savedSearchId, savedSearchModel, tab)
        }
    }

    /**
     * All home-evaluation parameters travel in the single args object, so equality of two screens
     * follows equality of that object.
     */
    data class HomeEvaluationFlow(
        val args: HomeEvaluationScreenArgs,
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            HomeEvaluationFlowFragment.newInstance(args)
    }

    /**
     * rubrics defaults to an empty list, so a caller that only knows the start type still gets a
     * valid screen.
     */
    data class NewCategories(
        val type: NewCategoriesStartType,
        val rubrics: List<LiteCategory> = emptyList(),
        val isShowNewBuildingCategory: Boolean = false
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return NewCategoriesFlowFragment.newInstance(type, rubrics, isShowNewBuildingCategory)
        }
    }

    /**
     * args is a var, so it can be reassigned after the screen is built. createFragment reads
     * whatever value it holds when navigation creates the fragment.
     */
    data class NewBuildingList(var args: NewBuildingsFlowArgs) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return NewBuildingListFragment.newInstance(args)
        }
    }

    object Home : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return HomeComposeFragment()
        }
    }

    object MenuFlow : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return MenuFlowFragment()
        }
    }

    /**
     * Carries the same saved-search triple as SplashScreen, minus the tab, straight to
     * SavedSearchFragment.
     */
    data class SavedSearch(
        val savedSearch: Boolean = false,
        val savedSearchId: Long = -1,
        val savedSearchModel: SavedSearchModel? = null
    ) :
        FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return SavedSearchFragment.create(savedSearch, savedSearchId, savedSearchModel)
        }
    }

    /**
     * Flow container for favorites. It receives the saved-search triple so that the flow can pass
     * it on.
     */
    data class FavoriteFlow(
        val savedSearch: Boolean = false,
        val savedSearchId: Long = -1,
        val savedSearchModel: SavedSearchModel? = null
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return FavoriteFlowFragment.create(savedSearch, savedSearchId, savedSearchModel)
        }
    }

    /**
     * Same triple as FavoriteFlow, handed to the tab fragment instead of the flow.
     */
    data class Favorites(
        val savedSearch: Boolean = false,
        val savedSearchId: Long = -1,
        val savedSearchModel: SavedSearchModel? = null
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return FavoriteTabFragment.create(savedSearch, savedSearchId, savedSearchModel)
        }
    }

    object FavoriteList : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return FavoriteListFragment()
        }
    }

    object CategoriesFlow : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return CategoriesFlowFragment()
        }
    }

    /**
     * The three flags are required; there are no defaults here, unlike the saved-search screens.
     */
    data class SelectCategoryFlow(
        val showAllCategory: Boolean,
        val showEmptyCategory: Boolean,
        val isCheckPermissions: Boolean,
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            // The factory receives showEmptyCategory first and showAllCategory second.
            return SelectCategoryFlowFragment.create(
                showEmptyCategory,
                showAllCategory,
                isCheckPermissions,
            )
        }
    }

    /**
     * Extends SelectCategoryFlow's flags with the id of the category whose children are listed.
     */
    data class SelectCategory(
        val parentCategoryId: Int,
        val showEmpty: Boolean,
        val showAllCategory: Boolean,
        val isCheckPermissions: Boolean,
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return SelectCategoryFragment.create(
                parentCategoryId,
                showEmpty,
                showAllCategory,
                isCheckPermissions
            )
        }
    }

    /**
     * hint and fromPage are required, while input and filter are optional. All four go
     * positionally to MainSearchFragment.
     */
    data class Search(
        val hint: String,
        val input: String? = null,
        val filter: AdFilter? = null,
        val fromPage: Analytics.Page
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return MainSearchFragment.newInstance(hint, input, filter, fromPage)
        }
    }

    /**
     * parentViewType and screenTitle are vars defaulting to UNDEFINED and null, so a caller may
     * adjust them before the router calls createFragment.
     */
    data class FilteredListing(
        val filter: AdFilter,
        var parentViewType: ViewType = ViewType.UNDEFINED,
        var screenTitle: String? = null
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            // screenTitle is passed by name because ListingFragment.create takes further optional
            // parameters between the view type and the title.
            return ListingFragment.create(filter, parentViewType,
                screenTitle = screenTitle)
        }
    }

    /**
     * Unlike the other saved-search screens, savedSearchId is an Int here, and there is no
     * default. newAds lists the ids to pass as new adverts.
     */
    data class SavedListing(val filter: AdFilter, val newAds: ArrayList<Int>, val savedSearchId: Int) :
        FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            // savedSearch is always true here. Plain filtered results go through FilteredListing
            // instead.
            return ListingFragment.create(
                filter,
                newAds = newAds,
                savedSearch = true,
                savedSearchId = savedSearchId
            )
        }
    }

    /**
     * Only serverAddress is non-null. The token and both language values may be null and are
     * forwarded unchanged.
     */
    data class AdvertReviews(
        var advertId: Int,
        var token: String?,
        var languagePrefix: String?,
        var lang: String?,
        var serverAddress: String
    ) : FragmentScreen {

        override fun createFragment(factory: FragmentFactory): Fragment {
            return AdvertReviewsFragment.newInstance(
                advertId,
                token,
                languagePrefix,
                lang,
                serverAddress
            )
        }
    }

    /**
     * Shared base for the ad-creation steps. It is not a data class, so two step screens are equal
     * only if they are the same instance. type is nullable because the rubric and category-first
     * entry points start before a type is known.
     */
    abstract class BaseAdScreen(
        val draftItemId: Int,
        var type: AdType?,
        var isEditMode: Boolean = false
    ) : FragmentScreen

    /**
     * isFromAllCategories is a constructor var here, while AdFloorPlanScreen declares it as a body
     * property.
     */
    class AdAddPhotoScreen(
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean = false,
        var isFromAllCategories: Boolean = false
    ) : BaseAdScreen(draftItemId, type, isEditMode) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return AdAddPhotoFragment.newInstance(draftItemId, type, isEditMode, isFromAllCategories)
        }
    }

    /**
     * All three values are required; there is no edit-mode default, unlike the photo and price
     * steps.
     */
    class AdVideoScreen(draftItemId: Int, type: AdType, isEditMode: Boolean) :
        BaseAdScreen(draftItemId, type, isEditMode) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return AdVideoFragment.newInstance(draftItemId, type, isEditMode)
        }
    }

    /**
     * The edit flag is fixed to false at construction.
     */
    class AdFinalStepScreen(draftItemId: Int, type: AdType) :
        BaseAdScreen(draftItemId, type, false) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            // Passes the inherited isEditMode var, which stays false unless a caller reassigns it
            // after construction.
            return AdFinalStepFragment.newInstance(draftItemId, type, isEditMode)
        }
    }

    class AdFloorPlanScreen(
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean = false
    ) : BaseAdScreen(draftItemId, type, isEditMode) {

        /**
         * Not a constructor parameter, so it is false unless set on the instance before
         * navigation.
         */
        var isFromAllCategories: Boolean = false

        override fun createFragment(factory: FragmentFactory): Fragment {
            return AdFloorPlanFragment.newInstance(draftItemId, type, isEditMode, isFromAllCategories)
        }
    }

    /**
     * Forwards only the three base fields, with edit mode off by default.
     */
    class AdPriceScreen(
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean = false
    ) : BaseAdScreen(draftItemId, type, isEditMode) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return AdPriceFragment.newInstance(draftItemId, type, isEditMode)
        }
    }

    /**
     * Same shape as AdPriceScreen; only the target fragment differs.
     */
    class AdDescriptionScreen(
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean = false
    ) : BaseAdScreen(draftItemId, type, isEditMode) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return AdDescriptionFragment.newInstance(draftItemId, type, isEditMode)
        }
    }

    /**
     * Has two constructors: one to start from a bare draft, and one to continue inside a known
     * rubric and type.
     */
    class AdCategoryScreen : BaseAdScreen {
        /**
         * Holds -1 when the screen is built from the draft-only constructor.
         */
        var rubricId: Int
        var isFromAllCategories: Boolean

        /**
         * Type is null and edit mode keeps the base default of false. For example,
         * AdCategoryScreen(42) calls newInstance(-1, 42, null, false, true).
         */
        constructor(draftItemId: Int) : super(draftItemId, null) {
            rubricId = -1
            isFromAllCategories = true
        }

        /**
         * rubricId comes first here, before draftItemId, which differs from the order of the base
         * fields.
         */
        constructor(
            rubricId: Int,
            draftItemId: Int,
            type: AdType,
            isEditMode: Boolean = false,
            isFromAllCategories: Boolean = false,
        ) : super(draftItemId, type, isEditMode) {
            this.rubricId = rubricId
            this.isFromAllCategories = isFromAllCategories
        }

        override fun createFragment(factory: FragmentFactory): Fragment {
            return AdCategoryFragment.newInstance(
                rubricId,
                draftItemId,
                type,
                isEditMode,
                isFromAllCategories
            )
        }
    }

    /**
     * categoryId and isFromAllCategories are vals. type stays nullable so that a subcategory can
     * be opened before a type is chosen.
     */
    class AdSubCategoryScreen(
        val categoryId: Int,
        draftItemId: Int,
        type: AdType?,
        isEditMode: Boolean = false,
        val isFromAllCategories: Boolean = false
    ) : BaseAdScreen(draftItemId, type, isEditMode) {

        override fun createFragment(factory: FragmentFactory): Fragment {
            return AdSubCategoryFragment.newInstance(
                categoryId,
                draftItemId,
                type,
                isEditMode,
                isFromAllCategories
            )
        }
    }

    @Deprecated("")
    class AdVinScreen : BaseAdScreen {
        var isFromAllCategories: Boolean

        /**
         * Builds the base with draft id 0, a null type and edit mode off, and clears
         * isFromAllCategories.
         */
        protected constructor() : super(0, null, false) {
            isFromAllCategories = false
        }

        override fun createFragment(factory: FragmentFactory): Fragment {
            // Forwards the four inherited and own fields, as the photo and pair steps do.
            return AdVinFragment.newInstance(draftItemId, type, isEditMode, isFromAllCategories)
        }
    }

    /**
     * Like AdVideoScreen, it requires all three base values.
     */
    class AdImeiScreen(draftItemId: Int, type: AdType, isEditMode: Boolean) :
        BaseAdScreen(draftItemId, type, isEditMode) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return AdImeiFragment.newInstance(draftItemId, type, isEditMode)
        }
    }

    /**
     * advertId is a var, so it can be reassigned before createFragment reads it.
     */
    data class ReviewFlow(var advertId: Int) : FragmentScreen {

        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReviewFlowFragment.newInstance(advertId)
        }
    }

    /**
     * The default source string is used when a caller gives none; it is passed by name to the
     * factory.
     */
    data class ProfileReviews(
        val source: String = "profile",
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ProfileReviewsFragment.newInstance(source = source)
        }
    }

    object ScanScreen : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ScannerFragment()
        }
    }

    /**
     * Same argument set as AdAddPhotoScreen, aimed at the pair-step fragment.
     */
    class AdPairStepScreen(
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean = false,
        var isFromAllCategories: Boolean = false
    ) : BaseAdScreen(draftItemId, type, isEditMode) {

        override fun createFragment(factory: FragmentFactory): Fragment {
            return AdPairStepFragment.newInstance(draftItemId, type, isEditMode, isFromAllCategories)
        }
    }

    /**
     * Passes no edit flag, so the base default of false applies. suggested may be null and is
     * forwarded unchanged.
     */
    class AdSuggestScreen(
        draftItemId: Int,
        type: AdType,
        var suggested: List<Suggested>? = null
    ) : BaseAdScreen(draftItemId, type) {

        override fun createFragment(factory: FragmentFactory): Fragment {
            // isEditMode is not forwarded; the fragment receives only the draft id, type and
            // suggestions.
            return AdSuggestFragment.newInstance(draftItemId, type, suggested)
        }
    }

    /**
     * Has no constructor arguments: draft id -1, null type and edit mode off are fixed in the base
     * call.
     */
    class AdRubricScreen : BaseAdScreen(-1, null, false) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            // Only the edit flag reaches the fragment; the draft id and type are not passed.
            return AdRubricFragment.newInstance(isEditMode)
        }
    }

    /**
     * Activity destination: the router starts the returned Intent rather than adding a fragment.
     */
    object NewAd : ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return CreateNewAdActivity.getIntent(context)
        }
    }

    /**
     * Builds its own argument Bundle instead of calling a fragment factory, so the three keys
     * below must match what PublishAdvertFragment reads.
     */
    data class PublishAdvertScreen(
        val advertId: Int,
        val screenOpenSource: PublishScreenOpenSource,
        val paymentAnalyticsData: PaymentAnalyticsData,
    ) : FragmentScreen {

        override fun createFragment(factory: FragmentFactory): Fragment {
            return PublishAdvertFragment().apply {
                // Replaces any arguments the fragment had, which is harmless here because the
                // fragment was just constructed with none.
                arguments = Bundle().apply {
                    putInt("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", advertId)
                    // The open-source value is stored as Serializable and the analytics data as
                    // Parcelable, so the reader must use the matching getters.
                    putSerializable("com.syverix.bazaraki.EXTRA_AD_AFTER_CREATING", screenOpenSource)
                    putParcelable("com.syverix.bazaraki.EXTRA_PAYMENT_ANALYTICS", paymentAnalyticsData)
                }
            }
        }
    }

    /**
     * Same inputs as PublishAdvertScreen, but the id goes through the fragment's own factory, and
     * the other two values are added to the Bundle it created.
     */
    data class PublishPromoScreen(
        val advertId: Int,
        val screenOpenSource: PublishScreenOpenSource,
        val paymentAnalyticsData: PaymentAnalyticsData,
    ) : FragmentScreen {

        override fun createFragment(factory: FragmentFactory): Fragment {
            // The id is widened to Long because this factory takes a Long.
            return PublishPromoFragment.newInstance(advertId.toLong()).apply {
                // requireArguments throws IllegalStateException if newInstance set no arguments.
                // The values are added to that Bundle instead of replacing it, so the factory's
                // own entries are kept.
                requireArguments().apply {
                    putSerializable("com.syverix.bazaraki.EXTRA_AD_AFTER_CREATING", screenOpenSource)
                    putParcelable("com.syverix.bazaraki.EXTRA_PAYMENT_ANALYTICS", paymentAnalyticsData)
                }
            }
        }
    }

    /**
     * Mirrors PublishAdvertScreen key for key, targeting the redesigned fragment.
     */
    data class PublishAdvertRedesignScreen(
        val advertId: Int,
        val screenOpenSource: PublishScreenOpenSource,
        val paymentAnalyticsData: PaymentAnalyticsData,
    ) : FragmentScreen {

        override fun createFragment(factory: FragmentFactory): Fragment {
            return PublishAdvertRedesignFragment().apply {
                arguments = Bundle().apply {
                    // The explicit label makes this read the screen's advertId even if a receiver
                    // of the surrounding apply blocks declares a member with the same name.
                    putInt("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", this@PublishAdvertRedesignScreen.advertId)
                    putSerializable("com.syverix.bazaraki.EXTRA_AD_AFTER_CREATING", screenOpenSource)
                    putParcelable("com.syverix.bazaraki.EXTRA_PAYMENT_ANALYTICS", paymentAnalyticsData)
                }
            }
        }
    }

    /**
     * The advert detail screen for an advert opened from a push.
     */
    data class Ad(val adId: Int) : ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return AdvertDetailRedesignActivity.createIntent(context, adId, fromPushOrDeeplink = true)
        }
    }

    /**
     * The author's own flow; its root is [Author].
     */
    data class AuthorFlow(val authorData: AuthorData) : FragmentScreen {
        /**
         * Wraps AuthorData in the flow fragment's arguments through its factory.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return AuthorFlowFragment.create(authorData)
        }
    }

    /**
     * The author's adverts. The fragment reads the author from the activity-scoped
     * AuthorViewModel, not from its arguments.
     */
    data class Author(val authorData: AuthorData) : FragmentScreen {
        /**
         * authorData is still part of data-class equality, so screens for different authors are
         * never equal, even though the fragment is built without it.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return AuthorFragment()
        }
    }

    /**
     * The signed-in user's own advert.
     */
    data class PersonalAdvert(val advertId: Int) : ActivityScreen {
        /**
         * Starts a separate activity keyed only by the advert id.
         */
        override fun createIntent(context: Context): Intent {
            return PersonalAdvertActivity.getStartIntent(context, advertId)
        }
    }

    /**
     * Statistics and actions of the user's own advert; tariff and slug may be null.
     */
    data class AdStatisticScreen(
        val advert: MyAdvert,
        val category: Category,
        val profile: Profile?,
        val tariff: TariffEntity?,
        val slug: String?,
    ) : FragmentScreen {
        /**
         * The nullable profile, tariff and slug are forwarded without checks.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return DetailFragment.newInstance(advert, category, profile, tariff, slug)
        }
    }

    /**
     * The history log of the user's own advert.
     */
    data class AdHistoryScreen(
        val advert: MyAdvert,
        val category: Category,
        val profile: Profile,
    ) : FragmentScreen {
        /**
         * Unlike AdStatisticScreen, the profile is required here and there is no tariff or slug.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return AdHistoryFragment.newInstance(advert, category, profile)
        }
    }

    /**
     * Each navigation builds a new map fragment with no arguments.
     */
    object FuelMap : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return FuelMapFragment()
        }
    }

    /**
     * Kept in Screens so that a debug entry point can be navigated to like any other destination.
     */
    @Suppress("unused")
    object DebugScreen : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return DebugFragment()
        }
    }
}
