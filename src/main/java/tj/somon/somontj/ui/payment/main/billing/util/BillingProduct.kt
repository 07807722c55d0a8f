package tj.somon.somontj.ui.payment.main.billing.util

import com.android.billingclient.api.ProductDetails

import java.math.BigDecimal

import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.ui.payment.Payments

data class BillingProduct(
    val product: ProductDetails,
    val currency: SimpleCurrencyParams,
    val isSelected: Boolean = false,
) {
    /**
     * This is worked out again on every read. Because it is declared in the body, it is not part
     * of equals, hashCode or copy.
     */
    val price: BigDecimal
        get() {
            return getPriceFromSku(product.productId, currency)
        }

    // Base price of the SKU converted with the currency exchange rate, or unchanged when no rate is set
    fun getPriceFromSku(sku: String, currencyParam: SimpleCurrencyParams?): BigDecimal {
        val price = Payments.getBasePriceFromSku(sku)
        // For example, a base price of 10 with an exchange of 2.5 gives 25.
        return price * (currencyParam?.exchange?.toBigDecimal() ?: BigDecimal.ONE)
    }
}
