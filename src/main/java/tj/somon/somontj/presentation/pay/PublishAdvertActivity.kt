/*
 * Hosts the advert publishing flow in one container, where Cicerone shows the fragment screen
 * chosen by PublishAdvertScreenResolver. Callers build the launch intent with createIntent, whose
 * extra keys are the ones the extra delegates and onBackPressed read back. The navigator is
 * attached to the injected NavigatorHolder only between onResumeFragments and onPause, so the
 * navigateTo issued in onCreate runs once fragments resume. Back pops inner fragments first and,
 * for push or deeplink launches, reopens the main app screen.
 */
package tj.somon.somontj.presentation.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.syverix.bazaraki.R
import com.syverix.featuretoggles.FeatureToggleProvider
import com.syverix.palette.WhiteMain
import com.syverix.palette.Zinc950
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.AppActivity
import tj.somon.somontj.Screens
import tj.somon.somontj.extension.BundleExtractorDelegate

// Reads an intent extra, falling back to [default]; a value of another type is rejected.
@Suppress("DEPRECATION")
private inline fun <reified T> extra(key: String, default: T? = null) =
    BundleExtractorDelegate { activity: Activity ->
        val result = activity.intent?.extras?.get(key) ?: default
        // A present value of the wrong type fails here instead of at a later cast; null passes
        // this check.
        if (result != null && result !is T) {
            throw ClassCastException("Property $key has different class type")
        }
        // With no extra and no default, result is null, and casting it to a non-null T such as Int
        // fails when the delegate runs.
        result as T
    }

@AndroidEntryPoint
class PublishAdvertActivity : Hilt_PublishAdvertActivity() {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            adId: Int,
            screenOpenSource: PublishScreenOpenSource = PublishScreenOpenSource.DETAIL_AD,
            paymentAnalyticsData: PaymentAnalyticsData = PaymentAnalyticsData(),
            fromPushOrDeeplink: String = ""
        ) = Intent(context, PublishAdvertActivity::class.java).apply {
            putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", adId)
            putExtra("com.syverix.bazaraki.EXTRA_AD_AFTER_CREATING", screenOpenSource)
            putExtra("com.syverix.bazaraki.EXTRA_PAYMENT_ANALYTICS", paymentAnalyticsData)
            // Written under its own key; this class never reads it back.
            putExtra("extra_from_push_key", fromPushOrDeeplink)
        }
    }

    /**
     * None of these has a default, so an intent built without the matching extra makes the read
     * fail.
     */
    private val advertId: Int by extra<Int>("com.syverix.bazaraki.EXTRA_AD_ITEM_ID")
    val screenOpenSource: PublishScreenOpenSource by extra<PublishScreenOpenSource>("com.syverix.bazaraki.EXTRA_AD_AFTER_CREATING")
    val paymentAnalyticsData: PaymentAnalyticsData by extra<PaymentAnalyticsData>("com.syverix.bazaraki.EXTRA_PAYMENT_ANALYTICS")

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    @Inject
    lateinit var navigationHolder: NavigatorHolder

    @Inject
    lateinit var router: Router

    /**
     * Bound to R.id.container of the layout set in onCreate; handed to the holder only while
     * fragments are resumed.
     */
    private val navigator = AppNavigator(this, R.id.container, supportFragmentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_advert_redesign)
        val screen =
            PublishAdvertScreenResolver.resolve(
                featureToggleProvider = featureToggleProvider,
                advertId = advertId,
                screenOpenSource = screenOpenSource,
                paymentAnalyticsData = paymentAnalyticsData,
            )
        // Set on every creation, including recreation, because bar colours belong to the window,
        // not to saved state.
        paintSystemBarsFor(screen)
        // Only on first creation: after recreation the fragment manager restores the shown screen,
        // and navigating again would stack a duplicate.
        if (savedInstanceState == null) router.navigateTo(screen)
    }

    fun paintSystemBarsFor(screen: FragmentScreen) {
        val isDark = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        // The promo screen gets fixed palette colours by night mode, e.g. Zinc950 when
        // UI_MODE_NIGHT_YES; any other screen uses the background_primary resource.
        val color = if (screen is Screens.PublishPromoScreen) {
            if (isDark) Zinc950.toArgb() else WhiteMain.toArgb()
        } else {
            ContextCompat.getColor(this, R.color.background_primary)
        }
        window.statusBarColor = color
        window.navigationBarColor = color
    }

    override fun onBackPressed() {
        // Read straight from the extras, not the delegate; API 33 and up uses the typed
        // getSerializable, older versions the deprecated one with a safe cast, so a missing or
        // mismatched value gives null.
        val screenOpenSource = intent.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "com.syverix.bazaraki.EXTRA_AD_AFTER_CREATING",
                    PublishScreenOpenSource::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                (it.getSerializable("com.syverix.bazaraki.EXTRA_AD_AFTER_CREATING") as? PublishScreenOpenSource)
            }
        }
        when {
            // Example: with two entries the top fragment is popped and the activity stays; with
            // one, the branches below decide.
            supportFragmentManager.backStackEntryCount > 1 -> supportFragmentManager.popBackStack()

            // For push and deeplink launches, finishing is followed by starting AppActivity, so
            // back leads into the main app instead of only closing this screen.
            screenOpenSource == PublishScreenOpenSource.PUSH || screenOpenSource == PublishScreenOpenSource.DEEPLINK -> {
                finish()
                startActivity(AppActivity.startIntent(this))
            }

            else -> finish()
        }
    }

    override fun onPause() {
        // Removed before super.onPause so commands issued while paused wait for the next
        // setNavigator.
        navigationHolder.removeNavigator()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigationHolder.setNavigator(navigator)
    }
}
