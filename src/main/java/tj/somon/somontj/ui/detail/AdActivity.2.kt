package tj.somon.somontj.ui.detail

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

@AndroidEntryPoint
class AdActivity :
    AppCompatActivity(),
    AuthorActions,
    CarCheckActions,
    DocsVerifyListener {

    /**
     * The factory is only created when get() is first called.
     */
    @Inject lateinit var factory: Lazy<ViewModelProvider.Factory>

    @Inject lateinit var advertDetailsLauncher: AdvertDetailsLauncher

    @Inject lateinit var settingsInteractor: SettingsInteractor

    @Inject lateinit var prefManager: PrefManager

    @Inject lateinit var claimRepository: ClaimRepository

    @Inject lateinit var profileInteractor: ProfileInteractor

    @Inject lateinit var mAdvertInteractor: AdvertInteractor

    @Inject lateinit var commonRepository: CommonRepository

    @Inject lateinit var featureToggleProvider: FeatureToggleProvider

    @Inject lateinit var yandexAdQueue: YandexAdQueue

    @Inject lateinit var systemProvider: SystemProvider

    @Inject lateinit var schedulers: SchedulersProvider

    @Inject lateinit var cityInteractor: CityInteractor

    @Inject lateinit var languageProvider: LanguageProvider

    @Inject lateinit var serverTimeProvider: ServerTimeProvider

    @Inject lateinit var eventTracker: EventTracker

    @Inject lateinit var categoryRepository: CategoryRepository

    @Inject lateinit var authorFactory: AuthorViewModel.Factory

    @Inject lateinit var authorNavigator: AuthorNavigator

    @Inject lateinit var liteAdInteractor: LiteAdInteractor

    @Inject lateinit var categoryInteractor: CategoryInteractor

    /**
     * Both values are computed on first access rather than during construction, and are then
     * reused for the life of the activity.
     */
    private val socialProofInTest by lazy { isSocialProofInTest(this) }
    private val socialProofTracker by lazy { getSocialProofTracker(this) }

    public var adItem: AdItem? = null

    internal lateinit var mChatTokenRetriever: ChatTokenRetriever

    internal lateinit var binding: ActivityAdBinding

    internal var mProgressDialog: ProgressDialog? = null

    private var videoExoPlayer: ExoPlayer? = null

    /**
     * Groupie computes item span sizes against a total of 2, so recommendations lay out as a
     * two-column grid.
     */
    private var recommendationAdvertsAdapter: GroupieAdapter = GroupieAdapter().apply { setSpanCount(2) }
    private val imageAdapter = GroupieAdapter()
    private val attrAdapter = AttrAdapter(::onAttrLongClicked)
    private var recombeeSource = ""

    internal var mCustomerChatOpener: CustomerChatOpener? = null
    internal var mChatOff: Boolean = false
    internal var lastTimeClicked: Long = 0
    private var isUSPSent = false

    private var isAuthorsAdItems = false
    private val imeiGroupAdapter = GroupieAdapter()

    private val viewModel: AdsViewModel by viewModels()
    private val carCheckViewModel: CarCheckViewModel by viewModels()
    /**
     * Unlike the two view models above, these are built from factories supplied with this
     * activity.
     */
    private val authorViewModel: AuthorViewModel by viewModels { createAuthorViewModelFactory(this) }
    private val translateViewModel: TranslateViewModel by viewModels { createTranslateViewModelFactory(this) }

    private val stickyButtonHelper = StickyViewHelper()
    /**
     * MediaManager.get() runs while the activity is being constructed, so MediaManager must
     * already be initialised by then.
     */
    private val mediaManager: MediaManager = MediaManager.get()

    /**
     * Stays 0 until an advert id is assigned.
     */
    private var mAdId: Int = 0
    private var scrollDownOneTime: Boolean = false
    private var isPush = false
    private var isPreview = false

    override var shouldStartChat: Boolean = false
    override var listingCallback: ListingUICallback = object : SimpleListingUICallback() {
        override fun onItemClicked(liteAd: LiteAd) {
            // Each recommendation click logs two events: one with the page, advert id and
            // category, and one plain recommendation-click event.
            eventTracker.logEvent(
                Event.AdvertClick(Analytics.Page.ADVERT, liteAd.id, liteAd.category),
                AnalyticsType.ANALYTICS3
            )
            eventTracker.logEvent(Event.AdScreenRecommendationClick, AnalyticsType.DEFAULT)
            // The listing entry is converted and saved before the detail screen is opened with
            // only its id.
            liteAd.toAdItemAndSave()
            // The detail screen is started with FLAG_ACTIVITY_NEW_TASK and the false argument.
            advertDetailsLauncher.openAdvertDetail(
                this@AdActivity,
                liteAd.id,
                false,
                flags = listOf(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        override fun onItemFavoriteClicked(liteAd: LiteAd, isChecked: Boolean) {
            handleFavoriteClick(isChecked, liteAd.id)
        }

        override fun onAuthorClicked(userId: Int, userName: String?) {
            // A null user name is passed to the author screen as an empty string.
            startActivity(
                authorNavigator.getStartIntent(this@AdActivity, userId, userName.orEmpty())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        override fun onEmongoliaClicked(emongoliaInfo: EmongoliaInfo) {
            // The tag identifies the shown sheet in supportFragmentManager.
            EmongoliaInfoSheetFragment.getInstance(emongoliaInfo).show(supportFragmentManager, "emongolia_info")
        }
    }

    /**
     * Activity-result launchers are registered as property initializers because
     * registerForActivityResult must be called before the activity reaches STARTED, and
     * registering later throws. Each result is forwarded with this activity as the receiver.
     */
    private val loginBeforeChatLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        onLoginBeforeChatResult(this, activityResult)
    }
    private val loginBeforeCvLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        onLoginBeforeCvResult(this, activityResult)
    }
    private val loginLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        onLoginResult(this, activityResult)
    }
    private val docVerificationLauncher = registerForActivityResult(StartActivityForResult()) { activityResult ->
        onDocVerificationResult(this, activityResult)
    }

    companion object
}
