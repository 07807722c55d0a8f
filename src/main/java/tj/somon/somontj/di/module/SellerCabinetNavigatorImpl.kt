/*
 * Bridges the seller cabinet feature to this app's screens, its profile cache and its analytics.
 * Ad-details results come back through the activity's result registry, and the launcher's callback
 * feeds the shared flow that the cabinet collects. The wallet and profile methods act on the
 * process-wide ProfileCache singleton. The banner methods only log events. The injected Activity
 * must be a ComponentActivity, because the launcher field casts it during construction and
 * otherwise throws ClassCastException.
 */
package tj.somon.somontj.di.module

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.findNavController
import com.syverix.bazaraki.R
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity

/**
 * App-side [SellerCabinetNavigator] implementation.
 *
 * Opens ad details in [PersonalAdvertActivity] through an `ActivityResultLauncher`
 * registered in the constructor. When the result reports a changed ad, its id is
 * emitted to [adChanged].
 */
class SellerCabinetNavigatorImpl @Inject constructor(
    private val activity: Activity,
    private val eventTracker: EventTracker,
) : SellerCabinetNavigator {

    /**
     * With no replay, an id emitted while nothing collects is dropped. The one extra buffer slot
     * lets tryEmit succeed without suspending while a collector is still busy with the previous
     * id.
     */
    private val _adChanged = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    override val adChanged: Flow<Long> = _adChanged.asSharedFlow()

    // Registered in the constructor so the launcher exists before the owner is started.
    private val adDetailsLauncher: ActivityResultLauncher<Intent> =
        (activity as ComponentActivity).activityResultRegistry.register(
            "seller_cabinet_ad_details",
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A null result intent or any non-OK result code emits nothing.
                result.data?.let { data ->
                    val adId = data.getIntExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", -1)
                    // For example, extras of 42 and true emit 42L. A missing id reads as -1, and a
                    // missing flag reads as false, so neither emits.
                    val changed = data.getBooleanExtra("extra_data_changed", false)
                    if (changed && adId != -1) _adChanged.tryEmit(adId.toLong())
                }
            }
        }

    override fun navigateBack() {
        // The pop result is ignored, so an empty back stack is a silent no-op. A view with no
        // NavController makes findNavController throw.
        activity.findNavController(R.id.profileNavHostFragment).popBackStack()
    }

    override fun openAdDetails(adId: Long) {
        // The Long id is narrowed with toInt before it goes into the start intent, matching the
        // Int id the result callback reads back.
        adDetailsLauncher.launch(PersonalAdvertActivity.getStartIntent(activity, adId.toInt()))
    }

    override fun openWallet(topUpAmount: String?) {
        // This is the same invalidation that invalidateProfile performs, and here it runs before
        // the payment screen starts.
        ProfileCache.getInstance().invalidate()
        // A null amount picks the intent overload that carries no amount.
        val intent = if (topUpAmount != null) NewPaymentActivity.getIntent(activity, topUpAmount)
        else NewPaymentActivity.getIntent(activity)
        activity.startActivity(intent)
    }

    override fun invalidateProfile() {
        ProfileCache.getInstance().invalidate()
    }

    /**
     * The ad, VAS type and position pass straight through with a fixed source string, and the
     * event goes only to ANALYTICS4. The CTA method below differs only in its event type.
     */
    override fun onVasBannerShown(adId: Long, vasType: String, positionIndex: Int) {
        eventTracker.logEvent(
            Event.VasRecBannerShown(
                adId,
                vasType,
                positionIndex,
                "bazaraki",
            ),
            AnalyticsType.ANALYTICS4,
        )
    }

    override fun onVasBannerCtaClicked(adId: Long, vasType: String, positionIndex: Int) {
        eventTracker.logEvent(
            Event.VasRecBannerCtaClicked(
                adId,
                vasType,
                positionIndex,
                "bazaraki",
            ),
            AnalyticsType.ANALYTICS4,
        )
    }
}
