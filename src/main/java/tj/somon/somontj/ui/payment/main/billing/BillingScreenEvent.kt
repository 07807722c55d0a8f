/*
 * Declares every event a billing screen can raise: user actions such as picking a product, tapping
 * the in-app type or retrying, billing-client results such as initialization, errors and loaded
 * product details, purchase outcomes, and requests for SKUs or to consume a purchase. Because the
 * class is sealed, a when over it can be checked for exhaustiveness.
 */
package tj.somon.somontj.ui.payment.main.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import tj.somon.somontj.ui.payment.main.billing.util.BillingProduct

sealed class BillingScreenEvent {
    data class SelectProduct(val product: BillingProduct) : BillingScreenEvent()
    data object OnInAppTypeClicked : BillingScreenEvent()
    data object BillingInitialized : BillingScreenEvent()
    data object BillingError : BillingScreenEvent()
    data class PurchaseSuccessful(val isPreviousPurchase: Boolean = false) : BillingScreenEvent()
    data object PurchaseFailure : BillingScreenEvent()
    data object OnRetryClickAction : BillingScreenEvent()
    data class ProductsLoaded(val products: List<ProductDetails>) : BillingScreenEvent()

    class RequestSku protected constructor() : BillingScreenEvent() {
        /**
         * Must be assigned after construction. equals, hashCode and toString all read it, so
         * calling any of them before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var skuItems: List<String>

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RequestSku) return false
            return skuItems == other.skuItems
        }

        override fun hashCode(): Int = skuItems.hashCode()

        override fun toString(): String = "RequestSku(skuItems=$skuItems)"
    }

    data class ConsumePurchase(
        val purchase: Purchase,
        val isConsumePreviousPurchase: Boolean = false
    ) : BillingScreenEvent()
}
