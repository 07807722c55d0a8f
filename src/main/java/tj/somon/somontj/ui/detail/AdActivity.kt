/*
 * Shows one advert in full and handles everything a viewer can do with it: call, chat, WhatsApp,
 * send a CV, take credit, buy, share, favorite, report, copy, translate, and open maps, photos and
 * video. The advert id comes from the intent. onStart usually requests the raw advert through
 * loadPersonalAd, and handleAdBody stores it with Advertises.createOrUpdateAd. showAdItem() then
 * reads it back from Realm and walks the parent categories and the category down to the
 * three-argument showAdItem, which binds every block. Seller buttons exist twice, as a floating
 * panel and inline in the content, and both call the same AuthorActions methods; most of these
 * first pass validateUserClick and then route on the advert's permission type to login,
 * verification or the action itself. State shared across methods lives in fields: adItem and mAdId
 * for the advert, mChatOff, shouldStartChat and mChatTokenRetriever for chat, and videoExoPlayer
 * for video.
 */
package tj.somon.somontj.ui.detail

import android.widget.ImageView
import tj.somon.somontj.helper.GlideSyverix
import android.app.ProgressDialog
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import com.cloudinary.android.MediaManager
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerTimeProvider
import com.syverix.core.providers.SystemProvider
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment
import com.xwray.groupie.GroupieAdapter
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.di.module.AdvertDetailsLauncher
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.EmongoliaInfo
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.repository.ClaimRepository
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.repository.categories.CategoryRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.detail.adapter.AttrAdapter
import tj.somon.somontj.ui.detail.viewmodel.AdsViewModel
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel
import tj.somon.somontj.ui.detail.viewmodel.CarCheckViewModel
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.SimpleListingUICallback
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.utils.ChatTokenRetriever
import tj.somon.somontj.utils.StickyViewHelper
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import com.syverix.bazaraki.R
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.extension.color
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdvertFlags
import tj.somon.somontj.model.City
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.District
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presence.UserPresenceViewModel
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.ui.personal.list.util.AdvertStatus
import android.util.DisplayMetrics
import io.reactivex.disposables.Disposable
import java.io.IOException
import okhttp3.ResponseBody
import timber.log.Timber
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.databinding.ContentAdBinding
import tj.somon.somontj.model.BaseResponse
import tj.somon.somontj.realm.Advertises
import tj.somon.somontj.retrofit.response.Translate
import tj.somon.somontj.ui.detail.gallery.NewBuildingGalleryDataExtractor
import tj.somon.somontj.ui.detail.gallery.GalleryWithTitle
import android.graphics.Paint
import androidx.core.view.isVisible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import java.math.BigDecimal
import java.util.Objects
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.model.ImeiInfoFieldItem
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.advert.VinStatus
import tj.somon.somontj.model.helpers.AdItemHelper
import android.app.Activity
import androidx.activity.result.ActivityResult
import com.syverix.featuretoggles.FeatureToggle
import com.syverix.featuretoggles.isExperimentEnabled
import tj.somon.somontj.ui.detail.cv.MetaData
import tj.somon.somontj.ui.detail.cv.SendCVActivity
import tj.somon.somontj.ui.listing.SocialProofImpressionTracker
import tj.somon.somontj.ui.settings.vw.ViewModelFactory
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mobile.ads.feed.FeedAdAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import tj.somon.somontj.statistic.PromotionType
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.detail.adapter.CustomLinearSnapHelper
import tj.somon.somontj.ui.listing.SpaceListingItemDecoration
import android.annotation.SuppressLint
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import com.google.android.material.appbar.MaterialToolbar
import com.syverix.models.domain.PermissionType
import com.syverix.presentation.simulardeals.SimilarDealsFragment
import com.syverix.presentation.statistic.RealEstateStatisticFragment
import com.xwray.groupie.OnItemClickListener
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.databinding.LayoutAdButtonsBinding
import tj.somon.somontj.databinding.LayoutAdButtonsFloatBinding
import tj.somon.somontj.domain.toNewCoordinatesModel
import tj.somon.somontj.extension.openBrowser
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.ui.listing.adapter.ImageAdvertDetailItem
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment
import android.view.Menu
import android.view.MenuInflater
import androidx.appcompat.app.AlertDialog
import tj.somon.somontj.AppActivity
import tj.somon.somontj.ReportActivity
import tj.somon.somontj.model.Claim
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import tj.somon.somontj.model.getTitle
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.utils.Networks
import tj.somon.somontj.view.AdDetailAction
import android.content.ActivityNotFoundException
import androidx.viewbinding.ViewBinding
import com.syverix.domain.ad.toVacancyItem
import com.syverix.domain.ad.toWidgetNewProjectItem
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import tj.somon.somontj.favorite.Favorites
import tj.somon.somontj.model.Viewed
import tj.somon.somontj.model.interactor.cloneAd
import tj.somon.somontj.push.PushTargetTypes
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.listing.adapter.GridAdvertItem
import tj.somon.somontj.ui.listing.adapter.GridVacancyAdvertItem
import tj.somon.somontj.ui.listing.adapter.ItemConfig
import tj.somon.somontj.ui.listing.adapter.LineAdvertItem
import tj.somon.somontj.ui.listing.viewmodel.LineAdVacancyItem
import tj.somon.somontj.ui.listing.viewmodel.LineAdVacancyModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluation
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetHomeEvaluationModel
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetNewProject
import tj.somon.somontj.ui.listing.viewmodel.LineAdWidgetNewProjectModel
import tj.somon.somontj.utils.AppSettings
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import io.reactivex.Maybe
import io.reactivex.rxkotlin.zipWith
import tj.somon.somontj.model.AdAttributeDescription
import androidx.compose.runtime.Composable
import androidx.core.widget.NestedScrollView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.cloudinary.Transformation
import com.syverix.coreui.ImagesPreviewActivity
import com.syverix.presentation.map.MapboxActivity
import com.syverix.presentation.map.components.AdDetailMapView
import com.google.android.gms.maps.model.LatLng
import tj.somon.somontj.ui.advertdetailredesign.blocks.radiusToZoom
import com.aldenex.theme.SyverixAppTheme
import io.realm.Realm
import kotlin.math.max
import tj.somon.somontj.model.VideoApp
import tj.somon.somontj.presence.UserPresence
import tj.somon.somontj.ui.detail.viewmodel.SellerAction
import tj.somon.somontj.view.CategoryBreadcrumbDividerView
import tj.somon.somontj.view.CategoryBreadcrumbView
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Completable
import io.realm.RealmList
import tj.somon.somontj.ui.detail.adapter.AdAttributeItem

/**
 * Loads url into view with the image loader and clears the view's background first. A null or
 * empty url returns early and leaves the background and any current image as they are.
 */
fun loadImage(view: ImageView, url: String?) {
    if (!url.isNullOrEmpty()) {
        view.background = null
        GlideSyverix.with(view).load(url).into(view)
    }
}

