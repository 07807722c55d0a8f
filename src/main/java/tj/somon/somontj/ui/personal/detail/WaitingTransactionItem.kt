/*
 * Renders a pending transaction as a Groupie list row with a message and a cancel button. Callers
 * set text and cancelTransaction before the row is bound. Row identity and content checks compare
 * text only, while equals also compares the callback.
 */
package tj.somon.somontj.ui.personal.detail

import android.view.View

import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import tj.somon.somontj.databinding.ItemWaitingTransactionBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class WaitingTransactionItem : BindableItem<ItemWaitingTransactionBinding>() {
    /**
     * Both must be assigned before bind, isSameAs, equals or hashCode reads them, or the read
     * throws.
     */
    lateinit var text: String
    lateinit var cancelTransaction: () -> Unit

    override fun getLayout() = R.layout.item_waiting_transaction

    override fun initializeViewBinding(view: View) = ItemWaitingTransactionBinding.bind(view)

    override fun bind(binding: ItemWaitingTransactionBinding, position: Int) {
        binding.textMessage.text = text
        // The listener reads cancelTransaction when it is clicked, so it runs whichever callback
        // is set at that moment.
        binding.btnCancelOrder.setSingleOnClickListener { cancelTransaction.invoke() }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is WaitingTransactionItem) {
            text == other.text
        } else {
            false
        }
    }

    override fun hasSameContentAs(other: Item<*>) = (other as WaitingTransactionItem).text == text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitingTransactionItem) return false
        if (text != other.text) return false
        // Lambdas compare by reference, so two items with the same text but different lambda
        // instances are unequal.
        if (cancelTransaction != other.cancelTransaction) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + cancelTransaction.hashCode()
        return result
    }

    override fun toString(): String =
        "WaitingTransactionItem(text=$text, cancelTransaction=$cancelTransaction)"

}
