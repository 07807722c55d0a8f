/*
 * Hosts a navigation-based payment flow. On creation it inflates a data-bound layout wired to a
 * ProfileViewModel, logs a screen-view event and installs the toolbar as the action bar. The
 * toolbar's back button walks back through the navigation stack and closes the activity once
 * nothing is left. Fragments can retitle the toolbar through setToolbarTitle, and the companion
 * builds launch intents with optional ad, tariff and slug extras.
 */
package tj.somon.somontj.ui.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.ActivityPaymentBinding
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel

@AndroidEntryPoint
class NewPaymentActivity : Hilt_NewPaymentActivity() {

    /**
     * Stays null until onCreate assigns it, so every access goes through a safe call.
     */
    var binding: ActivityPaymentBinding? = null

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Lazy, so the lookup runs only after setContentView has put the nav host in place.
     */
    private val navController: NavController by lazy { findNavController(R.id.nav_host_fragment) }

    val viewModel: ProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater).apply {
            vm = viewModel
            lifecycleOwner = this@NewPaymentActivity
        }
        setContentView(binding?.root)

        eventTracker.logEvent(
            Event.WalletTopupScreenView,
            AnalyticsType.DEFAULT,
        )
        setSupportActionBar(binding?.toolbar)
        binding?.toolbar?.setNavigationOnClickListener {
            // popBackStack returns false when nothing can be popped, and the activity then
            // finishes.
            if (!navController.popBackStack()) {
                finish()
            }
        }
    }

    fun setToolbarTitle(title: String, subTitle: String? = null) {
        binding?.toolbar?.title = title
        // A null subtitle leaves the current subtitle as it is rather than clearing it.
        subTitle?.let { binding?.toolbar?.subtitle = subTitle }
    }

    companion object {

        fun getIntent(context: Context): Intent {
            return Intent(context, NewPaymentActivity::class.java)
        }

        @Suppress("SameParameterValue")
        fun getIntent(
            context: Context?,
            advertId: Int,
            price: String?,
            slug: String?
        ): Intent = Intent(context, NewPaymentActivity::class.java).apply {
            // advertId goes in as an Int extra, while price and slug are Strings that may be null.
            putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", advertId)
            putExtra("com.syverix.bazaraki.EXTRA_TARIFF", price)
            putExtra("com.syverix.bazaraki.SLUG", slug)
        }

        fun getIntent(
            context: Context,
            price: String
        ): Intent = Intent(context, NewPaymentActivity::class.java).apply {
            // Only the tariff extra is set, so no ad id or slug is present.
            putExtra("com.syverix.bazaraki.EXTRA_TARIFF", price)
        }
    }
}
