package tj.somon.somontj.ui.payment.main.payment.paymentmain

import tj.somon.somontj.ui.payment.main.PaymentSuggestion

/** Maps a lazy list index to the content type of the suggestion at that index. */
class AmountSectionItemContentType(
    private val contentType: (PaymentSuggestion) -> Any?,
    private val items: List<PaymentSuggestion>
) : Function1<Int, Any?> {
    /**
     * index must be below items.size; a larger index throws on lookup.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
