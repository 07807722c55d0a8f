/*
 * Describes what a billing screen renders and the one-off effects it triggers. UiState holds the
 * product list, the selection, and the refresh and error flags, and it passes false to BaseState.
 * Every effect keeps the default of true. The effects cover previous-purchase info, SKU requests,
 * launching a purchase with the user's profile, consuming purchases and closing the screen.
 */
package tj.somon.somontj.ui.payment.main.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.aldenex.base.BaseState
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.ui.payment.main.billing.util.BillingProduct

sealed class BillingScreenState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    data class UiState(
        val billingProducts: List<BillingProduct> = emptyList(),
        val selectedProduct: BillingProduct? = null,
        val isRefreshing: Boolean = false,
        val isError: Boolean = false
    ) : BillingScreenState(false)

    // region Effect
    interface Effect {
        /**
         * Effect only groups these classes by name. Each one extends BillingScreenState, and none
         * of them implements Effect.
         */
        data object PreviousPurchaseInfo : BillingScreenState()
        data class RequestSku(val skuItems: List<String>) : BillingScreenState()
        data class PurchaseProduct(
            val skuDetails: ProductDetails,
            val profile: Profile,
        ) : BillingScreenState()

        data class ConsumePurchase(val purchase: Purchase) : BillingScreenState()
        data class ConsumePreviousPurchase(val purchase: Purchase) : BillingScreenState()
        data class TryToConsumePurchaseError(val purchase: Purchase) : BillingScreenState()
        data object CloseScreen : BillingScreenState()
    }
    // endregion
}
