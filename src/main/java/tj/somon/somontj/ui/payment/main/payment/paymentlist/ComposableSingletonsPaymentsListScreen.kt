/*
 * Keeps one shared lazy-list item lambda that draws the payment-type loading placeholder.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPaymentsListScreen {
    /**
     * The Int index this item receives is ignored, so every placeholder row looks the same.
     */
    val loadingItem: @Composable LazyItemScope.(Int) -> Unit = @Composable {
        PaymentTypeLoadingItem()
    }



}