/**
 * The advert screen itself. It implements AuthorActions for the seller buttons, CarCheckActions
 * for the car check sheets and DocsVerifyListener for the verification sheet, so sheets it opens
 * can call back into it. Deprecated platform APIs used below, such as ProgressDialog,
 * onBackPressed, startActivityForResult, defaultDisplay and Html.fromHtml, are why deprecation
 * warnings are suppressed for the whole class.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class AdActivity : Hilt_AdActivity(), AuthorActions, CarCheckActions, DocsVerifyListener {

    /**
     * Wrapped in dagger Lazy, so get() runs only when provideViewModelFactory is called, which
     * happens on the first access to translateViewModel. That access must come after injection in
     * super.onCreate.
     */
    @Inject lateinit var factory: Lazy<ViewModelProvider.Factory>

    // Injected advertDetailsLauncher.
    @Inject
    lateinit var advertDetailsLauncher: AdvertDetailsLauncher

    /**
     * Used twice: apiSettings() fetches the car check price when none is stored, and
     * apiSettings(false) fetches the survey slug after the statistic or top deals sheet closes.
     */
    @Inject lateinit var settingsInteractor: SettingsInteractor

    /**
     * Holds the sign-in state, profile id, stored car check price, survey completion and item
     * flags read across the screen. An empty carcheckPrice makes showAdItem call
     * requestAppSettings.
     */
    @Inject lateinit var prefManager: PrefManager

    /**
     * Supplies the report reasons for the report button and sends the chosen report through
     * senClaim.
     */
    @Inject lateinit var claimRepository: ClaimRepository

    /**
     * Its isUserBanned check gates every validated seller action, sharing, the share menu item and
     * the action set reset in onCreate. It also loads the profile for chat and the verification
     * link.
     */
    @Inject lateinit var profileInteractor: ProfileInteractor

    /**
     * Remote source for the advert's phone, WhatsApp phone, credit redirect link and
     * recommendations, each keyed by advert id.
     */
    @Inject lateinit var mAdvertInteractor: AdvertInteractor

    /**
     * Returns the raw advert body as a Single<ResponseBody>: getAdvertRx for any advert,
     * myAdvertiseRx for the viewer's own. It is also handed to the chat token retriever.
     */
    @Inject lateinit var commonRepository: CommonRepository

    // Injected featureToggleProvider.
    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    /**
     * Its feedAdBuilder is built and preloaded once in onCreate for the feed block.
     */
    @Inject lateinit var yandexAdQueue: YandexAdQueue

    /**
     * Opens the credit link inside the app and hands WhatsApp numbers to handleWhatsappClick.
     */
    @Inject lateinit var systemProvider: SystemProvider

    /**
     * Supplies the io, ui and computation schedulers for most Rx chains here; a few chains use
     * Schedulers and AndroidSchedulers directly instead.
     */
    @Inject lateinit var schedulers: SchedulersProvider

    /**
     * Turns a city id with its district ids into City and District objects, for the location block
     * and for the copied text.
     */
    @Inject lateinit var cityInteractor: CityInteractor

    @Inject lateinit var languageProvider: LanguageProvider

    /**
     * Feeds the user presence view model and supplies the current time as the publish time of a
     * previewed advert in the copied text.
     */
    @Inject lateinit var serverTimeProvider: ServerTimeProvider

    @Inject lateinit var eventTracker: EventTracker

    @Inject lateinit var categoryRepository: CategoryRepository

    // Injected authorViewModel Factory.
    @Inject
    lateinit var authorFactory: AuthorViewModel.Factory

    /**
     * Builds the intent for an author's list of adverts, opened from the all-ads link and from
     * recommendation cards.
     */
    @Inject lateinit var authorNavigator: AuthorNavigator

    /**
     * Reads and changes favorite state. updateFavoriteState fails with IllegalAccessException when
     * the viewer must log in first, and every caller here turns that error into a login screen.
     */
    @Inject lateinit var liteAdInteractor: LiteAdInteractor

    /**
     * Loads a category, its parent chain and its attribute descriptions. These feed the
     * breadcrumbs, the price label, the attribute list and the copied text.
     */
    @Inject lateinit var categoryInteractor: CategoryInteractor

    /**
     * Evaluated once, on first use by buildItems, and then fixed for this activity instance, so
     * every ItemConfig built here carries the same value.
     */
    val socialProofInTest: Boolean by lazy {
        featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.SocialProofBadges)
    }

    /**
     * One tracker shared by all list and grid recommendation items built in buildItems. Its
     * callback answers with the same experiment check for any seller id it receives.
     */
    val socialProofTracker: SocialProofImpressionTracker by lazy {
        SocialProofImpressionTracker(eventTracker) { sellerId ->
            featureToggleProvider.isExperimentEnabled(FeatureToggle.PostHog.SocialProofBadges)
        }
    }

    /**
     * The Realm advert being shown. onCreate sets it from the local copy if one exists, and
     * showAdItem() replaces it after each load. It can be null before the first load, which is why
     * handlers read it with null checks.
     */
    public var adItem: AdItem? = null

    /**
     * Created in onCreate, so it must not be touched before then. onStart, onStop, setupChat,
     * startChat and startChatAfterLogin all drive it, and its onChatTokenSaved opens the chat when
     * shouldStartChat is set.
     */
    internal lateinit var mChatTokenRetriever: ChatTokenRetriever

    /**
     * Set in onCreate before any view is touched; every bind method reads its views through it.
     */
    lateinit var binding: ActivityAdBinding

    /**
     * At most one dialog is kept. showProgressDialog dismisses the old one first, and
     * hideProgressDialog clears the field once it has dismissed a showing dialog.
     */
    internal var mProgressDialog: ProgressDialog? = null

    /**
     * Created by initExoPlayer for the advert's first video. The previous player is released there
     * before a new one is built, and the last one is released in onDestroy.
     */
    private var videoExoPlayer: ExoPlayer? = null

    /**
     * Uses two spans. onCreate builds the recommendation GridLayoutManager from this adapter's
     * span count and spanSizeLookup, so each item decides whether it fills one span or both.
     */
    private var recommendationAdvertsAdapter: GroupieAdapter = GroupieAdapter().apply { setSpanCount(2) }
    /**
     * Holds one ImageAdvertDetailItem per image URL, filled by bindPhotos; imageClickListener
     * relies on every item being of that type.
     */
    private val imageAdapter = GroupieAdapter()

    /**
     * Lazy because it needs the injected schedulers, which are not set when the activity object is
     * built. It is created when addAdvertAttributes first binds the attribute list.
     */
    val attrAdapter by lazy { AttrAdapter(resources, schedulers.computation()) }

    /**
     * Source label taken from the intent and replaced by "default" when missing or empty. It is
     * sent with the advert details page event.
     */
    private var recombeeSource = ""

    /**
     * Created in startChat once the profile is loaded, then cancelled and cleared in onStop, so
     * each start of the screen opens chat with a fresh opener.
     */
    internal var mCustomerChatOpener: CustomerChatOpener? = null
    /**
     * Set only by hideChatControls, and nothing here sets it back to false. While it is true,
     * updateActionsVisibility leaves MSG out of the action set.
     */
    internal var mChatOff: Boolean = false
    /**
     * elapsedRealtime of the last accepted share tap, in milliseconds. Both share paths ignore
     * taps within 2000 ms of it.
     */
    internal var lastTimeClicked: Long = 0
    /**
     * Makes the unique show-phone event fire at most once per activity instance, on the first
     * successful phone load.
     */
    private var isUSPSent = false

    /**
     * True when the screen was opened from an author's list. The all-ads link then just finishes
     * this screen instead of opening the list again.
     */
    private var isAuthorsAdItems = false

    /**
     * Rows of the IMEI or benchmark block, replaced on every bindImeiBlock call.
     */
    private val imeiGroupAdapter = GroupieAdapter()

    /**
     * Holds the image URLs, description, categories, content loading flag and cached
     * recommendations shared by the bind methods.
     */
    val viewModel: AdsViewModel by viewModels()
    val carCheckViewModel: CarCheckViewModel by viewModels()
    /**
     * Built through authorFactory with the application, not the factories the other view models
     * use (Hilt's for AdsViewModel and CarCheckViewModel, the shared one for TranslateViewModel).
     */
    val authorViewModel: AuthorViewModel by viewModels { authorViewModelFactory() }
    val translateViewModel: TranslateViewModel by viewModels { provideViewModelFactory() }

    /**
     * Decides whether the floating button panel stays pinned or moves out as the page scrolls. It
     * is configured in initStickyButtonHelper and updated by the scroll and layout listeners.
     */
    private val stickyButtonHelper = StickyViewHelper()
    /**
     * Builds Cloudinary video URLs in initExoPlayer when a video has no mp4 link.
     */
    private val mediaManager: MediaManager = MediaManager.get()

    /**
     * Advert id from EXTRA_AD_ITEM_ID, or -1 when the extra is missing. With -1 and no stored
     * advert of that id, onStart reaches showAdItem(), finds nothing and closes the screen.
     */
    private var mAdId: Int = 0
    /**
     * Makes the scroll-down event fire once per activity instance.
     */
    private var scrollDownOneTime: Boolean = false
    /**
     * Set from EXTRA_IS_PUSH_KEY. When true, back opens the main screen instead of returning to
     * the caller.
     */
    private var isPush = false
    /**
     * Set from the intent. A preview shows stored images, hides the report and all-ads links,
     * empties the action set and has no options menu.
     */
    private var isPreview = false

    /**
     * Set when a chat should open as soon as a chat token is saved. onChatTokenSaved starts the
     * chat and then clears it.
     */
    var shouldStartChat: Boolean = false
    /**
     * Handles taps on the recommendation cards built by buildItems.
     */
    var listingCallback: ListingUICallback = object : SimpleListingUICallback() {
        // Logs two click events, converts and saves the card's advert through toAdItemAndSave,
        // then opens that advert's detail screen in a new task.
        override fun onItemClicked(liteAd: LiteAd) {
            eventTracker.logEvent(
                Event.AdvertClick(Analytics.Page.ADVERT, liteAd.id, liteAd.category),
                AnalyticsType.ANALYTICS3
            )
            eventTracker.logEvent(Event.AdScreenRecommendationClick, AnalyticsType.DEFAULT)
            liteAd.toAdItemAndSave()
            advertDetailsLauncher.openAdvertDetail(
                this@AdActivity,
                liteAd.id,
                false,
                flags = listOf(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        // Calls handleFavoriteClick with the default isRecommendationClick of true, so the card's
        // id is updated, not this screen's advert.
        override fun onItemFavoriteClicked(liteAd: LiteAd, isChecked: Boolean) {
            handleFavoriteClick(isChecked, liteAd.id)
        }

        // A null author name is passed as an empty string.
        override fun onAuthorClicked(userId: Int, userName: String?) {
            startActivity(
                authorNavigator.getStartIntent(this@AdActivity, userId, userName.orEmpty())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        override fun onEmongoliaClicked(emongoliaInfo: EmongoliaInfo) {
            EmongoliaInfoSheetFragment.getInstance(emongoliaInfo).show(supportFragmentManager, "emongolia_info")
        }
    }

    /**
     * Login started before a chat. A RESULT_OK reloads the advert and then runs
     * startChatAfterLogin; any other result does nothing.
     */
    private val loginBeforeChatLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        onChatLauncherResult(activityResult)
    }
    /**
     * Login started before sending a CV. On RESULT_OK it reloads the advert, then opens the CV
     * form with the advert's category, or 0 when there is none.
     */
    private val loginBeforeCvLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        onCvLauncherResult(activityResult)
    }
    /**
     * Plain login for the phone, WhatsApp and seller sheet paths. On RESULT_OK the advert is
     * reloaded so its permissions are read again; the tapped action is not repeated.
     */
    private val loginLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        onRefreshResultIfOk(activityResult)

    }

    /**
     * The result is a Kotlin Result from DocsVerificationLauncher. A success with a link opens it
     * through openBrowser, a success with null does nothing, and a failure shows a toast.
     */
    val docVerificationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(DocsVerificationLauncher(this)) {

            it.onSuccess { docsLink ->
                docsLink?.let { openBrowser(docVerificationLauncher, it, emptyMap()) }
            }
            it.onFailure {
                Toast.makeText(this, getString(R.string.cant_download_contract_error), Toast.LENGTH_SHORT).show()
            }
        }

    companion object {
        /**
         * Radius passed when only the district's coordinates are known (see addCoordinatePanel).
         * Any non-null radius sets the zoom through radiusToZoom and marks the map point as
         * approximate.
         */
        private const val DEFAULT_OFFSET_IF_DISTRICT_COORDINATES = 3_000F

        const val EXTRA_AD_ITEM_ID = "com.syverix.bazaraki.EXTRA_AD_ITEM_ID"
        /**
         * Read as a Boolean into isAuthorsAdItems, not as an id.
         */
        const val EXTRA_AUTHORS_AD_ITEM_ID = "com.syverix.bazaraki.EXTRA_AUTHORS_AD_ITEMS"
        private const val EXTRA_IS_PUSH_KEY = "extra_is_push_key"
        /**
         * Read in onStart, through an equal string literal, to choose myAdvertiseRx over
         * getAdvertRx.
         */
        private const val EXTRA_PERSONAL_AD_KEY = "extra_personal_ad"
        /**
         * Read into recombeeSource in onCreate.
         */
        private const val EXTRA_RECOMBERRY_SOURCE = "extra_ad_recommbe_source"
        /**
         * Reset to false on the intent in onCreate once it has been read.
         */
        private const val EXTRA_IS_PREVIEW = "isPreview"

        /**
         * Opens the advert with this id.
         */
        @JvmStatic
        fun getStartIntent(context: Context?, adId: Int): Intent =
            Intent(context, AdActivity::class.java).putExtra(EXTRA_AD_ITEM_ID, adId)

        /**
         * Opens the advert with this id; isPersonal marks the owner's own advert.
         */
        @JvmStatic
        fun getStartIntent(context: Context?, adId: Int, isPersonal: Boolean): Intent =
            getStartIntent(context, adId).putExtra(EXTRA_PERSONAL_AD_KEY, isPersonal)

        /**
         * Records mAdId in the Viewed table. copyToRealmOrUpdate must run inside a write
         * transaction. updateRecommendation later reads this table to mark cards as viewed.
         */
        private fun markAdViewed(activity: AdActivity, realm: Realm) {
            val viewed = Viewed()
            viewed.id = activity.mAdId
            realm.copyToRealmOrUpdate(viewed)
        }

        /**
         * Marks every stored LiteAd with mAdId as viewed; changing managed objects also needs an
         * open write transaction.
         */
        private fun markLiteAdsViewed(activity: AdActivity, realm: Realm) {
            val results = realm.where(LiteAd::class.java).equalTo("id", activity.mAdId).findAll()
            for (liteAd in results) {
                liteAd.setViewed(true)
            }
        }

        /**
         * Factory for the author's presence view model, built from the author id and the server
         * time provider.
         */
        private fun createPresenceFactory(
            authorId: Int,
            activity: AdActivity
        ): ViewModelProvider.Factory {
            return UserPresenceViewModel.Factory(
                authorId,
                activity.serverTimeProvider
            )
        }

        /**
         * Logs the presence it receives. It writes true to authorViewModel.presence only when the
         * presence is non-null and its flag is set, so a null presence shows as offline.
         */
        private fun handlePresence(
            authorId: Int,
            activity: AdActivity,
            presence: UserPresence?
        ) {
            if (presence != null) {
                Timber.v("Presence:  AdActivity got presence=%s", presence)
            } else {
                Timber.wtf("Got null presence for user %s", authorId)
            }
            activity.authorViewModel.presence.value = presence != null && presence.presence
        }

        /**
         * Opens the virtual tour link with ACTION_VIEW in a new task; a null link is parsed as an
         * empty URI. The button that calls this is only visible when the link is non-empty.
         */
        fun openVirtualTour(activity: AdActivity, item: AdItem, v: View) {
            val virtualTourLink = item.virtualTourLink

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(virtualTourLink.orEmpty()))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }

        /**
         * This forwarder and openLink keep the click lambdas in showAdItem short; each only calls
         * into the activity.
         */
        fun onAllAuthorsClick(activity: AdActivity, v: View) {
            activity.onAllAuthorsAdItemsClick()
        }

        fun openLink(activity: AdActivity, url: String, v: View) {
            activity.openBrowser(url)
        }

        // Map block content wrapped in the app theme
        @Composable
        fun bindMapBlock(
            coordinates: Coordinates?,
            activity: AdActivity,
            radius: Float?,
            mapCoordinates: Coordinates?,
            address: String?,
            district: District?
        ) {
            // mapCoordinates sets the point shown, and coordinates goes only to the tap handler;
            // bindMap passes the same value for both. radius sets the zoom through radiusToZoom
            // and, when non-null, marks the location as approximate.
            SyverixAppTheme {
                // The static map of the advert's place; a tap opens the full map.
                AdDetailMapView(
                    geoPoint = mapCoordinates?.let { LatLng(it.latitude, it.longitude) },
                    zoom = radiusToZoom(radius).toFloat(),
                    isApproximateLocation = radius != null,
                    onClick = { openMapbox(activity, coordinates, address, district, radius) },
                )
            }

        }

        /**
         * Forwards to openMapboxScreen, which logs its event and then returns without opening
         * anything when coordinates is null.
         */
        private fun openMapbox(
            activity: AdActivity,
            coordinates: Coordinates?,
            address: String?,
            district: District?,
            radius: Float?
        ) {
            activity.openMapboxScreen(coordinates, address, district, radius)
        }
    }

	/**
	 * Binds a fully loaded advert. It is reached from showAdItem(adItem, parentCategories) once
	 * the category lookup ends, with category null on error or when none is found. Order matters:
	 * imagesUrls is set before bindPhotos reads it, and every bind step assumes binding already
	 * exists, so this must run after onCreate.
	 */
	fun showAdItem(adItem: AdItem, parentCategories: List<Category>, category: Category?) {

		// hide favorites button if ad status is HIDDEN_TAB
		binding.toolbar.menu.findItem(R.id.favorite)?.let {
			// The favorite item is only ever hidden here; for any other status its visibility is
			// left to prepareOptionsMenu.
			if (adItem.status == AdvertStatus.HIDDEN_TAB.status) {
				it.isVisible = false
			}
		}

		// A preview reads images from the stored AdImage rows for this advert id. Otherwise the
		// advert's own images are used, and a null list leaves imagesUrls null, which bindPhotos
		// treats as no images.
		viewModel.imagesUrls.value = if (isPreview) {
			mRealm.where(AdImage::class.java).equalTo(AdImage::mAdvertId.name, adItem.id).findAll().map { it.url }
		} else {
			adItem.images?.map { it.url }
		}

		// These two transactions write back an advert already stored; the "new" and
		// "let inform up to date" flags they cleared are not fields of the stored advert. If no
		// copy is stored, nothing is written.
		mRealm.executeTransaction { realm ->
			val ad: AdItem? = realm.where(AdItem::class.java).equalTo("id", adItem.id).findFirst()
			if (ad != null) {
				mRealm.insertOrUpdate(ad)
			}
		}

		mRealm.executeTransaction { realm ->
			val ad: AdItem? = mRealm.where(AdItem::class.java).equalTo("id", adItem.id).findFirst()
			if (ad != null) {
				mRealm.insertOrUpdate(ad)
			}
		}


		// Both view models receive the advert before the rest of the screen is bound, since the
		// layout's binding expressions read from them.
		viewModel.setAd(adItem, category, parentCategories)
		authorViewModel.setAd(adItem)
		// The car check view model gets a price only when the advert's report carries one.
		adItem.carCheckReport?.let { report ->
			report.price?.let { carCheckViewModel.setCarCheckPrice(it) }
		}
		binding.contentAdLayout.run {
			carCheckView.ivCarCheckLogo.setClipToOutline(true)
			carCheckBuyBlock.root.setClipToOutline(true)
			// The buy text shows the report date formatted by FormatHelper, or an empty string
			// when there is no report or no date.
			carCheckBuyBlock.text.text = Html.fromHtml(
				getString(
					R.string.buy_carcheck_text,
					adItem.carCheckReport?.reportDate?.let { FormatHelper.formatDate(this@AdActivity, it) }.orEmpty()
				)
			)
			// The car check offer shows only when the advert has car check but no report id yet.
			// Example: car check, empty report id and a stored price shows the view at once. The
			// same advert with no stored price calls requestAppSettings, which shows the view when
			// the price arrives. An advert without car check hides it.
			if (adItem.isHasCarCheck && adItem.carCheckReport?.reportId?.isNotEmpty() != true) {
				if (prefManager.carcheckPrice.isEmpty()) {
					requestAppSettings()
				} else {
					carCheckView.root.visibility = View.VISIBLE
					setupCarCheckData()
				}
			} else {
				carCheckView.root.visibility = View.GONE
			}
		}

		// A signed-in viewer gets phone, name and email prefilled from the cached profile; other
		// viewers pass only the advert id.
		if (prefManager.isSingIn) {
			carCheckViewModel.setCarCheckData(
				prefManager.phone(),
				ProfileCache.getInstance().profile?.name,
				ProfileCache.getInstance().profile?.email,
				adItem.id
			)
		} else {
			carCheckViewModel.setCarCheckData(adId = adItem.id)
		}

		bindPriceBlock(adItem)

		// Starts the banner load for whichever ad network the build enables; this runs on every
		// bind.
		createAd()
		binding.contentAdLayout.run {
			with(textFloorPlan) {
				visibility = if (adItem.isFloorPlanEnabled) View.VISIBLE else View.GONE
			}
			// The car report badge shows when any label's text equals the localized
			// full-car-report string, so it depends on the label text matching the app's current
			// language.
			textCarReport.visibility = if (adItem.labels
					.any { it.text == resources.getString(R.string.full_car_report) }
			) View.VISIBLE else View.GONE
			textPhoneVerified.visibility = if (adItem.isImeiChecked) View.VISIBLE else View.GONE
			textVirtualTour.visibility = if (adItem.virtualTourLink.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
			textOnlineViewing.visibility = if (adItem.isHasOnlineViewing) View.VISIBLE else View.GONE
			textDelivery.visibility = if (adItem.isHasDelivery) View.VISIBLE else View.GONE
			textCredit.visibility = if (adItem.creditLink.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
			textVerified.visibility = if (adItem.author?.isVerified == true) View.VISIBLE else View.GONE
			newInStock.visibility = if (adItem.newInStockLabel!!) View.VISIBLE else View.GONE
			newToOrder.visibility = if (adItem.newToOrderLabel!!) View.VISIBLE else View.GONE
		}

		// Rebuilds the photo strip from the imagesUrls set above.
		bindPhotos()
		bindVinStatus(adItem.vinStatus)
		bindImeiBlock()
		bindCityBlock(adItem, category)
		addAdvertAttributes(adItem, category)
		// loadVideoThumb handles a YouTube link and bindCloudinaryVideo handles uploaded videos;
		// the two blocks are independent, so both may show.
		loadVideoThumb()
		bindCloudinaryVideo(adItem.videos)

		binding.contentAdLayout.run {
			// Uses the same non-empty test as the virtual tour badge above.
			btnVirtualTour.visibility = if (adItem.virtualTourLink.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
			btnVirtualTour.setSingleOnClickListener {
				openVirtualTour(this@AdActivity, adItem, it)
			}

			// Rebuilds the category breadcrumb row from the parent chain.
			bindBreadcrumbs(parentCategories)
			hitCount.visibility = View.VISIBLE
			viewUserInfoDivider.visibility = View.VISIBLE
			textSellerLabel.visibility = View.VISIBLE
			tvAllAuthorsAds.setSingleOnClickListener {
				onAllAuthorsClick(this@AdActivity, it)
			}
			// INVISIBLE keeps the space these views take, so the layout does not shift for a
			// preview.
			tvAllAuthorsAds.visibility = if (isPreview) View.INVISIBLE else View.VISIBLE
			viewReportDivider.visibility = if (isPreview) View.INVISIBLE else View.VISIBLE
			report.visibility = if (isPreview) View.INVISIBLE else View.VISIBLE

			// Avoiding scammers alert
			val scammersAlertLink = getString(R.string.avoid_scammers_link)
			// An empty link string hides the scammers alert; otherwise a tap opens the link.
			textScammersAlert.visibility = if (scammersAlertLink.isNotEmpty()) View.VISIBLE else View.GONE
			textScammersAlert.setOnClickListener {
				openLink(this@AdActivity, scammersAlertLink, it)
			}

			// Online indicator
			val authorId = adItem.authorId
			// Declared locally, but the delegate still resolves through the activity's
			// ViewModelStore. It is created from createPresenceFactory with this advert's author
			// id.
			val userPresenceViewModel: UserPresenceViewModel by viewModels { createPresenceFactory(authorId, this@AdActivity) }
			userPresenceViewModel.presence.observe(this@AdActivity) { presence ->
				handlePresence(authorId, this@AdActivity, presence)
			}

			viewRecommendationDivider.visibility = View.VISIBLE

			// updateActionsVisibility reads mChatOff, which setupChat may have just set through
			// hideChatControls.
			setupChat(adItem, category)
			updateActionsVisibility(adItem, category)
			initStickyButtonHelper(category)

			// The statistic and top deals icons show only when the advert's flags enable them.
			groupStatistic.visibility =
				if (AdvertFlags.ASK_WIRE_ANALYTICS.isEnable(adItem.flags)) View.VISIBLE else View.GONE

			groupTopDeals.visibility =
				if (AdvertFlags.ASK_WIRE_SIMILAR_DEALS.isEnable(adItem.flags)) View.VISIBLE else View.GONE
		}
	}

	/**
	 * Fills the location title and the map. It returns at once when coordinates is null, leaving
	 * the location group as it was.
	 */
	fun bindMap(coordinates: Coordinates?, title: String?, district: District?,
		radius: Float?, location: String?) {
		if (coordinates == null) return
		binding.contentAdLayout.run {
			// Kotlin evaluates setSpan's arguments left to right, so the span starts at the length
			// before location is appended and ends at the length after. Example: label "L" and
			// location "Center" give "L: Center" with only "Center" colored; an empty location
			// gives "L" and an empty span.
			val textForSpan = SpannableStringBuilder(getString(R.string.location))
				.append(if (location.orEmpty().isNotEmpty()) ": " else "")
			// Highlight the location part after the label
			textForSpan.setSpan(
				ForegroundColorSpan(this@AdActivity.color(R.color.text_primary)),
				textForSpan.length, textForSpan.append(location.orEmpty()).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
			)
			textLocationTitle.text = textForSpan
			// The title becomes the address passed to the map screen when the map is tapped.
			mapComposeView.setContent { bindMapBlock(coordinates, this@AdActivity, radius, coordinates, title, district) }

			groupLocation.visibility = View.VISIBLE
		}
	}

	/**
	 * Joins every city name, then every district name, with ", ". Example: {A → [d1, d2], B → []}
	 * gives "A, B, d1, d2". Cities without districts give "A, B", and an empty map gives "".
	 */
	fun addressBlock(citiesMap: Map<City, List<District>>): String {
		if (citiesMap.isEmpty()) return ""
		val result = mutableListOf<String>()
		val districts = mutableListOf<District>()
		citiesMap.forEach {
			result.add(it.key.name.orEmpty())
			districts.addAll(it.value)
		}

		val cityString = StringBuilder()
		result.forEach {
			if (cityString.isNotEmpty()) cityString.append(", ")
			cityString.append(it)
		}

		val districtString = TextUtils.join(", ", districts.map { it.name })
		if (cityString.isNotEmpty() && districtString.isNotEmpty()) cityString.append(", ")
		return cityString.append(districtString).toString()
	}

	/**
	 * Uses only the first city and the first district, joined by " — ". Districts are pooled
	 * across cities. Example: {A → [d1, d2]} gives "A — d1", {A → [], B → [d3]} gives "A — d3",
	 * and {A → []} gives "A".
	 */
	fun buildLocationString(citiesMap: Map<City, List<District>>): String {
		if (citiesMap.isEmpty()) return ""
		val result = mutableListOf<String>()
		val districts = mutableListOf<District>()
		citiesMap.forEach {
			result.add(it.key.name.orEmpty())
			districts.addAll(it.value)
		}

		val cityString = SpannableStringBuilder()
		result.firstOrNull()?.let { cityString.append(it) }
		districts.firstOrNull()?.let {
			if (cityString.isNotEmpty()) cityString.append(" — ")
			cityString.append(it.name)
		}
		return cityString.toString()
	}

    // Shows the bottom ad buttons while the author block is still below the visible screen.
    private val onAuthorBlockLayoutChanged =
        View.OnLayoutChangeListener { _: View?, _: Int, _: Int, _: Int, _: Int,
                                      _: Int, _: Int, _: Int, _: Int ->
            val location = IntArray(2)
            // location[1] is the top of the author block in window pixels.
            binding.contentAdLayout.authorBlock.getLocationInWindow(location)

            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels

            // A top below the display height means the author block has not been reached yet.
            // Example: with a 2000 px display, a block top at 2400 shows the panel and a top at
            // 1500 hides it.
            binding.layoutAdButtons.root.visibility =
                if (location[1] > height) View.VISIBLE else View.GONE
            // Lets the sticky helper recompute after this layout pass, since it also controls this
            // panel.
            stickyButtonHelper.onScrollChanged()
        }

    /**
     * Without the second geo level and without advert coordinates, the city text turns gray and
     * the map is hidden. Otherwise the advert's coordinates win over the district's. Example:
     * advert coordinates null and a district with coordinates gives the district point with radius
     * 3000, shown as approximate. Advert coordinates set gives that exact point with a null
     * radius.
     */
    fun addCoordinatePanel(coordinates: Coordinates?, title: String?, district: District?, location: String, category: Category?) {
        if (!BuildConfig.VIEW_SECOND_GEO_LEVEL && coordinates == null) {
            binding.contentAdLayout.cityContainer.tvCityValue.setTextColor(color(R.color.gray))
            binding.contentAdLayout.groupLocation.visibility = View.GONE
            return
        }

        val coordinatesValue = coordinates ?: district?.coordinates
        val offset = if (district != null && coordinates == null) DEFAULT_OFFSET_IF_DISTRICT_COORDINATES else null
        bindCityContainerBlock(title, coordinatesValue, district, offset, location, category)
    }

    /**
     * Hides the loader and shows the error's localized message, or the timeout text when there is
     * none.
     */
    private fun onAdLoadError(e: Throwable) {
        binding.loader.loader.visibility = View.GONE
        showErrorDialog(e.localizedMessage)
    }

    /**
     * Hides the loader and shows the claim error's message, or the timeout text when there is
     * none.
     */
    private fun onClaimError(claimError: Throwable) {
        binding.loader.loader.visibility = View.GONE
        val message = claimError.message ?: getString(R.string.error_message_socket_timeout)
        AlertDialogFactory.createDialog(this, message, getString(R.string.alertOKButton), null).show()
    }

    /**
     * A failed response shows its first error, or the default text when the error list is empty.
     */
    private fun onClaimResult(response: BaseResponse) {
        binding.loader.loader.visibility = View.GONE
        if (response.isSuccess()) {
            handleSuccessClaimResult()
        } else {
            val error: String? = response.errors.firstOrNull()
            showErrorDialog(error)
        }
    }

    /**
     * Restores the text kept in viewModel.description and brings the language buttons back.
     */
    private fun showOriginalDescription(view: View) {
        binding.contentAdLayout.llTranslateArea.visibility = View.VISIBLE
        binding.contentAdLayout.tvShowOrigin.visibility = View.GONE
        binding.contentAdLayout.adDescription.text = viewModel.description.value
    }

    /**
     * INVISIBLE keeps the buttons' space so the description does not jump; the show-original link
     * takes their place.
     */
    private fun showTranslatedDescription(text: String) {
        binding.contentAdLayout.llTranslateArea.visibility = View.INVISIBLE
        binding.contentAdLayout.tvShowOrigin.visibility = View.VISIBLE
        binding.contentAdLayout.adDescription.text = text
    }

    /**
     * While loading, the description keeps its space but is hidden, and the progress bar shows.
     */
    private fun updateDescriptionLoading(isLoading: Boolean) {
        val visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.contentAdLayout.adDescription.visibility = visibility
        binding.contentAdLayout.pbLoadingDesc.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Adds a header view, then one button per translation with a non-empty key. Each call appends;
     * the area is cleared only once, in initBzrkLanguages. An empty list leaves the area
     * unchanged.
     */
    private fun showTranslateButtons(langKeys: List<Translate>) {
        if (langKeys.isNotEmpty()) {
            binding.contentAdLayout.llTranslateArea.visibility = View.VISIBLE
            binding.contentAdLayout.tvShowOrigin.visibility = View.GONE
            binding.contentAdLayout.llTranslateArea.addView(createTranslateView(this, isTopView = true))
            langKeys
                .filter { it.key.isNotEmpty() }
                .forEach { translate ->
                    binding.contentAdLayout.llTranslateArea.addView(
                        createTranslateView(this, translate) {
                            onLanguageClick(it)

                        }
                    )
                }
        }
    }

    private fun showLoaderOnSubscribe(disposable: Disposable?) {
        binding.loader.loader.visibility = View.VISIBLE
    }

    private fun showLoaderOnStart(disposable: Disposable?) {
        binding.loader.loader.visibility = View.VISIBLE
    }

    /**
     * Reads the body only once, since a ResponseBody's string can be consumed a single time; the
     * same text feeds both the gallery extractor and the Realm store. The advert must be stored
     * before showAdItem(), which reads only from Realm and closes the screen when no row is found.
     * An IOException while reading calls finishOrLogout, and contentLoading is cleared on every
     * path.
     */
    private fun handleAdBody(onRecommendation: (() -> Unit)?, body: ResponseBody) {
        try {
            val stringBody = body.string()

            // Only a body that the extractor recognizes as a new-building gallery shows the
            // gallery block; otherwise the block keeps its layout visibility.
            NewBuildingGalleryDataExtractor.extract(stringBody)?.let { gallery ->
                binding.contentAdLayout.galleryComposeView.visibility = View.VISIBLE
                binding.contentAdLayout.galleryComposeView.setContent {
                    // An advert of the gallery opens its page; the header opens the whole gallery.
                    GalleryWithTitle(
                        gallery = gallery,
                        onAdClick = { ad -> advertDetailsLauncher.openAdvertDetail(this, ad.id) },
                        onClick = { openBrowser(gallery.galleryUrl) },
                    )
                }
            }

            // Stores or updates the advert from the raw text; every step after this reads the
            // stored copy.
            Advertises.createOrUpdateAd(stringBody)
            showAdItem()
            loadRecommendation()
            // Runs after the screen is bound, for example to start chat or open the CV form after
            // a login.
            onRecommendation?.invoke()

        } catch (e: IOException) {
            finishOrLogout()
            Timber.e(e)
        }
        viewModel.contentLoading.postValue(false)
    }

    /**
     * Uses only the first city in the map. With districts, the advert's coordinates go to
     * addCoordinatePanel, with the first district as a fallback. Without districts, the advert's
     * coordinates (or else the city's) go straight to bindCityContainerBlock with no radius, so a
     * city point is not marked approximate.
     */
    private fun showCityLocation(item: AdItem, category: Category?, citiesMap: Map<City, List<District>>) {
        for ((city, districts) in citiesMap) {
            binding.contentAdLayout.viewInfoDivider.visibility = View.VISIBLE
            binding.contentAdLayout.cityContainer.tvCityValue.apply {
                text = addressBlock(citiesMap)
                visibility = View.VISIBLE
            }
            binding.contentAdLayout.viewCityDivider.visibility = View.VISIBLE
            val location = buildLocationString(citiesMap)
            if (districts.isNotEmpty()) {
                val coordinates = item.coordinates
                addCoordinatePanel(coordinates, item.title, districts.firstOrNull(), location, category)
            } else {
                val coordinates = item.coordinates ?: city.coordinates
                val title = item.title
                bindCityContainerBlock(title = title, coordinates = coordinates, district = null, radius = null, location = location, category = category)
            }
            break
        }
    }

    /**
     * Takes the disposable only so it fits doOnSubscribe { showLoader(it) }.
     */
    private fun showLoader(disposable: Disposable?) {
        binding.loader.loader.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        binding.loader.loader.visibility = View.GONE
    }

    /**
     * Hides the loader and opens the reason picker; the chosen claim and text are sent for mAdId
     * through senClaim.
     */
    private fun showReportsBottomSheet(reportsList: List<Claim>) {
        binding.loader.loader.visibility = View.GONE
        ClaimBottomSheetFragment.newInstance(reportsList).apply {
            resultListener = { claim, text ->
                senClaim(mAdId, text, claim)
            }
        }.show(supportFragmentManager)
    }

    /**
     * Hides the cover view, starts playback and shows the controls; the binding parameter here is
     * the content layout.
     */
    private fun onCloudinaryVideoClick(binding: ContentAdBinding, playerVideo: View) {
        playerVideo.visibility = View.GONE
        videoExoPlayer?.play()
        binding.videoPlayer.showController()
    }

    /**
     * Without coordinates, the city text turns gray and the location group is hidden. With
     * coordinates, the map appears only if the category lists ViewType.MAP, and the city row gets
     * an arrow and opens the map screen on tap.
     */
    fun bindCityContainerBlock(
        title: String?,
        coordinates: Coordinates?,
        district: District?,
        radius: Float?,
        location: String?,
        category: Category?
    ) {
        if (coordinates == null) {
            with(binding.contentAdLayout) {
                groupLocation.isVisible = false
                cityContainer.tvCityValue.setTextColor(color(R.color.gray))
            }
        } else {
            if (category?.availableViewTypes?.contains(ViewType.MAP) == true) {
                bindMap(coordinates, title, district, radius, location)
            }

            binding.contentAdLayout.cityContainer.ivCityArrow.visibility = View.VISIBLE
            binding.contentAdLayout.cityContainer.cityContainerView.setSingleOnClickListener {
                openMapboxScreen(coordinates, title, district, radius)
            }
            binding.contentAdLayout.cityContainer.tvCityValue.setTextColor(color(R.color.primary))
        }
    }

    /**
     * Needs adItem; does nothing while it is null.
     */
    fun bindImeiBlock() {
        adItem?.let { item ->
            with(binding.contentAdLayout.imeiBlock) {
                // && binds tighter than ||, so the block shows when (IMEI checked and IMEI fields
                // exist) or benchmark fields exist. Example: not checked, 2 IMEI fields and 0
                // benchmark fields stays hidden; not checked, 0 IMEI fields and 3 benchmark fields
                // shows.
                root.isVisible = item.isImeiChecked && item.imeiInfoFields.isNotEmpty() ||
                    item.benchmarkInfoFields.isNotEmpty()

                rvInfoFields.adapter = imeiGroupAdapter
                // IMEI fields are preferred even when the advert is not IMEI checked, so a hidden
                // block may still hold IMEI rows.
                val sourceList =
                    if (item.imeiInfoFields.isNotEmpty()) item.imeiInfoFields else item.benchmarkInfoFields

                imeiGroupAdapter.update(sourceList.map {
                    // A null element in the list makes requireNonNull throw a
                    // NullPointerException.
                    ImeiInfoFieldItem(Objects.requireNonNull(it))
                })
                // The phone check text, icon and full report link all follow the benchmark fields
                // alone.
                phoneCheckText.visibility = if (item.benchmarkInfoFields.isNotEmpty()) View.VISIBLE else View.GONE
                appCheckPhoneIcon.root.visibility = if (item.benchmarkInfoFields.isNotEmpty()) View.VISIBLE else View.GONE
                fullReport.visibility = if (item.benchmarkInfoFields.isNotEmpty()) View.VISIBLE else View.GONE
                fullReport.setSingleOnClickListener {
                    startActivity(Intent(this@AdActivity, FullTechReportActivity::class.java).putExtra(EXTRA_AD_ITEM_ID, mAdId))
                }
            }
        }
    }

    /**
     * Picks one of three layouts by root category. Real estate formats the price with
     * convertToPriceConversation and the currency id, and shows the square-meter price and price
     * description when they are non-empty. Jobs show the salary with the currency when there is a
     * salary. Everything else uses AdItemHelper.formatPrice. isPriceFrom puts the "from" text and
     * two spaces in front.
     */
    fun bindPriceBlock(adItem: AdItem) {
        with(binding.contentAdLayout) {
            when (adItem.rootCategoryType) {
                Slug.REAL_ESTATE -> {
                    val fromPrefix = if (adItem.isPriceFrom) {
                        "${getString(R.string.from)}  "
                    } else {
                        ""
                    }
                    // A null price leaves only the prefix: an empty string for a fixed price, or
                    // the "from" text and two spaces.
                    textPrice.text = fromPrefix + adItem.price
                        ?.let { price ->
                            convertToPriceConversation(price, this@AdActivity, adItem.currencyId)
                        }
                        .orEmpty()
                    textSquareMetersPrice.text = adItem.squareMeterPrice
                    textSquareMetersPrice.isVisible = !adItem.squareMeterPrice.isNullOrEmpty()
                    textPriceDescription.text = adItem.priceDescription
                    textPriceDescription.isVisible = !adItem.priceDescription.isNullOrEmpty()
                }
                Slug.JOBS -> {

                    // A salary string wins over the formatted price; the "from" prefix applies
                    // only when there is no salary.
                    if (adItem.salary.isNullOrEmpty().not()) {
                        textPrice.text = "${adItem.salary} ${adItem.currency}"
                    } else {
                        val fromPrefix = if (adItem.isPriceFrom) {
                            "${getString(R.string.from)}  "
                        } else {
                            ""
                        }
                        textPrice.text = fromPrefix + AdItemHelper.formatPrice(this@AdActivity, adItem).orEmpty()
                    }
                }
                else -> {
                    val fromPrefix = if (adItem.isPriceFrom) {
                        "${getString(R.string.from)}  "
                    } else {
                        ""
                    }
                    textPrice.text = fromPrefix + AdItemHelper.formatPrice(this@AdActivity, adItem).orEmpty()
                }
            }
            // Null when the advert has no start price.
            textStartPrice.text = adItem.startPrice
                ?.let { startPrice ->
                    convertToPriceConversation(startPrice, this@AdActivity, adItem.currencyId)
                }

            // The start price is drawn struck through. It shows only when strictly above zero, so
            // 0 or a negative value hides it.
            textStartPrice.paintFlags = textStartPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            textStartPrice.isVisible = adItem.startPrice?.let { it > BigDecimal.ZERO } == true
        }
    }

    /**
     * A null status returns early and leaves the block as it was. Otherwise the group shows only
     * for a verified VIN, though the title and description are set either way.
     */
    fun bindVinStatus(vinStatic: VinStatus?) {
        vinStatic ?: return
        with(binding.contentAdLayout) {
            vinStatusGroup.isVisible = vinStatic.isVerified
            textVinStatusTitle.text = vinStatic.title
            textVinStatusDescription.text = vinStatic.description
        }
    }

    /**
     * The when takes the first true branch, so a build with both YANDEX_ADS and GOOGLE_ADS loads
     * only the Yandex banner, and a build with neither loads nothing. In both branches the
     * preloader shows until the network reports a load or a failure.
     */
    fun createAd() {
        when {
            BuildConfig.YANDEX_ADS -> {
                binding.contentAdLayout.viewBannerPreLoader.visibility = View.VISIBLE
                val bannerView = binding.contentAdLayout.bannerAd
                bannerView.setAdUnitId("R-M-XXXXXX-X")
                // screenWidthDp is in dp, and the division is integer. Example: 360 dp gives a 360
                // x 240 banner, and 361 dp gives 361 x 240.
                val width = bannerView.context.resources.configuration.screenWidthDp
                // Banner height is two thirds of the screen width
                val adSize = BannerAdSize.fixedSize(bannerView.context, width, width * 2 / 3)

                bannerView.setAdSize(adSize)
                // Only the load outcomes change views; the impression, click and app-switch
                // callbacks do nothing.
                bannerView.setBannerAdEventListener(object : BannerAdEventListener {
                    override fun onImpression(impressionData: ImpressionData?) {}
                    override fun onAdLoaded() {
                        binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                        bannerView.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                        binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                        bannerView.visibility = View.GONE
                    }

                    override fun onAdClicked() {}
                    override fun onLeftApplication() {}
                    override fun onReturnedToApplication() {}
                })
                val adRequest = AdRequest.Builder().build()
                bannerView.loadAd(adRequest)
            }
            BuildConfig.GOOGLE_ADS -> {
                binding.contentAdLayout.viewBannerPreLoader.visibility = View.VISIBLE
                // A new banner view is created and added to bannerBlock on each call.
                val adView = AdManagerAdView(this)
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
                adView.adUnitId = getString(R.string.google_ads_detail_unit_id)
                adView.loadAd(AdManagerAdRequest.Builder().build())
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                        adView.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                        adView.visibility = View.GONE
                    }
                }
                binding.contentAdLayout.bannerBlock.addView(adView)
            }
        }

    }

    /**
     * Shows or hides the player and its play icon together.
     */
    fun setVideoViewVisibility(isShow: Boolean) {
        binding.contentAdLayout.videoPlayer.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.contentAdLayout.iconPlayVideo.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    // Long-click on the ad copies it to the clipboard.
    private fun onAdLongClick(view: View): Boolean {
        copyToClipBoard()
        return true
    }

    /**
     * Wraps createAuthorViewModel in a factory. The viewModels delegate calls it only when
     * authorViewModel is first read and no instance is in the store yet.
     */
    private fun authorViewModelFactory() = ViewModelFactory { createAuthorViewModel() }

    /**
     * Creates the author view model with the application as its only argument.
     */
    private fun createAuthorViewModel(): AuthorViewModel = authorFactory.create(application)

    /**
     * Resolves the injected Lazy; because factory is lateinit, calling this before injection
     * throws.
     */
    private fun provideViewModelFactory(): ViewModelProvider.Factory = factory.get()

    /**
     * Ignores cancelled logins. After RESULT_OK, the advert is reloaded for the now signed-in
     * viewer, and chat starts only after handleAdBody has bound it.
     */
    private fun onChatLauncherResult(result: ActivityResult) {
        val resultCode = result.resultCode
        if (resultCode == Activity.RESULT_OK) {
            loadPersonalAd(commonRepository.getAdvertRx(mAdId)) { startChatAfterLogin() }
        }
    }

    private fun onCvLauncherResult(result: ActivityResult) {
        val resultCode = result.resultCode
        if (resultCode == Activity.RESULT_OK) {
            loadPersonalAd(commonRepository.getAdvertRx(mAdId)) {
                startActivity(SendCVActivity.getStartIntent(this, mAdId, MetaData(adItem?.category ?: 0)))
            }
        }
    }

    private fun onRefreshResultIfOk(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            loadPersonalAd(commonRepository.getAdvertRx(mAdId))
        }
    }

    /**
     * Reloads the advert whatever the result code.
     */
    private fun onRefreshResult(result: ActivityResult) {
        loadPersonalAd(commonRepository.getAdvertRx(mAdId))
    }

    /**
     * Sets up state and views only; the advert itself is requested in onStart. Steps run in this
     * order: extras and the local copy, binding and content view, chat token retriever, toolbar,
     * ban check, click listeners, adapters, then analytics.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the binding is built, so viewModel.isPreview is set before the layout
        // observes it.
        isPreview = intent.getBooleanExtra(EXTRA_IS_PREVIEW, false)
        viewModel.isPreview.value = isPreview
        isPush = intent.getBooleanExtra(EXTRA_IS_PUSH_KEY, false)
        isAuthorsAdItems = intent.getBooleanExtra(EXTRA_AUTHORS_AD_ITEM_ID, false)
        mAdId = intent.getIntExtra(EXTRA_AD_ITEM_ID, -1)
        intent.getBooleanExtra(EXTRA_PERSONAL_AD_KEY, false)
        // The local copy may be missing. It is only a starting value, and a server load replaces
        // it.
        adItem = mRealm.where(AdItem::class.java).equalTo("id", mAdId).findFirst()
        // onStart compares this tag with "from_lite_ad" when deciding whether to request the
        // advert again.
        adItem?.withTag("from_lite_ad")

        // Layout expressions read the three values set here; lifecycleOwner lets LiveData changes
        // reach the views.
        binding = ActivityAdBinding.inflate(layoutInflater).apply {
            viewModel = this@AdActivity.viewModel
            authorViewModel = this@AdActivity.authorViewModel
            lifecycleOwner = this@AdActivity
        }
        setContentView(binding.root)

        recombeeSource = intent.getStringExtra(EXTRA_RECOMBERRY_SOURCE).orEmpty()
        if (recombeeSource.isEmpty()) recombeeSource = "default"

        // On every saved token, it opens the chat only if one was requested. It clears the request
        // after tryToStartChat, so later tokens do not open the chat again.
        mChatTokenRetriever = object : ChatTokenRetriever(commonRepository) {
            override fun onChatTokenSaved(aChatToken: String) {
                if (shouldStartChat) {
                    tryToStartChat(aChatToken)
                    shouldStartChat = false
                }
            }
        }

        val toolbar = binding.toolbar
        toolbar.inflateMenu(R.menu.ad_item_menu)
        // Hides favorite and share until their async checks return.
        prepareOptionsMenu(toolbar.menu)
        toolbar.setNavigationOnClickListener(navigationClickListener)
        toolbar.setOnMenuItemClickListener { item -> onToolbarMenuItemClick(item, toolbar) }

        // A banned viewer's action set is emptied, so no seller buttons show; errors are only
        // logged.
        disposeOnStop(profileInteractor.isUserBanned()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { banned -> onActionSetReset(banned) },
                { throwable -> onActionSetResetError(throwable) }
            ))

        // A preview has no seller actions and no report click handler.
        if (isPreview) {
            // Writes false back, so a later onCreate with this same intent no longer sees a
            // preview.
            intent.putExtra(EXTRA_IS_PREVIEW, false)
            authorViewModel.actionSet.value = emptySet()
        } else {
            binding.contentAdLayout.report.run {
                setSingleOnClickListener(onSingleClick = reportClickListener)
            }
        }

        // Tapping the car check view opens the car check sheet.
        binding.contentAdLayout.carCheckView.root.setSingleOnClickListener(onSingleClick = carCheckInfoClickListener)

        // The floating panel. Each button routes to the same handler as its inline twin below, and
        // the credit button passes itself so progress shows on the button that was tapped.
        binding.layoutAdButtons.let { buttons ->
            buttons.btnContactSeller.setSingleOnClickListener(onSingleClick = authorClickListener)
            buttons.btnCredit.setSingleOnClickListener(onSingleClick = onFloatCreditButtonClick(buttons))
            buttons.btnWhatsapp.setSingleOnClickListener(onSingleClick = floatWhatsappClickListener)
            buttons.btnMessage.setSingleOnClickListener(onSingleClick = floatMessageClickListener)
            buttons.btnCall.setSingleOnClickListener(onSingleClick = floatCallClickListener)
            buttons.btnCV.setSingleOnClickListener(onSingleClick = floatSendCvClickListener)
            buttons.btnBuyNow.setSingleOnClickListener(onSingleClick = floatBuyNowClickListener)
        }

        binding.contentAdLayout.layoutAdButtons.let { buttons ->
            buttons.btnCredit.setSingleOnClickListener(onSingleClick = onCreditButtonClick(buttons))
            buttons.btnWhatsapp.setSingleOnClickListener(onSingleClick = whatsappClickListener)
            buttons.btnMessage.setSingleOnClickListener(onSingleClick = messageClickListener)
            buttons.btnCall.setSingleOnClickListener(onSingleClick = callClickListener)
            buttons.btnCV.setSingleOnClickListener(onSingleClick = sendCvClickListener)
            buttons.btnBuyNow.setSingleOnClickListener(onSingleClick = buyNowClickListener)
        }

        // One background resource is applied to both credit buttons.
        authorViewModel.creditBackground.observe(this) { setCreditButtonBackground(it) }

        // Lets the recommendation list scroll with the page instead of on its own.
        binding.contentAdLayout.rvRecommendation.isNestedScrollingEnabled = false
        // Built and preloaded once per activity; its listener only logs.
        val feedAd = yandexAdQueue.feedAdBuilder.build().apply {
            setLoadListener(YandexFeedAdLoadListener())
            preloadAd()
        }
        binding.contentAdLayout.feedRecyclerView.adapter = FeedAdAdapter(feedAd)

        binding.contentAdLayout.carCheckReportBlock.downloadTehReport.setSingleOnClickListener(onSingleClick = carCheckReportClickListener)
        binding.contentAdLayout.carCheckBuyBlock.buyTechReport.setSingleOnClickListener(onSingleClick = carCheckBuyClickListener)
        binding.postAd.setOnClickListener(postAdClickListener)
        binding.back.setOnClickListener(backClickListener)

        // Each of these long-click targets copies the whole advert text and consumes the long
        // click.
        binding.contentAdLayout.apply {
            adTitle.setOnLongClickListener(onLongClickListenerCopy())
            textPrice.setOnLongClickListener(onLongClickListenerCopy())
            adInfo.setOnLongClickListener(onLongClickListenerCopy())
            cityContainer.cityContainerView.setOnLongClickListener(onLongClickListenerCopy())
            adDescription.setOnLongClickListener(onLongClickListenerCopy())
            hitCount.setOnLongClickListener(onLongClickListenerCopy())
            report.setOnLongClickListener(onLongClickListenerCopy())
        }

        binding.contentAdLayout.rvImages.apply {
            adapter = imageAdapter
            itemAnimator = null
            val space = resources.getDimensionPixelOffset(R.dimen.size_2x)
            addItemDecoration(SpaceItemDecoration(right = space))
            CustomLinearSnapHelper().attachToRecyclerView(this)
            // The flag lives inside this listener, so the scroll-right event fires once per strip,
            // and only for a rightward move (dx > 0).
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var oneScrollFlag = false
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(rv, dx, dy)
                    if (!oneScrollFlag && dx > 0) {
                        eventTracker.logEvent(
                            Event.ScrollingRight(Analytics.Page.ADVERT, adItem?.id ?: 0, adItem?.category ?: 0, "image"),
                            AnalyticsType.ANALYTICS3
                        )
                        oneScrollFlag = true
                    }
                }
            })
        }
        imageAdapter.setOnItemClickListener(imageClickListener)
        // Attaches the translation observers; does nothing unless viewModel.isBzrk is true.
        initBzrkLanguages()

        // Logged with mAdId even when it is -1.
        eventTracker.logEvent(Event.SendDetailViewEvent(mAdId), AnalyticsType.INNER)

        // Uses the adapter's two spans and its span lookup, with spacing decorations.
        binding.contentAdLayout.rvRecommendation.apply {
            layoutManager = GridLayoutManager(context, recommendationAdvertsAdapter.spanCount).apply {
                spanSizeLookup = recommendationAdvertsAdapter.spanSizeLookup
            }
            addItemDecoration(SpaceListingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.size_4x),
                resources.getDimensionPixelSize(R.dimen.size_6x)
            ))
            adapter = recommendationAdvertsAdapter
            itemAnimator = null
        }

        // Fires only when a local copy existed at create time; userId is -1 when there is no
        // cached profile.
        adItem?.let { ad ->
            val price = ad.price?.toPlainString().orEmpty()
            val userId = ProfileCache.getInstance().profile?.id ?: -1
            eventTracker.logEvent(
                Event.AdvertDetailsPageEvent(
                    ad.id, price, ad.currencyId.toString(), ad.category,
                    userId, recombeeSource,
                    PromotionType.of(ad.isTop, ad.isPremium)
                )
            )
        }

        binding.contentAdLayout.iconStatisticBackground.setSingleOnClickListener(onSingleClick = marketAnalysisClickListener)
        binding.contentAdLayout.iconTopDealsBackground.setSingleOnClickListener(onSingleClick = topDealsClickListener)
        binding.contentAdLayout.layoutAuthor.emongolia.setOnClickListener(emongoliaInfoClickListener)


    }

    /**
     * Lets Rx chains end with .disposeOnStop(). The JvmName is needed because this member
     * extension on Disposable compiles to the same JVM signature as the disposeOnStop(Disposable)
     * it calls.
     */
    @JvmName("disposeOnStopThis") private fun Disposable.disposeOnStop() = disposeOnStop(this)

    /**
     * Same as above, for disposeOnDestroy.
     */
    @JvmName("disposeOnDestroyThis") private fun Disposable.disposeOnDestroy() = disposeOnDestroy(this)

    /**
     * The toolbar's navigation icon behaves like back.
     */
    private val navigationClickListener = View.OnClickListener {

        openMainScreen()
    }

    /**
     * Toolbar path for favorite and share; the options menu has a separate handler. For favorite
     * it reads the current state, logs an add or delete event, flips the state, then reads it
     * again to set the icon and the activity result. It returns false only for a share tap inside
     * the 2000 ms window.
     */
    private fun onToolbarMenuItemClick(item: MenuItem, toolbar: MaterialToolbar): Boolean {

        when (item.itemId) {
            R.id.favorite -> {
                val single = liteAdInteractor.isAdInFavorites(mAdId)
                    .flatMapCompletable {
                        if (!it) {
                            eventTracker.logEvent(
                                Event.AddFavoriteAdvert(
                                    Analytics.Page.ADVERT,
                                    adItem?.id ?: 0,
                                    adItem?.category ?: 0
                                ),
                                AnalyticsType.ANALYTICS2
                            )
                        } else {
                            eventTracker.logEvent(
                                Event.DeleteFavoriteAdvert(
                                    Analytics.Page.ADVERT,
                                    adItem?.id ?: 0,
                                    adItem?.category ?: 0
                                ),
                                AnalyticsType.ANALYTICS2
                            )
                        }
                        // Passes the opposite of the current state as the new one.
                        liteAdInteractor.updateFavoriteState(!it, adItem!!)
                    }
                    .andThen(liteAdInteractor.isAdInFavorites(mAdId))

                disposeOnDestroy(
                    single.subscribeBy(
                        onError = { error ->
                            if (error is IllegalAccessException) {
                                // Request code 123 returns to onActivityResult, which then adds
                                // this advert to favorites; other errors are dropped.
                                shouldLoginWithFavorite(
                                    requestCode = 123,
                                    adId = mAdId
                                )
                            }
                        },
                        onSuccess = { isFavorite ->
                            toolbar.menu.findItem(R.id.favorite).setIcon(
                                if (isFavorite) R.drawable.ic_favorite_active
                                else R.drawable.ic_favorite
                            )
                            setFavoriteChangedResult(mAdId, isFavorite)
                        }
                    )
                )
            }
            // Example: with the last share at 10000 ms, a tap at 11500 gives 1500 ≤ 2000 and is
            // ignored; a tap at 12500 is accepted and sets lastTimeClicked to 12500.
            R.id.share -> {
                // Ignores repeated share taps within two seconds
                if (SystemClock.elapsedRealtime() - lastTimeClicked <= 2000) return false
                lastTimeClicked = SystemClock.elapsedRealtime()
                shareAd()
            }
        }

        return true
    }

    /**
     * Only true changes anything; false leaves the set as it is.
     */
    private fun onActionSetReset(isReset: Boolean) {
        if (isReset) {
            authorViewModel.actionSet.value = emptySet()
        }
    }

    private fun onActionSetResetError(error: Throwable) {
        ErrorHandling.handleWarningException(error)
    }

    /**
     * The report button is wired to this only outside preview.
     */
    private val reportClickListener: (View) -> Unit = {
        showReportsBottomSheetFragment()
    }

    private val carCheckInfoClickListener: (View) -> Unit = {
        CarCheckSheetFragment().show(supportFragmentManager, "car_check_sheet")
    }

    /**
     * The phone permission decides between the login screen, the verification sheet and the author
     * sheet; this path does not run validateUserClick.
     */
    private val authorClickListener: (View) -> Unit = {
        when (PermissionType.findType(adItem?.permissions?.phone)) {
            PermissionType.SHOW_AUTH_DIALOGUE -> openAuthScreen()
            PermissionType.SHOW_VERIFICATION_DIALOGUE -> openVerificationDialog()
            else -> AuthorSheetFragment().show(supportFragmentManager, "author_sheet")
        }
    }

    /**
     * Captures this panel's credit button so onCreditClick can show progress on it.
     */
    private fun onFloatCreditButtonClick(buttons: LayoutAdButtonsFloatBinding): (View) -> Unit = {
        onCreditClick(buttons.btnCredit)
    }

    /**
     * These floating-panel listeners and the inline ones below call the same handlers; all of
     * those handlers except onBuyNowClick run validateUserClick themselves.
     */
    private val floatWhatsappClickListener: (View) -> Unit = { onWhatsappClick() }

    private val floatMessageClickListener: (View) -> Unit = { onMessageClick() }

    private val floatCallClickListener: (View) -> Unit = { onCallClick() }

    private val floatSendCvClickListener: (View) -> Unit = { onSendCV() }

    private val floatBuyNowClickListener: (View) -> Unit = { onBuyNowClick() }

    /**
     * Same as the floating version, for the inline credit button.
     */
    private fun onCreditButtonClick(buttons: LayoutAdButtonsBinding): (View) -> Unit = {
        onCreditClick(buttons.btnCredit)
    }

    private val whatsappClickListener: (View) -> Unit = { onWhatsappClick() }

    private val messageClickListener: (View) -> Unit = { onMessageClick() }

    private val callClickListener: (View) -> Unit = { onCallClick() }

    private val sendCvClickListener: (View) -> Unit = { onSendCV() }

    private val buyNowClickListener: (View) -> Unit = { onBuyNowClick() }

    /**
     * Sets one background on both credit buttons.
     */
    private fun setCreditButtonBackground(res: Int) {
        binding.contentAdLayout.layoutAdButtons.btnCredit.setBackgroundResource(res)
        binding.layoutAdButtons.btnCredit.setBackgroundResource(res)

    }

    /**
     * Opens the car check report URL, which is null when there is no report.
     */
    private val carCheckReportClickListener: (View) -> Unit = {
        openBrowser(adItem?.carCheckReport?.url)
    }

    /**
     * Pushes the report price, or "", to the view model before the sheet opens, and passes the
     * report id and sign-in state as arguments.
     */
    private val carCheckBuyClickListener: (View) -> Unit = {
        carCheckViewModel.carCheckPrice.value = adItem?.carCheckReport?.price ?: ""
        CarCheckBuySheetFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("reportId", adItem?.carCheckReport?.reportId)
                    putBoolean("isSignIn", prefManager.isSingIn)
                }
            }
            .show(supportFragmentManager, "car_check_buy")
    }

    private val postAdClickListener = View.OnClickListener {
        onPostAdClick()
    }

    /**
     * Routed through onBackPressed, so it ends in openMainScreen.
     */
    private val backClickListener = View.OnClickListener {
        onBackPressed()
    }

    /**
     * The cast assumes every item in imageAdapter is an ImageAdvertDetailItem, which bindPhotos
     * guarantees; the item's index opens the preview at that image.
     */
    private val imageClickListener = OnItemClickListener { item, _ ->
        eventTracker.logEvent(
            Event.PhotoClick(
                Analytics.Page.ADVERT,
                adItem?.id ?: 0,
                adItem?.category ?: 0
            ),
            AnalyticsType.ANALYTICS3
        )
        handleImageClick(
            (item as ImageAdvertDetailItem).index,
            viewModel.imagesUrls.value ?: emptyList()
        )
    }

    /**
     * The event is logged only when there is an advert. The sheet opens regardless, and closing it
     * may show the survey.
     */
    private val marketAnalysisClickListener: (View) -> Unit = {
        adItem?.let { ad ->
            eventTracker.logEvent(
                Event.AdMarketAnalysisClick(
                    ad.id,
                    ad.price?.toPlainString() ?: "",
                    ad.currencyId.toString(),
                    ad.category,
                    prefManager.profileId
                )
            )
        }
        val fragment = RealEstateStatisticFragment.newInstance(mAdId)
        fragment.onDismissActionLister = { handleAskWireSurveyShowingIfNeed() }
        fragment.show(supportFragmentManager)
    }

    /**
     * Same as market analysis, but passes the advert's converted coordinates, or null, to the
     * similar deals sheet.
     */
    private val topDealsClickListener: (View) -> Unit = {
        adItem?.let { ad ->
            eventTracker.logEvent(
                Event.AdTopDealsClick(
                    ad.id,
                    ad.price?.toPlainString() ?: "",
                    ad.currencyId.toString(),
                    ad.category,
                    prefManager.profileId
                )
            )
        }
        val fragment = SimilarDealsFragment.newInstance(
            mAdId,
            adItem?.coordinates?.toNewCoordinatesModel()
        )
        fragment.onDismissActionLister = { handleAskWireSurveyShowingIfNeed() }
        fragment.show(supportFragmentManager)
    }

    /**
     * Does nothing until authorViewModel.emongoliaInfo has a value.
     */
    private val emongoliaInfoClickListener = View.OnClickListener {
        authorViewModel.emongoliaInfo.value?.let { info ->
            EmongoliaInfoSheetFragment.getInstance(info)
                .show(supportFragmentManager, "emongoliaInfo")
        }
    }

    /**
     * Returns RESULT_OK with an AdChanges bundle under "extra_ad_changes"; any later setResult
     * call replaces it.
     */
    fun setFavoriteChangedResult(adId: Int, isFavorite: Boolean) {
        val result = Intent().putExtra(
            "extra_ad_changes",
            AdChanges(adId, isFavorite).toBundle()
        )
        setResult(Activity.RESULT_OK, result)
    }

    /**
     * Logs the event, then, for each settings emission, offers the survey at the path built from
     * askWireSurveySlug while the survey is not complete. Completing the survey saves the flag,
     * and errors are ignored.
     */
    fun handleAskWireSurveyShowingIfNeed() {
        adItem?.let { ad ->
            eventTracker.logEvent(
                Event.AskWire(ad.id.toString(), ad.authorId.toString()),
                AnalyticsType.MINDBOX
            )
        }
        disposeOnStop(
            settingsInteractor.apiSettings(false).subscribeBy(
                onError = { },
                onNext = { setting ->
                    ListingSurveySheetFragment.tryToShow(
                        supportFragmentManager,
                        convertSurveySlugToPath(setting.askWireSurveySlug),
                        !prefManager.isAskWireSurveyComplete(),
                        { prefManager.saveAskWireSurveyComplete() },
                        0L
                    )
                }
            )
        )
    }

    /**
     * Example: language "ru" and slug "abc" give "/ru/api/surveys/abc/", an empty language gives
     * "/api/surveys/abc/", and a null or empty slug gives "".
     */
    fun convertSurveySlugToPath(slug: String?): String {
        if (slug.isNullOrEmpty()) return ""
        val language = AppCustomization.getLanguage(prefManager)
        return (if (language.isNotEmpty()) "/$language" else "") + "/api/surveys/$slug/"
    }

    /**
     * Rebuilds the recommendation cards on every resume, so favorite and viewed marks changed
     * elsewhere show up.
     */
    override fun onResume() {
        super.onResume()
        updateRecommendation()
    }

    /**
     * Loads report reasons with the loader shown. A non-empty list opens the picker, an empty one
     * opens ReportActivity, and errors only hide the loader and log. The subscription goes to both
     * disposeOnDestroy (through doOnSubscribe) and disposeOnStop.
     */
    @SuppressLint("LogNotTimber") fun showReportsBottomSheetFragment() {
        val disposable = claimRepository.getClaimsRx()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { d ->
                binding.loader.loader.visibility = View.VISIBLE
                disposeOnDestroy(d)
            }
            .subscribeBy(
                onError = { error ->
                    binding.loader.loader.visibility = View.GONE
                    Log.i("RX-ERROR", error.toString())
                },
                onSuccess = { claims ->
                    binding.loader.loader.visibility = View.GONE

                    if (claims.isNotEmpty()) {
                        // Non-empty claims open the reason picker.
                        showReportsBottomSheet(claims)
                    } else {
                        startActivity(Intent(this, ReportActivity::class.java).putExtra(EXTRA_AD_ITEM_ID, mAdId))
                    }
                }
            )

        disposeOnStop(disposable)
    }

    /**
     * Sends the report with the loader shown; onClaimResult and onClaimError both hide it.
     */
    fun senClaim(adId: Int, reason: String, claim: Claim) {
        disposeOnStop(
            claimRepository.sendClaimRx(adId, reason, claim)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { showLoader(it) }
                .subscribeBy(
                    onError = { onClaimError(it) },
                    onSuccess = { onClaimResult(it) }

                )
        )
    }

    /**
     * Shows a cancelable success dialog whose only button closes it.
     */
    fun handleSuccessClaimResult() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.myDialog)
        builder.setTitle(R.string.report_success_dialog_title)
        builder.setMessage(this.getString(R.string.report_success_dialog_message))

        // Кнопка согласен
        builder.setCancelable(true)
        builder.setPositiveButton(
            this.getString(R.string.report_success_dialog_btn)
        ) { dialog, _ ->
            dialog?.dismiss()
        }
        builder.show()
    }

    /**
     * A null message falls back to the timeout text.
     */
    private fun showErrorDialog(errorMsg: String?) {
        val messageText: String = errorMsg
            ?: getString(R.string.error_message_socket_timeout)
        val dialog: AlertDialog = AlertDialogFactory
            .createDialog(
                this,
                messageText,
                getString(R.string.alertOKButton),
                null
            )
        dialog.show()
    }


    /**
     * Returning true consumes the long click, so no other long-click handling follows.
     */
    fun onLongClickListenerCopy(): View.OnLongClickListener {
        return View.OnLongClickListener {
            copyToClipBoard()
            true
        }
    }

    /**
     * Translates the description into the chosen language, passing the current category and its
     * parents; a failure shows a connection error dialog.
     */
    fun onLanguageClick(translateTo: Translate) {
        translateViewModel.translateAdDescription(
            mAdId,
            translateTo,
            viewModel.category.value,
            viewModel.categories.value.orEmpty()
        ){
            AlertDialogFactory
                .createDialog(
                    this,
                    getString(R.string.connection_error),
                    getString(R.string.alertOKButton),
                    null
                ).show()
        }
    }



    /**
     * Called once from onCreate, so each observer is attached once; the area is emptied before the
     * languages observer is attached.
     */
    fun initBzrkLanguages() {
        if (viewModel.isBzrk) {
            translateViewModel.translateDescription.observe(this, ::showTranslatedDescription)
            translateViewModel.loading.observe(this, ::updateDescriptionLoading)
            binding.contentAdLayout.llTranslateArea.removeAllViews()
            translateViewModel.languages.observe(this, ::showTranslateButtons)
            binding.contentAdLayout.tvShowOrigin.setOnClickListener(::showOriginalDescription)

        }
    }

    /**
     * Three cases. A local copy whose tag is not "from_lite_ad" only starts the chat token
     * retriever when needed. Otherwise a non-negative id requests the advert, using myAdvertiseRx
     * (the viewer's own advert) when the personal flag is set. A negative id reads whatever is
     * stored and closes the screen if nothing is. This runs on every start, so returning to the
     * screen reloads the advert in the second case.
     */
    override fun onStart() {
        super.onStart()
        adItem.let { adItem ->
            if (adItem != null && !adItem.tag.equals("from_lite_ad")) {
                Timber.d("Has ad %d", mAdId)
                if (mChatTokenRetriever.shouldStart()) {
                    mChatTokenRetriever.start()
                }
            } else if (mAdId >= 0) {
                if (intent.getBooleanExtra("extra_personal_ad", false)) {
                    loadPersonalAd(commonRepository.myAdvertiseRx(mAdId))
                } else {
                    loadPersonalAd(commonRepository.getAdvertRx(mAdId))
                }
            } else {
                showAdItem()
            }
        }
    }

    /**
     * Stops the chat work tied to the visible screen; startChat creates a new opener next time.
     */
    override fun onStop() {
        super.onStop()
        hideProgressDialog()
        mChatTokenRetriever.stop()
        mCustomerChatOpener?.cancel()
        mCustomerChatOpener = null
    }

    /**
     * Releases the player before the activity goes away.
     */
    override fun onDestroy() {
        if (videoExoPlayer != null) {
            videoExoPlayer!!.release()
        }
        super.onDestroy()
    }

    /**
     * Both items start hidden. Favorite shows once its state is read, even on error. Share shows
     * only when the viewer is not banned and stays hidden on error.
     */
    fun prepareOptionsMenu(menu: Menu) {
        val shareItem: MenuItem? = menu.findItem(R.id.share)
        val favoriteItem: MenuItem? = menu.findItem(R.id.favorite)

        favoriteItem?.setVisible(false)
        shareItem?.setVisible(false)

        disposeOnDestroy(
            liteAdInteractor.isAdInFavorites(id = mAdId)
                .subscribeBy(
                    onSuccess = { inFavorites ->
                        favoriteItem?.setIcon(if (inFavorites) R.drawable.ic_favorite_active else R.drawable.ic_favorite)
                        favoriteItem?.setVisible(true)
                    },
                    onError = {  favoriteItem?.setVisible(true) }
                )
        )

        val subscription: Disposable = profileInteractor.isUserBanned()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { isBanned ->
                    shareItem?.setVisible(!isBanned)
                },
                onError = {  }
            )
        disposeOnDestroy(subscription)
    }

    override fun onBackPressed() {
        openMainScreen()
    }

    /**
     * For a push or a new launch, opens the main screen with clear top, single top and no
     * animation, then finishes. Otherwise it returns RESULT_OK to the caller and goes back as
     * usual.
     */
    fun openMainScreen() {
        if (isPush || (intent != null && intent.getBooleanExtra("com.syverix.bazaraki.EXTRA_IS_NEW_LAUNCH", false))) {
            Timber.e("startActivity")
            startActivity(
                AppActivity.startIntent(this)
                    .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION
                    )
            )
            finish()
        } else {
            Timber.e("onBackPressed")
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        }
    }

    /**
     * Options menu path, for the menu inflated in onCreateOptionsMenu. Unlike the toolbar handler,
     * its favorite branch logs no events and sets no activity result. Share returns true, or false
     * inside the 2000 ms window.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            android.R.id.home -> {
                openMainScreen()
                true
            }

            R.id.share -> {
                if (SystemClock.elapsedRealtime() - lastTimeClicked > 2000) {
                    lastTimeClicked = SystemClock.elapsedRealtime()
                    shareAd()
                } else {
                    false
                }
            }

            R.id.favorite -> {
                liteAdInteractor.isAdInFavorites(id = mAdId)
                    .flatMapCompletable { inFavorites ->
                        liteAdInteractor.updateFavoriteState(!inFavorites, adItem!!)
                    }
                    .andThen(liteAdInteractor.isAdInFavorites(id = mAdId))
                    .subscribeBy(
                        onSuccess = {
                            item.setIcon(
                                if (it) R.drawable.ic_favorite_active
                                else R.drawable.ic_favorite
                            )
                        },
                        onError = {
                            if (it is IllegalAccessException) {
                                shouldLoginWithFavorite(
                                    123,
                                    mAdId
                                )
                            }
                        }
                    )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A preview inflates nothing but still returns true.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!isPreview) {
            val menuInflater: MenuInflater = getMenuInflater()
            menuInflater.inflate(R.menu.ad_item_menu, menu)
        }
        return true
    }

    /**
     * Handles logins started by shouldLoginWithFavorite, and both request codes add to favorites.
     * Code 124 uses the returned id (a recommendation), and code 123 uses this screen's advert.
     * The id is -1 when "EXTRA_AD_ITEM_IDS" is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val isFavorite = true
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                124 -> if (data != null) {
                    val id: Int = data.getIntExtra("EXTRA_AD_ITEM_IDS", -1)
                    handleFavoriteClick(isFavorite, id)
                }

                123 -> if (data != null) {
                    val id: Int = data.getIntExtra("EXTRA_AD_ITEM_IDS", -1)
                    handleFavoriteClick(isFavorite, id, false)
                }

                else -> {}
            }
        }
    }

    /**
     * Returns RESULT_OK with an empty intent and closes the screen.
     */
    fun onPostAdClick() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * When opened from an author's list, this just goes back. Otherwise it logs and opens the
     * author's adverts, but only while adItem is a valid Realm object.
     */
    fun onAllAuthorsAdItemsClick() {
        if (isAuthorsAdItems) {
            finish()
            return
        }
        eventTracker.logEvent(Event.AdScreenAllAuthorsAdsClick, AnalyticsType.DEFAULT)
        if (adItem != null && adItem!!.isValid) {
            startActivity(
                authorNavigator.getStartIntent(
                    this,
                    adItem?.authorId!!,
                    adItem?.author?.getTitle() ?: ""
                )
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * A CV can go only to an active advert whose author has an email and is not the viewer.
     */
    private fun isAdValidForResume(ad: AdItem): Boolean {
        return ad.status == AdvertStatus.ACTIVE_TAB.status && ad.author.hasEmail && ad.author.id != prefManager.getProfileId()
    }

    /**
     * The request code decides how onActivityResult retries the favorite change.
     */
    private fun shouldLoginWithFavorite(requestCode: Int, adId: Int) {
        startActivityForResult(LogInActivity.getStartIntent(this, adId), requestCode)
    }

    /**
     * Two paths; the first match wins. When hasZeelmeCreditAllowed is true, the redirect link is
     * requested and opened. Otherwise, when there is a credit type, the credit link opens in the
     * app. Without an id nothing happens.
     */
    override fun onCreditClick(view: View) {
        validateUserClick {
            val id = adItem?.id
            val creditType = adItem?.creditType
            if (id !== null) {
                if (adItem?.hasZeelmeCreditAllowed() == true) {
                    adItem?.let {
                        eventTracker.logEvent(
                            Event.ZeelmeClick(
                                Analytics.Page.ADVERT,
                                it.id,
                                it.category
                            ),
                            AnalyticsType.ANALYTICS3
                        )
                    }
                    loadCreditZeelmeLink(id, view)
                    return@validateUserClick
                }
            }
            if (id !== null && creditType != null) {
                loadCreditLink(view, creditType, id)
            }
        }
    }

    private fun loadCreditZeelmeLink(id: Int, view: View) {
        // Progress is shown on subscribe and hidden in `doFinally`, so it clears on both success
        // and error. Only the action view of the author sheet has a progress indicator.
        mAdvertInteractor.getCreditZeelmeLink(id)
            .doOnSubscribe { (view as? AdDetailAction)?.showProgress(true) }
            .doFinally { (view as? AdDetailAction)?.showProgress(false) }
            .subscribeBy(
                onError = { showCreditLinkError() },
                onSuccess = { link ->
                    if (link.isSuccess) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.redirectUrl)).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                    } else {
                        showCreditLinkError()
                    }
                }
            ).disposeOnDestroy()
    }

    /**
     * Runs validateUserClick a second time, then opens creditLink, or an empty string when it is
     * null.
     */
    private fun loadCreditLink(view: View, creditType: String, id: Int) {
        validateUserClick { systemProvider.openUrlInApp(adItem?.creditLink.orEmpty()) }
    }

    private fun showCreditLinkError() {
        Toast.makeText(this, "Loading failed", Toast.LENGTH_SHORT).show()
    }

    /**
     * Events are logged before the permission check, so a tap that leads to a login still counts.
     */
    override fun onCallClick() {
        validateUserClick {
            sendCallButtonEvent()
            when (PermissionType.findType(adItem?.permissions?.phone)) {
                PermissionType.SHOW_AUTH_DIALOGUE -> openAuthScreen()
                PermissionType.SHOW_VERIFICATION_DIALOGUE -> openVerificationDialog()
                else -> {
                    adItem?.let {
                        loadPhone(it.id)
                    }
                }
            }
        }
    }

    /**
     * Each failure builds a retry dialog whose button calls loadPhone again with the same id.
     */
    private fun loadPhone(id: Int) {
        mAdvertInteractor.getPhone(id)
            .subscribeBy(
                onError = { e -> showPhoneError(e) { loadPhone(id) } },
                onSuccess = { phone -> callToPhone(phone.phone) }
            )
            .disposeOnDestroy()
    }

    /**
     * Picks the connection text for connection failures and the timeout text otherwise. It builds
     * a dialog with retry and cancel buttons, where retry runs the action and then dismisses.
     */
    private fun showPhoneError(throwable: Throwable, onPositiveClickAction: () -> Unit) {
        val message = if (Networks.isConnectionException(throwable)) {
            getString(R.string.connection_error)
        } else {
            getString(R.string.error_message_socket_timeout)
        }
        AlertDialogFactory.createDialog(
            this,
            message,
            getString(R.string.retry),
            { dialog, _ ->
                onPositiveClickAction.invoke()
                dialog.dismiss()
            },
            getString(R.string.cancel),
            null,
            null
        )
    }

    /**
     * Shows the loader around the request. success true opens the verification sheet with the
     * response as arguments, false shows an account error, and a failed request shows the server
     * error with its message.
     */
    private fun openVerificationDialog() {
        profileInteractor.passVerificationUrl()
            .doOnSubscribe { showLoader(it) }
            .doFinally { hideLoader() }
            .subscribeBy(
                onError = {
                    AlertDialogFactory.createDialog(
                        this,
                        getString(R.string.server_error) + "\n" + it.localizedMessage,
                        getString(R.string.alertOKButton),
                        null
                    ).show()
                },
                onSuccess = {
                    if (it.success == true) {
                        DocsVerificationSheetFragment().apply {
                            arguments = it.toBundle()
                        }.show(supportFragmentManager)
                    } else {
                        AlertDialogFactory.createDialog(
                            this,
                            getString(R.string.activity_remove_account_error),
                            getString(R.string.alertOKButton),
                            null
                        ).show()
                    }
                }
            )
            .disposeOnDestroy()
    }

    /**
     * The result goes to onRefreshResultIfOk.
     */
    private fun openAuthScreen() {
        loginLauncher.launch(LogInActivity.getStartIntent(this))
    }

    /**
     * The unique show-phone event fires once per screen. ACTION_DIAL only puts the number into the
     * dialer. Any exception, such as no dialer being present, shows a toast and is logged.
     */
    private fun callToPhone(phone: String) {
        try {
            if (!isUSPSent) {
                adItem?.let {
                    val priceString = it.price?.toPlainString() ?: ""
                    val profile = ProfileCache.getInstance().getProfile()
                    eventTracker.logEvent(
                        Event.UniqueShowPhoneEvent(
                            it.id,
                            priceString,
                            it.currencyId.toString(),
                            it.category,
                            profile?.id ?: -1
                        )
                    )
                    isUSPSent = true
                }
            }
            val uri = Uri.parse("tel:" + FormatHelper.formatPhoneNumber(phone))
            startActivity(Intent(Intent.ACTION_DIAL, uri))
        } catch (e: Exception) {
            Toast.makeText(this, R.string.error_call_phone, Toast.LENGTH_SHORT).show()
            Timber.i(e, "Error while trying to call phone %s for ad=%d", phone, mAdId)
        }
    }

    /**
     * Logs five call events. The button-pressed one fires even without an advert; the rest need
     * adItem.
     */
    private fun sendCallButtonEvent() {
        adItem?.let {
            val callPrice = it.price?.toPlainString() ?: ""
            eventTracker.logEvent(
                Event.Call(
                    callPrice,
                    it.id.toString(),
                    it.id.toString(),
                    it.authorId.toString()
                ),
                AnalyticsType.MINDBOX
            )
        }
        eventTracker.logEvent(Event.AdScreenCallButtonPressed, AnalyticsType.DEFAULT)
        adItem?.let {
            eventTracker.logEvent(
                Event.ShowPhoneClick(
                    Analytics.Page.ADVERT,
                    it.id,
                    it.category,
                    PromotionType.of(it.isTop, it.isPremium)
                ),
                AnalyticsType.ANALYTICS3
            )
            eventTracker.logEvent(Event.InnerShowPhone(it.id), AnalyticsType.INNER)
            val priceString = it.price?.toPlainString() ?: ""
            val profile = ProfileCache.getInstance().getProfile()
            eventTracker.logEvent(
                Event.ShowPhone(
                    it.id,
                    priceString,
                    it.currencyId.toString(),
                    it.category,
                    profile?.id ?: -1
                ),
                AnalyticsType.FIREBASE
            )
        }
    }

    /**
     * Logs first. Then the chat permission decides: login (with chat after the reload),
     * verification, or startChat.
     */
    override fun onMessageClick() {
        validateUserClick {
            eventTracker.logEvent(
                Event.StartChatClick(
                    Analytics.Page.ADVERT,
                    adItem?.id ?: 0,
                    adItem?.category ?: 0,
                    PromotionType.of(
                        adItem?.isTop ?: false,
                        adItem?.isPremium ?: false,
                    )
                ),
                AnalyticsType.ANALYTICS3
            )
            eventTracker.logEvent(Event.AdScreenChatButtonPressed, AnalyticsType.DEFAULT)

            when (PermissionType.findType(adItem?.permissions?.chat)) {
                PermissionType.SHOW_AUTH_DIALOGUE -> {
                    loginBeforeChatLauncher.launch(LogInActivity.getStartIntent(this))
                    return@validateUserClick
                }
                PermissionType.SHOW_VERIFICATION_DIALOGUE -> openVerificationDialog()
                else -> startChat()
            }
        }
    }

    /**
     * Works like onMessageClick but for the CV form. It is keyed on the cvForm permission and
     * opens SendCVActivity with the category id, or 0.
     */
    override fun onSendCV() {
        validateUserClick {
            eventTracker.logEvent(Event.AdScreenCvButtonPressed, AnalyticsType.DEFAULT)

            when (PermissionType.findType(adItem?.permissions?.cvForm)) {
                PermissionType.SHOW_AUTH_DIALOGUE -> {
                    loginBeforeCvLauncher.launch(LogInActivity.getStartIntent(this))
                    return@validateUserClick
                }
                PermissionType.SHOW_VERIFICATION_DIALOGUE -> openVerificationDialog()
                else -> {
                    startActivity(
                        SendCVActivity.getStartIntent(
                            aContext = this,
                            aAdId = mAdId,
                            metaData = MetaData(categoryId = adItem?.category ?: 0),
                        )
                    )
                    return@validateUserClick
                }
            }
        }
    }

    /**
     * Logs, then the WhatsApp permission routes to login, verification or the number request.
     */
    override fun onWhatsappClick() {
        validateUserClick {
            sendWhatsappClickEvent()
            when (PermissionType.findType(adItem?.permissions?.whatsapp)) {
                PermissionType.SHOW_AUTH_DIALOGUE -> openAuthScreen()
                PermissionType.SHOW_VERIFICATION_DIALOGUE -> openVerificationDialog()
                else -> {
                    adItem?.let { loadWhatsAppPhone(it.id) }
                }
            }
        }
    }

    /**
     * A failure builds the retry dialog, which calls this method again; success passes the number
     * to the system provider.
     */
    fun loadWhatsAppPhone(advertId: Int) {
        disposeOnDestroy(
            mAdvertInteractor.getWhatsAppPhone(advertId).subscribeBy(
                onError = {
                    showPhoneError(it) {
                        loadWhatsAppPhone(advertId)
                    }
                },
                onSuccess = { systemProvider.handleWhatsappClick(it.phone) }
            )
        )
    }

    /**
     * Logs four WhatsApp events; nothing is logged without an advert.
     */
    fun sendWhatsappClickEvent() {
        adItem?.apply {
            eventTracker.logEvent(
                Event.Wapp(
                    pricePerItem = price?.toPlainString().orEmpty(),
                    advertId = id.toString(),
                    advertID = id.toString(),
                    sellerID = authorId.toString()
                ),
                AnalyticsType.MINDBOX
            )
            eventTracker.logEvent(
                Event.WhatsappButtonClick(
                    page = Analytics.Page.ADVERT,
                    advertId = id,
                    adCategory = category,
                    promotionType = PromotionType.of(isTop, isPremium)
                ),
                AnalyticsType.ANALYTICS3
            )
            eventTracker.logEvent(Event.WhatsappClick(advertId = id), AnalyticsType.INNER)
            eventTracker.logEvent(
                Event.WhatsappClickEvent(
                    advertId = id,
                    priceAd = price?.toPlainString().orEmpty(),
                    currency = currencyId.toString(),
                    adCategory = category,
                    user_id = ProfileCache.getInstance().profile?.id ?: -1
                )

            )
        }
    }

    /**
     * Does not run validateUserClick. It acts only when the advert has an item link, and a device
     * with no app for the link shows a toast.
     */
    override fun onBuyNowClick() {
        adItem?.let { ad ->
            ad.itemLink?.let {
                try {
                    eventTracker.logEvent(Event.BuyNowClick(ad.id), AnalyticsType.INNER)
                    eventTracker.logEvent(
                        Event.BuyNow(
                            Analytics.Page.ADVERT,
                            ad.id,
                            ad.category
                        ), AnalyticsType.ANALYTICS3
                    )
                    // The link is opened as given, keeping the case of its path and query.
                    val url = it
                    val uri = Uri.parse(url)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this@AdActivity, "No suitable app found!", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    // Runs the action only for users that are not banned and don't own the ad
    fun validateUserClick(nextActionAfterValidate: () -> Unit) {
        // The action runs later, on the main thread, once the ban check answers. The ad counts as
        // the viewer's own when its authorId equals prefManager.profileId. An error logs a warning
        // and drops the action.
        profileInteractor.isUserBanned()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isBanned ->
                    if (!isBanned && !isOwnAd(adItem, prefManager.profileId)) {
                        nextActionAfterValidate.invoke()
                    }
                },
                {
                    ErrorHandling.handleWarningException(it)
                }
            ).disposeOnStop()
    }

    /**
     * The entry point for every advert load: it marks content as loading, fetches on io and
     * handles the result on the main thread. Example: a 404 clears loading and shows the not-found
     * dialog, which closes the screen, and a 500 offers retry or close. handleHttpError runs for
     * every error.
     */
    fun loadPersonalAd(
        aRequestAdDetail: Single<ResponseBody>,
        onSuccessAction: (() -> Unit)? = null
    ) {
        viewModel.contentLoading.postValue(true)
        aRequestAdDetail
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleAdBody(onSuccessAction, it) },
                {
                    viewModel.contentLoading.postValue(false)
                    // HTTP 504 errors show no dialog
                    when {
                        ErrorHandling.isHttpError500(it) -> showError500RetryDialog()
                        !ErrorHandling.isHttpError504(it) -> showLoadingErrorDialog()
                    }
                    ErrorHandling.handleHttpError(it)
                }
            )
            .disposeOnStop()
    }

    /**
     * Opens the main screen with a push_or_deeplink extra made of the new-building target followed
     * by the slug.
     */
    fun openNewBuildings(slug: String = "") {
        val intent = AppActivity.startIntent(applicationContext)
            .putExtra("push_or_deeplink", PushTargetTypes.NEW_BUILDING.value + slug)
        startActivity(intent)
    }

    /**
     * Waits 300 ms, then, on the computation thread, caches the raw list in the view model and
     * builds the items. An empty list leaves the panel hidden, and errors go to handleHttpError.
     */
    fun loadRecommendation() {
        mAdvertInteractor.liteAdRecommendations(mAdId)
            .subscribeOn(Schedulers.io())
            .delay(300, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.computation())
            .map {
                // Uses postValue because this runs off the main thread; updateRecommendation later
                // rebuilds from this cached list.
                viewModel.recommendationAdverts.postValue(it)
                buildItems(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it.isNotEmpty()) {
                        binding.contentAdLayout.pnlRecommendation.visibility = View.VISIBLE
                        recommendationAdvertsAdapter.update(it)
                    }
                },
                {
                    ErrorHandling.handleHttpError(it)
                }
            )
            .disposeOnStop()
    }

    /**
     * Rebuilds the cards from the cached list, with favorite read from Favorites and viewed from
     * the Viewed table; no cached list gives an empty update.
     */
    fun updateRecommendation() {
        val adverts = viewModel.recommendationAdverts.value?.map {
            it.cloneAd().also { clone ->
                clone.favorite = Favorites.isFavorite(it.id)
                // Viewed when any Viewed row with this id exists.
                clone.viewed =
                    mRealm.where(Viewed::class.java).equalTo("id", it.id).findFirst() != null
            }
        }.orEmpty()
        val items = buildItems(adverts)
        recommendationAdvertsAdapter.update(items)
    }

    /**
     * Maps each card by its view type. GALLERY renders as a list row and UNDEFINED is dropped, so
     * the result can be shorter than the input.
     */
    fun buildItems(aLiteAds: List<LiteAd>): List<BindableItem<out ViewBinding>> {
        val itemConfig = ItemConfig(
            isEmongoliaEnabled = prefManager.isEmongoliaEnabled,
            socialProofInTest = socialProofInTest,
            socialProofSurface = "similar"
        )

        return aLiteAds.mapNotNull {

            when (ListingViewType.from(it.viewType)) {
                ListingViewType.LIST -> LineAdvertItem(
                    glideSyverix = GlideSyverix.with(this),
                    liteAd = it,
                    itemConfig = itemConfig,
                    listingUICallback = listingCallback,
                    socialProofTracker = socialProofTracker
                )
                ListingViewType.GRID -> GridAdvertItem(
                    liteAd = it,
                    itemConfig = itemConfig,
                    listingUICallback = listingCallback,
                    socialProofTracker = socialProofTracker
                )
                ListingViewType.JOB_LIST -> {
                    val vacancy = it.toVacancyItem(this)
                    LineAdVacancyItem(LineAdVacancyModel(vacancy, it))
                        .withListingUICallBack(listingCallback)
                }
                ListingViewType.WIDGET_NEW_PROJECT -> {
                    val widgetNewProjectItem = it.toWidgetNewProjectItem()
                    LineAdWidgetNewProject(LineAdWidgetNewProjectModel(widgetNewProjectItem, it))
                        .withListingUICallBack(listingCallback)
                }
                ListingViewType.WIDGET_HOME_EVALUATION -> {
                    LineAdWidgetHomeEvaluation(
                        context = this,
                        model = LineAdWidgetHomeEvaluationModel(it)
                    )
                        .withListingUICallBack(listingCallback)
                }
                ListingViewType.JOB_GRID -> GridVacancyAdvertItem(
                    liteAd = it,
                    timeZone = AppSettings.timezone,
                    listingUICallback = listingCallback
                )
                ListingViewType.GALLERY -> LineAdvertItem(
                    glideSyverix = GlideSyverix.with(this),
                    liteAd = it,
                    itemConfig = itemConfig,
                    listingUICallback = listingCallback,
                    socialProofTracker = socialProofTracker
                )
                ListingViewType.UNDEFINED -> null
            }
        }
    }

    /**
     * Builds the copied text in steps: the title line from the id and url, then the city and
     * districts when the advert has a city, then the category and the rest in showClipBoard.
     * Without a clipboard service or a valid advert, nothing is copied.
     */
    fun copyToClipBoard() {
        try {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            clipboard?.let {
                adItem?.let {
                    if (it.isValid) {
                        eventTracker.logEvent(Event.AdScreenDataCopy, AnalyticsType.DEFAULT)
                        val postTitle = getString(R.string.copy_ad_title, adItem?.id, adItem?.url)
                        val city = adItem?.city ?: -1
                        // -1 stands for "no city" here and skips the lookup.
                        if (city != -1) {
                            val citiesWithDistricts = mutableMapOf<Int, List<Int>>()
                            val districts = adItem?.districts?.toList().orEmpty()
                            citiesWithDistricts[city] = districts
                            // An empty result map still copies, just without city or districts.
                            cityInteractor.getCitiesWithDistricts(citiesWithDistricts)
                                    .subscribeOn(schedulers.computation())
                                    .observeOn(schedulers.ui())
                                    .subscribeBy(onSuccess = {
                                        it.entries.firstOrNull()?.let {
                                            showClipBoard(clipboard, postTitle, it.key, it.value)
                                        } ?: showClipBoard(clipboard, postTitle, null, emptyList())
                                    })
                        } else {
                            showClipBoard(clipboard, postTitle, null, emptyList())
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Looks up the category and its parents, then copies through the six-argument overload on
     * success, error or an empty result. The return keeps the direct call below for adverts
     * without a category.
     */
    fun showClipBoard(clipboard: ClipboardManager, postTitle: String, city: City?, districts: List<District?>) {
        var category: Category? = null
        var parentCategories = emptyList<Category>()
        adItem?.category?.let {
            categoryInteractor.getCategory(it)
                    .zipWith(getCategoryParentsMaybe(it))
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeBy(
                            onSuccess = {
                                category = it.first
                                parentCategories = it.second
                                showClipBoard(clipboard,
                                        postTitle,
                                        city,
                                        districts,
                                        category,
                                        parentCategories)
                            },
                            onError = {
                                showClipBoard(clipboard,
                                        postTitle,
                                        city,
                                        districts,
                                        category,
                                        parentCategories)
                            },
                            onComplete = {
                                showClipBoard(clipboard,
                                        postTitle,
                                        city,
                                        districts,
                                        category,
                                        parentCategories)
                            }
                    )
            return
        }
        showClipBoard(clipboard, postTitle, city, districts, category, parentCategories)
    }

    /**
     * Builds the copied text line by line: title line, advert title, category path, publish time,
     * seller, city, districts, price, attributes and description.
     */
    fun showClipBoard(clipboard: ClipboardManager, postTitle: String,
                              city: City?, districts: List<District?>, category: Category?,
                              parentCategories: List<Category>) {
        val sb = StringBuilder(postTitle).append("\n")
        sb.append(adItem?.title).append("\n")
        if (category != null) {
            val categoryBuilder = StringBuilder()
            sb.append(getString(R.string.category)).append(": ")
            // Each parent is inserted at the front. Example: parents [A, B] and category C give
            // "B/A/C".
            for (c in parentCategories) {
                categoryBuilder.insert(0, c.name + "/")
            }
            sb.append(categoryBuilder.append(category.name))
            sb.append("\n")
        }
        // A preview uses the current server time; otherwise the created date is used, or 0 when
        // there is none.
        val createdDate = if (isPreview) serverTimeProvider.now() else adItem?.longCreatedDate
                ?: 0L
        val formattedTime = FormatHelper.formatDateTime(this, createdDate)
        sb.append(getString(R.string.published)).append(": ").append(formattedTime).append("\n")
        sb.append(getString(R.string.seller)).append(": ").append(adItem?.author?.getTitle()).append("\n")
        city?.name?.let {
            sb.append(it).append("\n")
        }
        if (districts.isNotEmpty()) {
            sb.append(districts.map { it?.name }
                    .joinToString(separator = ",", postfix = "\n"))
        }
        // Job rubric categories label the price as salary.
        val priceTitle = getString(if (category != null && category.jobRubric) R.string.salary else R.string.price)
        sb.append(priceTitle).append(": ")
        val price = adItem?.price
        // compareTo == 1 means strictly positive. Example: 150 gives the converted price plus any
        // price description, while 0 or null gives only the price description.
        if (price != null && price.compareTo(BigDecimal.ZERO) == 1) {
            sb.append(convertToPriceConversation(price, this, adItem?.currencyId ?: -1))
            if (adItem?.priceDescription != null && adItem?.priceDescription?.isNotEmpty() == true) {
                sb.append(" ").append(adItem?.priceDescription)
            }
        } else {
            sb.append(adItem?.priceDescription)
        }
        sb.append("\n")
        // Attributes
        if (category != null) {
            // Attributes are written one per line as "label: value", with labels taken from the
            // category's descriptions.
            val attributesDescription = getAdAttributes(category)
            val attrs = adItem?.attributes ?: ""
            val attributesMap = AdItem.getAttributesMap(attrs)
            sb.append(viewModel.getAttributeItemList(attributesMap, attributesDescription)
                    .joinToString("\n") {
                        "${it.label}: ${it.value}"
                    }
            )
            sb.append("\n")
        }
        sb.append(adItem?.description)
        clipboard.setPrimaryClip(ClipData.newPlainText(postTitle, sb.toString()))
        Toast.makeText(this, R.string.ad_has_been_copied, Toast.LENGTH_SHORT).show()
    }

    /**
     * Never fails and never completes empty, since both cases become an empty list; the zip in
     * showClipBoard therefore succeeds whenever the category is found.
     */
    fun getCategoryParentsMaybe(id: Int): Maybe<List<Category>> {
        return categoryInteractor.getParents(id)
                .toMaybe()
                .switchIfEmpty(Maybe.fromCallable {
                    emptyList<Category>()
                })
                .onErrorResumeNext(Maybe.fromCallable {
                    emptyList<Category>()
                })
    }

    // Blocks until the category attributes are loaded; an error yields an empty list
    fun getAdAttributes(category: Category): List<AdAttributeDescription> {
        return categoryInteractor.getAttributes(category.id)
                .onErrorResumeNext(Single.just(emptyList()))
                .blockingGet()
    }

    /**
     * Keeps each image's index, so a tap opens the preview at that image.
     */
    fun bindPhotos() {
        val items = viewModel.imagesUrls.value?.mapIndexed { i, url ->
            ImageAdvertDetailItem(url, i)
        }

        imageAdapter.update(items ?: listOf())
    }

    /**
     * Acts only when the retriever says it should start: it shows progress and marks the chat
     * request, so onChatTokenSaved opens the chat. Otherwise nothing happens.
     */
    fun startChatAfterLogin() {
        if (mChatTokenRetriever.shouldStart()) {
            val message = getString(R.string.chat_token_request_progress_message)
            showProgressDialog(message)
            shouldStartChat = true
            mChatTokenRetriever.start()
        }
    }

    /**
     * Returns true at once. The share sheet opens later, and only for a viewer who is not banned
     * and a valid advert, with the advert URL as plain text.
     */
    fun shareAd(): Boolean {
        val banRequest = profileInteractor.isUserBanned()
                .observeOn(AndroidSchedulers.mainThread())

        disposeOnStop(banRequest.subscribe({
            if (it) return@subscribe
            if (adItem == null || !adItem!!.isValid) {
                return@subscribe
            }

            adItem?.let {
                eventTracker.logEvent(Event.Share(it.id.toString(), it.authorId.toString()), AnalyticsType.MINDBOX)
            }
            eventTracker.logEvent(Event.ShareAdvert(
                Analytics.Page.ADVERT,
                adItem?.id ?: 0,
                adItem?.category ?: 0
            ), AnalyticsType.ANALYTICS2)
            val sendIntent = Intent(Intent.ACTION_SEND)
            val url = adItem?.url ?: ""
            sendIntent.putExtra(Intent.EXTRA_TEXT, url)
                .type = "text/plain"
            startActivity(Intent.createChooser(sendIntent, getString(R.string.send)))
        }, {
            ErrorHandling.handleWarningException(it)
        }))

        return true
    }

    /**
     * Not cancelable, so the viewer must choose: cancel closes the screen, and retry reloads
     * through getAdvertRx.
     */
    private fun showError500RetryDialog() {
        val title: CharSequence = getString(R.string.dialog_server_error_title, getString(R.string.app_name))
        val message: CharSequence = getString(R.string.dialog_server_error_description)

        AlertDialog.Builder(this)
                .apply {
                    setTitle(title)
                    setMessage(message)
                    setNegativeButton(R.string.cancel) { dialog, _ ->
                        try {
                            dialog.dismiss()
                        } catch (e: Exception) {
                        }
                        finish()
                    }
                    setPositiveButton(R.string.retry) { dialog, _ ->
                        try {
                            dialog.dismiss()
                        } catch (e: Exception) {
                        }
                        loadPersonalAd(commonRepository.getAdvertRx(mAdId))
                    }
                    setCancelable(false)
                }
                .show()

    }

    /**
     * Not cancelable; OK closes the screen.
     */
    fun showLoadingErrorDialog() {
        val title = getString(R.string.ad_not_found_no_args)
        AlertDialog.Builder(this)
                .setTitle(title)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
                        //ignore
                    }
                    finish()
                }
                .setCancelable(false)
                .create()
                .show()
    }

    /**
     * Confirms that a car check request was sent.
     */
    override fun onCarCheckSuccess() {
        AlertDialog.Builder(this)
                .setTitle(R.string.car_check_request_success_title)
                .setMessage(R.string.car_check_request_success_body)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    /**
     * Fetches settings, stores the car check price, then shows the car check view;
     * setupCarCheckData reads the price back from prefManager. Errors are logged, and the view
     * stays hidden.
     */
    fun requestAppSettings() {
        settingsInteractor.apiSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ settings ->
                AppSettings.setCarcheckPrice(settings.carcheckRequestPrice)
                binding.contentAdLayout.carCheckView.root.visibility = View.VISIBLE
                setupCarCheckData()
            }) { Timber.e(it) }
            .let { disposeOnStop(it) }
    }

    /**
     * Puts the stored price into the subtitle and into the view model.
     */
    fun setupCarCheckData() {
        binding.contentAdLayout.carCheckView.tvSubtitle.text =
            getString(R.string.car_check_view_body, prefManager.carcheckPrice)
        carCheckViewModel.setCarCheckPrice(prefManager.carcheckPrice.orEmpty())
    }

    /**
     * Reads the stored advert by mAdId. If found, it replaces adItem and continues with the parent
     * categories; if missing, the screen closes.
     */
    fun showAdItem() {
        val adItem = mRealm.where(AdItem::class.java)
            .equalTo("id", mAdId)
            .findFirst()
        if (adItem != null) {
            this.adItem = adItem
            // A failed parent lookup continues with an empty list.
            loadParentCategories(adItem.category) { showAdItem(adItem, it) }
        } else {
            closeScreen()
        }
    }

    /**
     * getCategory is a Maybe: a found category binds with it, and an error or empty result binds
     * with null.
     */
    fun showAdItem(adItem: AdItem, parentCategories: List<Category>) {
        categoryInteractor.getCategory(adItem.category)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { showAdItem(adItem, parentCategories, null) },
                onComplete = { showAdItem(adItem, parentCategories, null) },
                onSuccess = { category: Category -> showAdItem(adItem, parentCategories, category) }
            )
            .let { disposeOnDestroy(it) }
    }

    /**
     * Clears the row, then adds one view per category with dividers between them but none after
     * the last. Example: 3 parents give 5 views.
     */
    fun bindBreadcrumbs(parentCategories: List<Category>) {
        val views: MutableList<View> = mutableListOf<View>()
        binding.contentAdLayout?.categoriesBlock?.removeAllViews()

        parentCategories.forEachIndexed { i, category ->
            views.add(
                CategoryBreadcrumbView(this).apply {
                    bind(category)
                }
            )
            if (i != parentCategories.lastIndex)
                views.add(CategoryBreadcrumbDividerView(this))
        }

        views.forEach { binding.contentAdLayout?.categoriesBlock?.addView(it) }
    }

    /**
     * Resolves the advert's one city with its districts; the result drives showCityLocation.
     */
    fun bindCityBlock(adItem: AdItem, category: Category?) {

        val selectedData = mutableMapOf<Int, List<Int>>()
        selectedData[adItem.city] = adItem.districts.toList()

        cityInteractor.getCitiesWithDistricts(selectedData)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribeBy(onSuccess = { citiesMap ->
                showCityLocation(adItem, category, citiesMap)

            })
            .let { disposeOnDestroy(it) }
    }

    /**
     * An empty list opens nothing, and a negative index starts at 0.
     */
    fun handleImageClick(index: Int, images: List<String>) {
        if (images.isEmpty()) return
        startActivity(ImagesPreviewActivity.createIntent(this, images, max(index, 0)))
    }

    /**
     * Replaces any existing player. A video without an mp4 link plays from a Cloudinary URL built
     * from cloudinaryId at quality 70; otherwise the mp4 link plays directly. When playback ends,
     * the play icon returns, the controls hide and the player pauses at position 0.
     */
    fun initExoPlayer(video: VideoApp?) {
        videoExoPlayer?.release()
        val exoPlayer = ExoPlayer.Builder(this).build()

        if (video?.videoMp4.isNullOrEmpty()) {//Cloudinary format
            mediaManager
                .url()
                .resourcType("video")
                .publicId(video?.cloudinaryId.orEmpty())
                .transformation(
                    Transformation<Transformation<*>>()
                        .quality(70)
                )
                .generate()
                .let { url ->
                    val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(url))
                    exoPlayer.setMediaItem(mediaItem)
                }
        } else { //mp4 format
            video?.let { appItem ->
                val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(appItem.videoMp4))
                exoPlayer.setMediaItem(mediaItem)
            }
        }

        // The listener reads the field, which points to this player by the time playback ends
        // because it is set at the end of this method.
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                with(binding.contentAdLayout) {
                    with(this@AdActivity) {
                        if (playbackState == Player.STATE_ENDED) {
                            iconPlayVideo.visibility = View.VISIBLE
                            videoPlayer.hideController()
                            videoExoPlayer?.let {
                                it.pause()
                                it.seekTo(0)
                            }
                        }
                    }
                }
            }
        })

        videoExoPlayer = exoPlayer
    }

    /**
     * Job categories hide the floating panel and set up nothing else. Otherwise the helper gets
     * its three views and is updated on layout and scroll, and its behavior follows the quick
     * action set.
     */
    fun initStickyButtonHelper(adCategory: Category?) {

        if (isJobRubric(adCategory)) {
            binding.layoutAdButtons.root.isVisible = false
            return
        }

        stickyButtonHelper.let {
            it.panelView = binding.layoutAdButtons.root
            it.inlineView = binding.contentAdLayout.layoutAdButtons.pnlButton
            it.parentView = binding.contentAdLayout.root
        }

        binding.contentAdLayout.layoutAdButtons.root.addOnLayoutChangeListener(onAuthorBlockLayoutChanged)

        // The first scroll in either direction logs the scroll-down event once, and every scroll
        // updates the helper.
        binding.contentAdLayout.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _/*v*/, _/*scrollX*/, _/*scrollY*/, _/*oldScrollX*/, _/*oldScrollY*/ ->
            if (!scrollDownOneTime) {
                eventTracker.logEvent(
                    Event.ScrollingDown(
                        Analytics.Page.ADVERT,
                        adItem?.id ?: 0,
                        adItem?.category ?: 0
                    ),
                    AnalyticsType.ANALYTICS3
                )
                scrollDownOneTime = true
            }
            stickyButtonHelper.onScrollChanged()
        })

        binding.contentAdLayout.content.addOnLayoutChangeListener { _/*v*/, _/*left*/, _/*top*/, _/*right*/, _/*bottom*/, _/*oldLeft*/, _/*oldTop*/, _/*oldRight*/, _/*oldBottom*/ ->
            stickyButtonHelper.onScrollChanged()
        }

        val quickActionSet = authorViewModel.quickActionSet

        // PIN when the set has at most one action and no CONTACT_SELLER, else MOVE_OUT. Example:
        // {CALL} and {} pin, while {CALL, MSG} and {CONTACT_SELLER} move out.
        quickActionSet.observe(this) {
            stickyButtonHelper.panelBehavior =
                if (it.size <= 1 && !it.contains(SellerAction.CONTACT_SELLER))
                    StickyViewHelper.Behavior.PIN
                else
                    StickyViewHelper.Behavior.MOVE_OUT
        }

        stickyButtonHelper.onScrollChanged()
    }

    /**
     * Logs the event first, then returns without opening the map when coordinates is null. The
     * title, radius and district name go to the map screen.
     */
    fun openMapboxScreen(
        coordinates: Coordinates?,
        title: String?,
        district: District?,
        radius: Float?
    ) {
        adItem?.let {
            eventTracker.logEvent(
                Event.ShowOnMap(
                    it.id.toString(),
                    it.authorId.toString()
                ), AnalyticsType.MINDBOX
            )
        }
        this.apply {
            startActivity(
                MapboxActivity.getInstance(
                    this, coordinates ?: return,
                    title.orEmpty(),
                    radius,

                    district?.name
                )
            )
        }
    }

    /**
     * Logs the missing id and finishes.
     */
    private fun closeScreen() {
        Timber.w("Ad (id=%d) not found", mAdId)
        finish()
        return
    }

    /**
     * Only the first video is used. The play icon toggles play and pause, and the player is
     * prepared at once. An empty or null list hides the video views.
     */
    fun bindCloudinaryVideo(video: RealmList<VideoApp>?) {
        with(binding.contentAdLayout) {
            if (!video.isNullOrEmpty()) {
                initExoPlayer(video[0])
                videoPlayer.player = videoExoPlayer
                videoPlayer.hideController()
                iconPlayVideo.setOnClickListener {
                    if (videoExoPlayer?.isPlaying == true) {
                        videoExoPlayer?.pause()
                    } else {
                        videoExoPlayer?.play()
                    }
                }
                setVideoViewVisibility(true)
                videoExoPlayer?.prepare()
            } else {
                setVideoViewVisibility(false)
            }
        }
    }


    /**
     * Shows a YouTube thumbnail for the advert's video link, using the text after the last "/" as
     * the video id. Example: ".../abc" gives "abc", while a link ending in "/" gives "" and hides
     * the block. Any error is logged as a warning.
     */
    fun loadVideoThumb() {
        try {
            val videoLink = adItem?.videoLink.orEmpty()
            if (!videoLink.isEmpty()) {
                    binding.contentAdLayout.pnlVideo.visibility = View.VISIBLE

                val youtubeIdStartIdx = videoLink.lastIndexOf("/") + 1
                val youtubeId = videoLink.substring(youtubeIdStartIdx)

                if (!youtubeId.isEmpty()) {
                    GlideSyverix.with(binding.contentAdLayout.ivVideo)
                        .load("https://img.youtube.com/vi/$youtubeId/0.jpg")
                        .into(binding.contentAdLayout.ivVideo)

                    binding.contentAdLayout.ivVideo.setOnClickListener {
                        startActivity(VideoViewActivity.getIntent(this, videoLink))
                    }
                } else {
                    hideYoutubeView()
                }
            } else {
                hideYoutubeView()
            }
        } catch (throwable: Throwable) {
            ErrorHandling.handleWarningException(throwable)
        }

    }

    fun hideYoutubeView() {
        binding.contentAdLayout.pnlVideo.visibility = View.GONE
    }

    /**
     * A null category binds nothing. If the attribute load fails, values still show without
     * descriptions; on success they show with descriptions, with the article number first when
     * present.
     */
    fun addAdvertAttributes(item: AdItem, category: Category?) {
        category?.also {
            binding.contentAdLayout.attrList.adapter = attrAdapter
            categoryInteractor.getAttributes(category.id)
                .subscribeOn(schedulers.computation())
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = {
                        val attributesMap = AdItem.getAttributesMap(item.attributes)
                        val attributeList =
                            viewModel.getAttributeItemList(attributesMap, emptyList())
                        attrAdapter.submitList(attributeList)
                    },
                    onSuccess = { attributeGroups ->
                        val attributesMap =
                            AdItem.getAttributesMap(item.attributes)
                        val attributeList =
                            viewModel.getAttributeItemList(attributesMap, attributeGroups)
                                .toMutableList()
                        val article = item.article.orEmpty()
                        if (article.isNotEmpty()) {
                            attributeList.add(
                                0,
                                AdAttributeItem(
                                    getString(R.string.ad_component_article),
                                    article
                                )
                            )
                        }
                        attrAdapter.submitList(attributeList)
                    }
                )
        }
    }

    /**
     * A null category counts as not a job category.
     */
    fun isJobRubric(category: Category?): Boolean {
        return category != null && category.jobRubric
    }

    /**
     * Dismisses and clears only a dialog that is showing; a dismiss error is ignored.
     */
    fun hideProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                try {
                    mProgressDialog?.dismiss()
                } catch (ignore: Exception) {
                }
                mProgressDialog = null
            }
        }
    }

    /**
     * Replaces any current dialog with an indeterminate one that the viewer cannot cancel.
     */
    fun showProgressDialog(aMessage: String) {
        hideProgressDialog()
        mProgressDialog = ProgressDialog.show(this, null, aMessage, true, false)
    }

    /**
     * Without a user, or with an anonymous one, it signs in with the token first: success opens
     * the chat, and failure removes the chat action. With a signed-in user it opens the chat at
     * once.
     */
    fun tryToStartChat(aChatToken: String) {
        val auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser
        if (currentUser == null || currentUser.isAnonymous) {
            auth.signInWithCustomToken(aChatToken)
                .addOnCompleteListener { task: Task<AuthResult> ->
                    if (task.isSuccessful) {
                        startChat()
                        Timber.w("Firebase auth successfully")
                    } else {
                        hideChatControls()
                        Timber.e(
                            task.exception,
                            "Firebase auth failed: отключаем возможность чата на это объявление."
                        )
                    }
                    // In this branch the progress dialog is dismissed after sign-in completes,
                    // whether it succeeded or failed.
                    hideProgressDialog()
                }
        } else {
            hideProgressDialog()
            startChat()
        }
    }

    /**
     * Job categories and adverts that disallow chat lose the chat action. Otherwise a signed-in
     * viewer without a real chat user fetches a token in advance; shouldStartChat is not set, so
     * no chat opens by itself.
     */
    fun setupChat(aAdItem: AdItem, category: Category?) {
        if (isJobRubric(category) || aAdItem.isDisallowChat) {
            hideChatControls()
        } else {
            if (prefManager.isSingIn) {
                val currentUser = FirebaseAuth.getInstance().currentUser
                if (currentUser == null || currentUser.isAnonymous) {
                    mChatTokenRetriever.start()
                }
            }
        }
    }

    /**
     * A null advert is never the viewer's own.
     */
    fun isOwnAd(aAdItem: AdItem?, aId: Int): Boolean {
        if (aAdItem != null) {
            if (aAdItem.authorId == aId) {
                return true
            }
        }
        return false
    }

    /**
     * Also removes MSG from the current set; a null set stays null.
     */
    fun hideChatControls() {
        mChatOff = true
        val action = authorViewModel.actionSet
        action.value = authorViewModel.actionSet.value?.toMutableSet()?.apply {
            remove(SellerAction.MSG)
        }
    }

    /**
     * Rebuilds the whole set from the advert. Example: phone shown, chat on, WhatsApp shown, no
     * credit and no link give {CALL, MSG, WHATSAPP}; a job advert valid for a CV adds CV.
     */
    fun updateActionsVisibility(adItem: AdItem, category: Category?) {
        authorViewModel.actionSet.value = mutableSetOf<SellerAction>().apply {
            if (!adItem.isHidePhone) {
                add(SellerAction.CALL)
            }
            if (!mChatOff) {
                add(SellerAction.MSG)
            }
            if (isJobRubric(category) && isAdValidForResume(adItem)) {
                add(SellerAction.CV)
            }
            if (adItem.isShowWhatsapp) {
                add(SellerAction.WHATSAPP)
            }
            if (adItem.hasCreditStatus() || adItem.hasZeelmeCreditAllowed()) {
                add(SellerAction.CREDIT)
            }
            if (!adItem.itemLink.isNullOrEmpty()) {
                add(SellerAction.BUYNOW)
            }
        }
    }

    /**
     * A null, invalid or negative-id advert only logs. Without a chat user, it marks the request
     * and fetches a token, and onChatTokenSaved comes back through tryToStartChat. With a chat
     * user, it builds a new opener from the profile and advert and starts it, unless an opener
     * already exists.
     */
    fun startChat() {
        if (adItem == null || adItem?.isValid()?.not() == true || adItem?.id!! < 0) {
            Timber.w("startChat: AdItem is %s", if (adItem == null) "null" else "invalid")
        } else {
            if (FirebaseAuth.getInstance().currentUser == null) {
                shouldStartChat = true
                mChatTokenRetriever.start()
            } else {
                if (mCustomerChatOpener == null) {
                    profileInteractor.getProfile()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            adItem?.let { ad ->
                                mCustomerChatOpener = CustomerChatOpener(it, ad, this)
                            }
                            mCustomerChatOpener?.start()
                        }) { ErrorHandling.handleWarningException(it) }
                        .disposeOnStop()
                }
            }
        }
    }

    /**
     * Recommendation clicks update by id, while this screen's advert is updated as an object.
     * IllegalAccessException leads to a login with code 124, and completion refreshes the
     * recommendation cards.
     */
    fun handleFavoriteClick(state: Boolean, id: Int, isRecommendationClick: Boolean = true) {
        val completable: Completable = if (isRecommendationClick) {
            liteAdInteractor.updateFavoriteState(state, id)
        } else {
            liteAdInteractor.updateFavoriteState(state, adItem!!)
        }
        completable
            .subscribeBy(
                onError = {
                    // Not signed in: ask to log in, then retry the favorite action
                    if (it is IllegalAccessException) {
                        shouldLoginWithFavorite(124, id)
                    }
                },
                onComplete = { updateRecommendation() }
            )
            .disposeOnDestroy()
    }

    /**
     * An error continues with an empty list, so the callback runs either way.
     */
    fun loadParentCategories(
        categoryId: Int,
        onParentsRetrieveAction: (List<Category>) -> Unit
    ) {
        categoryInteractor.getParents(categoryId)
            .subscribeBy(
                onError = { onParentsRetrieveAction(emptyList()) },
                onSuccess = { onParentsRetrieveAction(it) }
            )
            .disposeOnDestroy()
    }

    /**
     * Opens links from the verification sheet through docVerificationLauncher.
     */
    override fun openLink(url: String, params: Map<String, String>) {
        openBrowser(docVerificationLauncher, url, params)
    }
}
