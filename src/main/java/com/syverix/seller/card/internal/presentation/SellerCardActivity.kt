/*
 * Hosts the seller card screen for one seller. newIntent packs the seller id and a fresh-launch
 * flag into the intent, and lazy properties read them back. onCreate inflates the layout and
 * places a SellerCardFragment for that seller. When the flag is set, a back press starts the app's
 * launcher entry instead of doing the default back action. Opening advert details and checking
 * authorization are handed to the injected SellerCardNavigator.
 */
package com.syverix.seller.card.internal.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.syverix.seller.card.R
import com.syverix.seller.card.internal.presentation.texts.SellerCardSheetTexts
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class SellerCardActivity : Hilt_SellerCardActivity() {

    @Inject
    lateinit var navigator: SellerCardNavigator

    @Inject
    lateinit var sheetTexts: SellerCardSheetTexts

    /**
     * Read from the launching intent on first access. It is -1 when the extra is absent, and that
     * -1 is still passed to the fragment.
     */
    val sellerId: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra(EXTRA_SELLER_ID, -1)
    }

    val isNewLaunch: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_IS_NEW_LAUNCH, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seller_card_detail)

        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, and replacing it again would throw away that fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SellerCardFragment.newInstance(sellerId))
                .commit()
        }

        // On a fresh launch (e.g. from a deep link), back restarts the app from its launcher entry
        val callback = object : OnBackPressedCallback(isNewLaunch) {
            // The callback is enabled only when isNewLaunch is true, so in every other case back
            // handling stays the default.
            override fun handleOnBackPressed() {
                val intent = packageManager.getLaunchIntentForPackage(packageName)
                // If no launch intent resolves, nothing is started, but the activity still
                // finishes.
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    // CLEAR_TASK together with NEW_TASK clears the existing task, so the launcher
                    // activity starts as the new root.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
                finish()
            }
        }
        // The callback is tied to this activity's lifecycle and is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, callback)
    }

    fun createAdvertDetailIntent(advertId: Int): Intent {
        return navigator.createAdvertDetailIntent(this, advertId)
    }

    fun isUserAuthorized(): Boolean = navigator.isUserAuthorized()

    companion object {
        private const val EXTRA_SELLER_ID = "seller_id"
        private const val EXTRA_IS_NEW_LAUNCH = "is_new_launch"

        // Both extras are always written here, so the defaults in the lazy readers apply only to
        // intents built some other way.
        fun newIntent(context: Context, sellerId: Int, isNewLaunch: Boolean): Intent {
            return Intent(context, SellerCardActivity::class.java).apply {
                putExtra(EXTRA_SELLER_ID, sellerId)
                putExtra(EXTRA_IS_NEW_LAUNCH, isNewLaunch)
            }
        }
    }
}
