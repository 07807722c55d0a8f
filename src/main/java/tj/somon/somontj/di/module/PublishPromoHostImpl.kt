package tj.somon.somontj.di.module

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.syverix.publishpromo.ui.PublishPromoHost
import com.syverix.publishpromo.ui.screen.PublishPromoPaymentState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity

/**
 * [PublishPromoHost] for the publish-promo screen. Forwards payments to the controller,
 * opens the top-up screen when the controller requests it, and handles every exit
 * out of the promo screen.
 */
class PublishPromoHostImpl @Inject constructor(
    private val activity: Activity,
    private val controller: PublishPromoPaymentController,
) : PublishPromoHost {

    override val paymentState: Flow<PublishPromoPaymentState> = controller.paymentState

    /**
     * Registered at construction for a ComponentActivity, so a result pending across recreation is
     * delivered; otherwise on first launch, where the cast throws. The unsynchronised lazy relies
     * on construction and launches happening on the main thread.
     */
    private val topUpLauncher: ActivityResultLauncher<Intent> by lazy(LazyThreadSafetyMode.NONE) {
        (activity as ComponentActivity).activityResultRegistry.register(
            REGISTRY_KEY,
            ActivityResultContracts.StartActivityForResult(),
        ) {
            // Whatever the result, let the controller react to the return from the top-up.
            controller.onTopUpReturned()
        }
    }

    init {
        if (activity is ComponentActivity) topUpLauncher
        // Top-up requests from the controller are turned into navigation for the host's lifetime.
        startTopUpNavigation()
    }

    override fun onPayClick(advertId: Long, serviceSlug: String, tariffId: Long) =
        controller.pay(advertId, serviceSlug, tariffId)

    override fun onFreeExit() = navigateToPersonalAdvert()

    override fun onPurchaseCompleted() {
        // With no recorded purchase this navigates like a free exit, passing a null tariff and
        // slug.
        val purchase = controller.lastPurchase
        navigateToPersonalAdvert(purchase?.tariff, purchase?.serviceSlug)
    }

    override fun onClose() {
        activity.finish()
    }

    private fun startTopUpNavigation() {
        // Without a LifecycleOwner, top-up requests are never collected. Collection stops when the
        // activity is destroyed.
        val owner = activity as? LifecycleOwner ?: return
        owner.lifecycleScope.launch {
            controller.topUpRequests.collect { request ->
                openTopUpScreen(request)
            }
        }
    }

    internal fun openTopUpScreen(request: TopUpRequest) {
        topUpLauncher.launch(
            NewPaymentActivity.getIntent(
                activity,
                request.advertId.toInt(),
                request.priceText,
                request.serviceSlug,
            ),
        )
    }

    internal fun navigateToPersonalAdvert(
        tariff: TariffEntity? = null,
        serviceSlug: String? = null,
    ) {
        // The ID is -1 when the extra is absent, and the push key falls back to an empty string.
        val adId = activity.intent.getIntExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", -1)
        val fromPushKey = activity.intent.getStringExtra("extra_from_push_key").orEmpty()
        // CLEAR_TOP brings an existing advert screen forward and drops whatever sits above it.
        activity.startActivity(
            PersonalAdvertActivity.getStartIntent(
                activity, adId, tariff, serviceSlug, fromPushKey,
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
        )
        activity.finish()
    }

    companion object {
        private const val REGISTRY_KEY = "publish_promo_top_up"
    }
}
