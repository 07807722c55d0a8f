/*
 * Hosts the app's fragment container and picks its first screen from the launching intent: a blog
 * link, a deep-link uri or a push target, in that order, and otherwise the normal start. The
 * Cicerone navigator and the system-message subscription are attached in onResumeFragments and
 * dropped in onPause, so navigation and messages only reach a resumed activity. A push target that
 * needs login goes through LogInActivity and comes back through loginForTarget. Screens that must
 * sit above the main flow wait, through openOverMainFlow, until MainFlowFragment has resumed.
 */
package tj.somon.somontj

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.aldenex.base.OnBackPressedListener
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase
import com.syverix.advert.review.presentation.ReviewFlowFragment
import com.syverix.bazaraki.R
import com.syverix.core.provideAction
import com.syverix.core.providers.NotificationProvider
import com.syverix.core.providers.SystemProvider
import com.syverix.inappwebview.ui.platform.InAppWebView
import com.syverix.presentation.Action
import com.syverix.presentation.AppViewModel
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import tj.somon.somontj.databinding.ActivityContainerBinding
import tj.somon.somontj.deeplink.DeepLinkProcessor
import tj.somon.somontj.di.module.AdvertDetailsLauncher
import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepository
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.model.system.message.SystemMessageNotifier
import tj.somon.somontj.model.system.message.SystemMessageType
import tj.somon.somontj.presentation.AppLauncher
import tj.somon.somontj.presentation.pay.PublishAdvertActivity
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource
import tj.somon.somontj.push.PushProcessor
import tj.somon.somontj.push.PushStartScreen
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.global.MessageDialogFragment
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.ui.main.MainFlowFragment
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.ui.recommendation.RecommendationDialogFragment

/**
 * The single host of the main flow. Cicerone's global router navigates in its container, and
 * push or deep-link targets delivered in its intents are turned into screens here.
 */
@AndroidEntryPoint
class AppActivity : Hilt_AppActivity() {

    @Inject
    lateinit var navigationHolder: NavigatorHolder

    @Inject
    lateinit var appLauncher: AppLauncher

    @Inject
    lateinit var systemMessageNotifier: SystemMessageNotifier

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var pushProcessor: PushProcessor

    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor

    @Inject
    lateinit var systemProvider: SystemProvider

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var notificationProvider: NotificationProvider

    @Inject
    lateinit var settingsRepository: RemoteSettingsRepository

    @Inject
    lateinit var dealDialogUseCase: GetDealDialogUseCase

    @Inject
    lateinit var advertDetailsLauncher: AdvertDetailsLauncher

    @Inject
    lateinit var factory: AppViewModel.Factory

