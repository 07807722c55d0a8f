package tj.somon.somontj.ui.payment.main.payment.paymentmain

import tj.somon.somontj.ui.payment.main.PaymentSuggestion

/** Maps a lazy list index to the key of the suggestion at that index. */
class AmountSectionItemKey(
    private val items: List<PaymentSuggestion>,
    private val key: (PaymentSuggestion) -> Any?
) : Function1<Int, Any?> {
    /**
     * Keys must be unique across items, because lazy lists reject duplicate keys.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
