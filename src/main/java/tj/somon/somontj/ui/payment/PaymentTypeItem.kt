/*
 * Shows one RemotePaymentType as a radio-button row in a FastAdapter list and keeps one row
 * checked at a time. The item is created empty and must get its type through withPaymentType
 * before FastAdapter calls bindView. bindView then passes the type and the item's mSelected flag
 * to the ViewHolder. The ViewHolder looks up the rb_checker radio button by id on every call.
 * RadioButtonClickEvent moves the single selection to the tapped row.
 */
package tj.somon.somontj.ui.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.SelectExtension
import kotlinx.android.extensions.LayoutContainer
import tj.somon.somontj.R
import tj.somon.somontj.ui.payment.main.RemotePaymentType

class PaymentTypeItem : AbstractItem<PaymentTypeItem, PaymentTypeItem.ViewHolder>() {

    /**
     * Stays uninitialized until withPaymentType runs; binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: RemotePaymentType

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.bind(type, mSelected)
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.unbindView()
    }

    override fun getViewHolder(v: View) = ViewHolder(v)

    /**
     * Returns the same item, so creating and configuring it fit in one expression.
     */
    fun withPaymentType(type: RemotePaymentType): PaymentTypeItem {
        this.type = type
        return this
    }

    override fun getLayoutRes() = R.layout.item_payment_type

    override fun getType() = R.id.payment_type_item_id

    class ViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(type: RemotePaymentType, selected: Boolean) {
            // The radio button is found by id on each call instead of being held in a field of the
            // holder.
            containerView.findViewById<MaterialRadioButton>(R.id.rb_checker).setText(type.resource)
            containerView.findViewById<MaterialRadioButton>(R.id.rb_checker).isChecked = selected
        }

        fun unbindView() {
            // Reset on recycle so a reused holder does not keep the previous type's label or
            // check.
            containerView.findViewById<MaterialRadioButton>(R.id.rb_checker).text = null
            containerView.findViewById<MaterialRadioButton>(R.id.rb_checker).isChecked = false
        }
    }

    /**
     * Declared open, unlike the click hooks of the other items, so it can be subclassed.
     */
    open class RadioButtonClickEvent : ClickEventHook<PaymentTypeItem>() {
        override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
            val viewList: MutableList<View> = mutableListOf()

            if (viewHolder is PaymentTypeItem.ViewHolder) {
                viewList.add(viewHolder.itemView)
                // Row and radio button both register, so a tap on either reaches onClick.
                viewList.add(viewHolder.containerView.findViewById<MaterialRadioButton>(R.id.rb_checker))
            }
            return viewList
        }

        private fun getSelectedPosition(fastAdapter: FastAdapter<PaymentTypeItem>): Int {
            val idSet = fastAdapter.getSelections()
            return if (idSet.isNotEmpty()) {
                // because its a single select mode
                idSet.iterator().next()
            } else {
                RecyclerView.NO_POSITION
            }
        }

        override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<PaymentTypeItem>, item: PaymentTypeItem) {
            val selectedPosition = getSelectedPosition(fastAdapter)
            // A tap on the already selected row is ignored. Otherwise the old selection is
            // cleared, its row is rebound to show unchecked, and the tapped position is selected.
            // The old position is read first because deselect empties the selection.
            if (!item.isSelected) {
                getSelectionExtension(fastAdapter).deselect()
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    fastAdapter.notifyItemChanged(selectedPosition)
                }
                getSelectionExtension(fastAdapter).select(position)
            }
        }

        private fun getSelectionExtension(fastAdapter: FastAdapter<PaymentTypeItem>): SelectExtension<PaymentTypeItem> {
            // The first adapter extension must be the SelectExtension, or this cast throws.
            return fastAdapter.extensions.iterator().next() as SelectExtension<PaymentTypeItem>
        }
    }
}