    /**
     * The factory ignores modelClass and casts whatever factory.create() returns, so it serves
     * AppViewModel only. Being lazy, it is first read in onCreate, after super.onCreate has filled
     * the injected factory.
     */
    val viewModel by viewModels<AppViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create() as T
        }
    }

    /**
     * Lazy, so one navigator is built on the first resume and reused on every later resume.
     */
    private val navigator by lazy { AppNavigator(this, R.id.container, supportFragmentManager) }

    /**
     * A new subscription is made on every resume and disposed in onPause, so alerts and toasts are
     * not shown while the activity is paused.
     */
    private var notifierDisposable: Disposable? = null

    /**
     * A push target that needs a signed-in user waits for the login screen's result and is
     * processed again once the user has signed in.
     */
    private val loginForTarget =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val target = result.data?.getStringExtra(PUSH_TARGET_DATA)
            // A cancelled login, or a result without the target extra, drops the push without
            // opening anything.
            if (result.resultCode == Activity.RESULT_OK && target != null) {
                processPushTarget(target)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored activity skips the intent entirely. A fresh one falls back to startApp only
        // when processIntent found none of its three extras.
        setContentView(ActivityContainerBinding.inflate(layoutInflater).root)
        // A restored activity gets its screens back from the fragment manager.
        if (savedInstanceState == null && !processIntent(intent)) {
            appLauncher.startApp()
        }
        // The collection lasts until the activity is destroyed. collectLatest cancels the handling
        // of one action when a newer one arrives.
        lifecycleScope.launch {
            viewModel.provideAction().collectLatest { action ->
                when (action) {
                    Action.OpenEmongoliaAuth ->
                        EmongoliaAuthSheetFragment.getInstance().show(supportFragmentManager, TAG_EMONGOLIA)
                }
            }
        }
    }

    /**
     * The result of processIntent is ignored here: an intent without a target leaves the current
     * screens as they are.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that getIntent returns the newest intent, and so that the extras processIntent
        // removes are removed from that same intent.
        setIntent(intent)
        processIntent(intent)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Set on every resume, so router commands reach this activity's container only while it is
        // in front.
        navigationHolder.setNavigator(navigator)
        notifierDisposable = systemMessageNotifier.notifier
            .observeOn(schedulers.ui())
            .subscribe { message ->
                when (message.type) {
                    SystemMessageType.ALERT ->
                        MessageDialogFragment.create(message = message.text).show(supportFragmentManager, null)
                    SystemMessageType.TOAST, SystemMessageType.SNACK ->
                        Toast.makeText(this, message.text, Toast.LENGTH_LONG).show()
                }
            }
    }

    override fun onPause() {
        // Removed before super.onPause, the reverse of the order in onResumeFragments.
        navigationHolder.removeNavigator()
        notifierDisposable?.dispose()
        super.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Only the fragment currently in the container is asked. When it implements
        // OnBackPressedListener, it alone decides what back does; otherwise the default back
        // handling runs.
        val current = supportFragmentManager.findFragmentById(R.id.container)
        if (current is OnBackPressedListener) {
            current.onBackPressed()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    /**
     * Opens [url] in the in-app web view; a link the web view rejects only shows a toast.
     */
    fun openInAppWebView(url: String) {
        InAppWebView(supportFragmentManager).open(url) {
            Toast.makeText(this, R.string.this_link_is_not_supported, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The consent SDK's own manager is not part of this build, so the request is only logged.
     */
    fun openConsentLayer() {
        Timber.w("Consent layer requested, but no consent manager is available")
    }

    /**
     * Returns true when the intent carried a target that decided the first screen.
     */
    private fun processIntent(intent: Intent?): Boolean {
        intent ?: return false
        // A blank url counts as absent, and the check falls through to the deep-link extra. The
        // main flow is started first, so the web view opens over it.
        intent.getStringExtra(EXTRA_BLOG_URL)?.takeIf { it.isNotBlank() }?.let { url ->
            intent.removeExtra(EXTRA_BLOG_URL)
            appLauncher.startApp()
            openInAppWebView(url)
            return true
        }
        intent.getStringExtra(EXTRA_DEEP_LINK_URI)?.let { uri ->
            val deepLink = intent.extras ?: Bundle()
            intent.removeExtra(EXTRA_DEEP_LINK_URI)
            processDeepLink(uri, deepLink)
            return true
        }
        // Checked last, so an intent carrying a blog url or a deep-link uri never reaches the push
        // handling.
        val target = intent.getStringExtra(EXTRA_PUSH_OR_DEEPLINK) ?: return false
        // Removed so a recreated activity does not open the same target twice.
        intent.removeExtra(EXTRA_PUSH_OR_DEEPLINK)
        processPushTarget(target)
        return true
    }

    /**
     * Links dispatched to this activity by the deep-link registry carry their uri and the matched
     * "id" or "slug"; the main screen is opened first and the linked screen on top of it.
     */
    private fun processDeepLink(uri: String, deepLink: Bundle) {
        // Matching is by substring and the first branch wins. For example, the path "/ru/adv/123/"
        // contains "/adv/" and opens the advert, while an unknown path only starts the app.
        val path = Uri.parse(uri).path.orEmpty()
        // The new-buildings branch does not start the app up front; only its failure callback
        // starts the main flow, and its list callback starts it on tab 0.
        when {
            "/new-buildings/" in path -> deepLinkProcessor.processNewBuildingProjectDeeplink(
                deepLink,
                onNewBuildingFailureLoading = { appLauncher.startApp() },
                openNewBuildingList = { appLauncher.startApp(0) },
            )
            "/adv/" in path -> {
                appLauncher.startApp()
                // Both a found advert and an unavailable one open the detail screen; the temp and
                // fail cases leave only the main flow, which was already started.
                deepLinkProcessor.processAdvertDeepLink(
                    deepLink,
                    onCheckAdvertSuccess = ::openLinkedAdvert,
                    onCheckAdvertTemp = {},
                    onCheckAdvertFail = {},
                    onAdvertUnavailable = ::openLinkedAdvert,
                )
            }
            "/success/" in path -> {
                appLauncher.startApp()
                // startApp has just been called, so the publish screen waits for the main flow to
                // resume before it opens.
                deepLinkProcessor.processSuccessDeeplink(
                    deepLink,
                    onCheckAdvertSuccess = { advertId ->
                        openOverMainFlow(ActivityScreen { PublishAdvertActivity.createIntent(it, advertId, PublishScreenOpenSource.DEEPLINK) })
                    },
                    onCheckAdvertFail = {},
                )
            }
            "/items/author/" in path -> {
                appLauncher.startApp()
                deepLinkProcessor.processAuthorAdvertsDeeplink(deepLink) { authorId ->
                    authorId.toIntOrNull()?.takeIf { it >= 0 }?.let {
                        startActivity(authorNavigator.getStartIntent(this, it, "", isNewLaunch = true))
                    }
                }
            }
            else -> appLauncher.startApp()
        }
    }

    /**
     * Passed as a function reference to two of the advert callbacks.
     */
    private fun openLinkedAdvert(advertId: Int) {
        advertDetailsLauncher.openAdvertDetail(this, advertId, fromPushOrDeeplink = true)
    }

    private fun processPushTarget(target: String) {
        // The label is always empty here. processLogin starts the login screen with the target;
        // its result returns through loginForTarget, which calls this method again.
        pushProcessor.processPushNotification(
            target = target,
            label = "",
            lifecycleScope = lifecycleScope,
            processLogin = { loginTarget ->
                loginForTarget.launch(LogInActivity.getStartIntent(this, LOGIN_FOR_PUSH, loginTarget))
            },
            processingScreenOpening = ::openPushScreen,
        )
    }

    private fun openPushScreen(screen: PushStartScreen) {
        // Splash restarts the main flow with the given tab and saved search. AdvertReviews and
        // Publish wait for the main flow through openOverMainFlow, while the other cases open
        // directly over whatever is shown.
        when (screen) {
            is PushStartScreen.Splash ->
                appLauncher.startApp(screen.tab, screen.savedSearch, screen.savedSearchId, screen.savedSearchModel)
            is PushStartScreen.AdDetail ->
                advertDetailsLauncher.openAdvertDetail(this, screen.advertId, fromPushOrDeeplink = true)
            is PushStartScreen.AuthorAdverts ->
                startActivity(authorNavigator.getStartIntent(this, screen.authorId, "", isNewLaunch = true))
            is PushStartScreen.AdvertReviews ->
                openOverMainFlow(
                    Screens.AdvertReviews(
                        screen.advertId,
                        prefManager.token(),
                        prefManager.getLanguagePrefix(),
                        prefManager.getLanguage(),
                        AppCustomization.getServerAddress(),
                    )
                )
            // The deep-link processor performs this navigation itself, with no argument from the
            // push.
            PushStartScreen.ProfileReviews -> deepLinkProcessor.processProfileReviewsDeeplink()
            is PushStartScreen.Blog -> openInAppWebView(screen.url)
            is PushStartScreen.Telegram -> systemProvider.openTelegram(screen.url)
            is PushStartScreen.Publish ->
                openOverMainFlow(ActivityScreen { PublishAdvertActivity.createIntent(it, screen.advertId, PublishScreenOpenSource.PUSH) })
            is PushStartScreen.ReviewDeal -> ReviewFlowFragment.showReviewDialog(supportFragmentManager, screen.leadId)
            is PushStartScreen.PersonalAdvert ->
                startActivity(PersonalAdvertActivity.getStartIntent(this, screen.advertId, screen.isHistory))
            PushStartScreen.Recommendation ->
                RecommendationDialogFragment.showRecommendationDialog(supportFragmentManager)
        }
    }

    /**
     * Opens [screen] over the main flow once the splash sent before it has started that flow: the splash's new root
     * screen would clear a screen opened over the splash itself.
     */
    private fun openOverMainFlow(screen: Screen) {
        // With false, only fragments added directly to the activity's fragment manager are seen,
        // so MainFlowFragment must be one of them. The callback removes itself at its first match,
        // so each call opens its screen at most once. If no MainFlowFragment resumes, the screen
        // is never opened.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    if (f !is MainFlowFragment) return
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    // after the transaction that resumed the main flow
                    window.decorView.post { appLauncher.openScreen(screen) }
                }
            },
            false,
        )
    }

    companion object {
        /**
         * The only public extra key; processIntent reads it as a push or deep-link target.
         */
        const val EXTRA_PUSH_OR_DEEPLINK = "push_or_deeplink"
        private const val EXTRA_DEEP_LINK_URI = "deep_link_uri"
        private const val EXTRA_BLOG_URL = "extra_blog_url"
        private const val PUSH_TARGET_DATA = "PUSH_TARGET_DATA_KEY"
        /**
         * Passed into LogInActivity's start intent; the result is handled by the loginForTarget
         * launcher, not by onActivityResult.
         */
        private const val LOGIN_FOR_PUSH = 1001
        private const val TAG_EMONGOLIA = "emongolia_auth"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets the activity be started from a context that is not an
         * activity.
         */
        @JvmStatic
        fun startIntent(context: Context): Intent =
            Intent(context, AppActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        /**
         * The "payload" of a marketing push; only its target is read.
         */
        data class MindboxPayload(val target: String? = null)
    }
}
