package tj.somon.somontj.ui.payment.main.payment.paymentmain

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tj.somon.somontj.ui.payment.main.PaymentSuggestion

/** Lazy list item content: shows the suggestion chip at [index] and reports clicks as events. */
class AmountSectionItemContent(
    private val setEvent: (ReplenishingWalletEvent) -> Unit,
    private val items: List<PaymentSuggestion>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be below items.size, or the list lookup throws IndexOutOfBoundsException.
        val item = this.items[index]
        AmountSuggestionChip(text = item.text) {
            // The click event carries the suggestion's value, not its displayed text.
            setEvent(ReplenishingWalletEvent.OnSuggestionClick(item.value))
        }
    }
}
