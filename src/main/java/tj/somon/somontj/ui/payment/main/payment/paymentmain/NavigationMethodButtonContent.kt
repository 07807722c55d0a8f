package tj.somon.somontj.ui.payment.main.payment.paymentmain

import androidx.compose.runtime.Composable

/**
 * The row leading to the other payment methods; its content is the screen's shared row lambda.
 */
@Composable
internal fun NavigationMethodButtonContent() {
    ComposableSingletonsReplenishingWalletScreenKt.`lambda$1708518017`()
}
