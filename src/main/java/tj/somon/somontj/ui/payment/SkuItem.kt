/*
 * Shows one purchasable amount as a radio-button row in a FastAdapter list and keeps one row
 * selected at a time. Its fields are filled through the chaining with-setters. bindView hands
 * amountText, the SkuDetails, the currency parameters and mSelected to the ViewHolder. The
 * ViewHolder shows amountText when it is set and otherwise derives a price from the sku identifier
 * and the exchange rate. RadioButtonClickEvent moves the single selection to the tapped row the
 * same way as in PaymentPriceItem and PaymentTypeItem.
 */
package tj.somon.somontj.ui.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.SelectExtension
import java.math.BigDecimal
import timber.log.Timber
import tj.somon.somontj.R
import tj.somon.somontj.databinding.ItemPaymentSumBinding
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.model.data.server.response.CurrencyParams

class SkuItem : AbstractItem<SkuItem, SkuItem.ViewHolder>() {

    var skuDetail: SkuDetails? = null

    var amountValue: String = ""

    var amountText: String = ""

    /**
     * Private and set only through withCurrencyParam; null makes the row show the fallback text
     * unless amountText is set.
     */
    private var currencyParam: CurrencyParams? = null

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        // mSelected is the selection flag FastAdapter keeps on the item, so the radio button
        // mirrors the adapter's selection.
        holder.bind(amountText, skuDetail, currencyParam, mSelected)
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.unbindView()
    }

    override fun getViewHolder(v: View) = ViewHolder(v)

    /**
     * These setters return the item, so they chain like withPaymentType.
     */
    fun withSkuDetail(skuDetail: SkuDetails) = apply {
        this.skuDetail = skuDetail
    }

    fun withAmountValue(amountValue: String) = apply {
        this.amountValue = amountValue
    }

    fun withAmountText(amountText: String) = apply {
        this.amountText = amountText
    }

    fun withCurrencyParam(currencyParam: CurrencyParams?) = apply {
        this.currencyParam = currencyParam
    }

    override fun getLayoutRes(): Int = R.layout.item_payment_sum

    override fun getType(): Int = R.id.sku_item_id

    class ViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {

        val binding = ItemPaymentSumBinding.bind(containerView)

        fun bind(
            amountText: String,
            skuDetail: SkuDetails?,
            currencyParams: CurrencyParams?,
            selected: Boolean
        ) {
            Timber.d("Purchase bind sku detail ${skuDetail?.toString()}")
            // The first matching case wins. Non-empty amountText is used as is, a null
            // currencyParams gives a fixed fallback message, and only otherwise is the price
            // computed from the sku and formatted.
            val sum: String = when {
                amountText.isNotEmpty() -> amountText
                currencyParams == null -> "No item with GOOGLE_IAP"
                else -> {
                    getPriceFromSku(skuDetail?.sku, currencyParams)
                        .convertToPriceConversation(itemView.context)
                }
            }
            // Both branches set the same checked state; the text is amountText when present and
            // the computed sum otherwise.
            if(amountText.isNotEmpty()) {
                binding.rbChecker.text = amountText
                binding.rbChecker.isChecked = selected
            } else {
                binding.rbChecker.text = sum
                binding.rbChecker.isChecked = selected
            }
        }

        fun unbindView() {
            // Cleared on recycle so a reused holder shows neither the previous label nor its
            // check.
            binding.rbChecker.text = null
            binding.rbChecker.isChecked = false
        }

        private fun getPriceFromSku(sku: String?, currencyParams: CurrencyParams?): BigDecimal {
            // The base price for the sku is scaled by the exchange rate, and a missing rate counts
            // as 1. A base of 10 and a rate of 2.5 give 25, while a null rate leaves 10.
            return Payments.getBasePriceFromSku(sku).multiply(currencyParams?.exchange?.toBigDecimal() ?: BigDecimal.ONE)
        }
    }

    class RadioButtonClickEvent : ClickEventHook<SkuItem>() {
        override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
            val viewList: MutableList<View> = mutableListOf()

            if (viewHolder is ViewHolder) {
                // Row and radio button both register, so a tap on either reaches onClick.
                viewList.add(viewHolder.itemView)
                viewList.add(viewHolder.binding.rbChecker)
            }
            return viewList
        }

        private fun getSelectedPosition(fastAdapter: FastAdapter<SkuItem>): Int {
            // An empty selection maps to NO_POSITION so onClick skips refreshing an old row.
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
            fastAdapter: FastAdapter<SkuItem>,
            item: SkuItem
        ) {
            val selectedPosition = getSelectedPosition(fastAdapter)
            // Already selected rows ignore the tap. The old position is read before deselect
            // empties the selection, then rebound to clear its radio button before the tapped
            // position is selected.
            if (!item.isSelected) {
                getSelectionExtension(fastAdapter).deselect()
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    fastAdapter.notifyItemChanged(selectedPosition)
                }
                getSelectionExtension(fastAdapter).select(position)
            }
        }

        private fun getSelectionExtension(fastAdapter: FastAdapter<SkuItem>): SelectExtension<SkuItem> {
            // Needs the SelectExtension to be the adapter's first extension; any other first
            // extension makes the cast throw.
            return fastAdapter.extensions.iterator().next() as SelectExtension<SkuItem>
        }
    }
}
