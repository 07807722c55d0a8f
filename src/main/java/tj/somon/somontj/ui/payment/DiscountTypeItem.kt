/*
 * Groupie list row showing one tariff choice: a radio button, the title, a struck-through base
 * price and an optional discount. Selection state comes in from outside, and both a row click and
 * checking the radio button report the tariff through onItemClickAction.
 */
package tj.somon.somontj.ui.payment

import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemPublishDiscountBinding
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class DiscountTypeItem(
    private val tariff: TariffEntity,
    private val isSelected: Boolean,
    private val onItemClickAction: (TariffEntity) -> Unit,
) : BindableItem<ItemPublishDiscountBinding>() {

    override fun initializeViewBinding(view: View): ItemPublishDiscountBinding {
        return ItemPublishDiscountBinding.bind(view)
    }

    override fun bind(viewBinding: ItemPublishDiscountBinding, position: Int) {
        val context = viewBinding.root.context
        with(viewBinding) {
            root.setSingleOnClickListener { onItemClickAction.invoke(tariff) }
            // The listener is cleared before setting the checked state, so rebinding a recycled
            // view does not fire a click.
            rbSelect.setOnCheckedChangeListener(null)
            rbSelect.isChecked = isSelected
            // Checking the radio button is routed through a root click, so both paths reach the
            // same single-click handler.
            rbSelect.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) root.performClick()
            }
            tvTitle.text = tariff.name
            tvTitle.isSelected = isSelected
            tvFullPrice.text = tariff.basePrice
            // OR adds the strike-through flag while keeping existing paint flags, so repeating it
            // on rebind is harmless.
            tvFullPrice.paintFlags = tvFullPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // A null or empty discount hides the whole price group.
            if (tariff.discount.isNullOrEmpty()) {
                priceGroup.isVisible = false
            } else {
                priceGroup.isVisible = true
                tvDiscount.text = context.getString(R.string.publish_discount, tariff.discount)
            }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Any two discount rows count as the same item, so a change in tariff or selection shows
        // up only through hasSameContentAs.
        return other is DiscountTypeItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is DiscountTypeItem
                && other.tariff == tariff
                && other.isSelected == isSelected
    }

    override fun getLayout(): Int = R.layout.item_publish_discount
}
