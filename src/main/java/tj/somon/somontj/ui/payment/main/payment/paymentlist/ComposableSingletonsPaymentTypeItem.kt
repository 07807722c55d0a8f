/*
 * Holds two fixed composable lambdas: one draws the payment-type loading placeholder, the other a
 * PaymentTypeItem built from constant arguments and a no-op callback.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPaymentTypeItem {
    val loadingItem: @Composable () -> Unit = @Composable {
        PaymentTypeLoadingItem()
    }

    val item: @Composable () -> Unit = @Composable {
        PaymentTypeItem(
            "Alif",
            null,
            {},
            true
            )
    }


}
