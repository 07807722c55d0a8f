/*
 * Shows one PaymentPrice as a radio-button row in a FastAdapter list and keeps one row checked at
 * a time. FastAdapter calls bindView with the item's mSelected flag, and the ViewHolder turns it
 * into the label and checked state. unbindView resets both when the row is recycled.
 * RadioButtonClickEvent sends taps on the row or its radio button to onClick, which moves the
 * single selection to the tapped row. The item uses the item_payment_sum layout and the
 * sku_item_id view type, which SkuItem also returns.
 */
package tj.somon.somontj.ui.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.SelectExtension
import kotlinx.android.extensions.LayoutContainer
import timber.log.Timber
import tj.somon.somontj.R
import tj.somon.somontj.databinding.ItemPaymentSumBinding
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.model.PaymentPrice

class PaymentPriceItem(val price: PaymentPrice) :
    AbstractItem<PaymentPriceItem, PaymentPriceItem.ViewHolder>() {

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // mSelected is the selection flag FastAdapter keeps on the item, so the radio button
        // mirrors the adapter's selection.
        holder.bind(price, mSelected)
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.unbindView()
    }

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun getLayoutRes(): Int = R.layout.item_payment_sum

    override fun getType(): Int = R.id.sku_item_id

    class ViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        val binding = ItemPaymentSumBinding.bind(containerView)

        fun bind(
            price: PaymentPrice,
            selected: Boolean
        ) {
            Timber.e("bind sum: ${price.sum}")
            // The suffix is built only from a non-empty label: "USD" gives " (USD)", while null or
            // "" gives an empty suffix, so no empty parentheses appear.
            val extraExchangeLabel = price.exchangeLabel?.takeIf { it.isNotEmpty() }
                ?.run { " (${price.exchangeLabel})" }
                .orEmpty()
            // The sum passes through its string form into a BigDecimal before formatting, so a sum
            // whose text is not a plain number makes toBigDecimal throw.
            binding.rbChecker.text =
                price.sum.toString().toBigDecimal().convertToPriceConversation(itemView.context) + extraExchangeLabel
            binding.rbChecker.isChecked = selected
        }

        fun unbindView() {
            // Clearing both keeps a recycled holder from showing the previous row's price or check
            // mark.
            binding.rbChecker.text = null
            binding.rbChecker.isChecked = false
        }
    }

    class RadioButtonClickEvent : ClickEventHook<PaymentPriceItem>() {
        /**
         * The whole row and the radio button are both returned, so a tap on either reaches
         * onClick; holders of another type get an empty list.
         */
        override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
            val viewList: MutableList<View> = mutableListOf()

            if (viewHolder is ViewHolder) {
                viewList.add(viewHolder.itemView)
                viewList.add(viewHolder.binding.rbChecker)
            }
            return viewList
        }

        /**
         * Reads the adapter's selected positions; an empty set maps to NO_POSITION so onClick can
         * skip refreshing an old row.
         */
        private fun getSelectedPosition(fastAdapter: FastAdapter<PaymentPriceItem>): Int {
            val idSet = fastAdapter.getSelections()
            return if (idSet.isNotEmpty()) {
                // because its a single select mode
                idSet.iterator().next()
            } else {
                RecyclerView.NO_POSITION
            }
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<PaymentPriceItem>,
            item: PaymentPriceItem
        ) {
            val selectedPosition = getSelectedPosition(fastAdapter)
            // Tapping the row that is already selected does nothing, so a row cannot be unchecked
            // by tapping it again.
            if (!item.isSelected) {
                getSelectionExtension(fastAdapter).deselect()
                // The old position is read before deselect empties the selection, then rebound so
                // its radio button shows unchecked.
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    fastAdapter.notifyItemChanged(selectedPosition)
                }
                getSelectionExtension(fastAdapter).select(position)
            }
        }

        private fun getSelectionExtension(fastAdapter: FastAdapter<PaymentPriceItem>): SelectExtension<PaymentPriceItem> {
            // Assumes the first registered extension is the SelectExtension; if another extension
            // comes first, this cast throws ClassCastException.
            return fastAdapter.extensions.iterator().next() as SelectExtension<PaymentPriceItem>
        }
    }
}
