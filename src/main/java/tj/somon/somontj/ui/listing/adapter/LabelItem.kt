/*
 * Groupie item that shows a text label over a background taken from a drawable resource, a color
 * string, or both.
 */
package tj.somon.somontj.ui.listing.adapter

import android.graphics.Color
import android.view.View
import androidx.annotation.DrawableRes
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemLabelBinding

class LabelItem(
    val label: String,
    @DrawableRes val backgroundColorRes: Int? = null,
    val backgroundColor: String? = null
) : BindableItem<ItemLabelBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_label
    }

    override fun initializeViewBinding(view: View): ItemLabelBinding = ItemLabelBinding.bind(view)

    override fun bind(viewBinding: ItemLabelBinding, position: Int) {
        viewBinding.textLabel.text = label
        if (backgroundColorRes != null) {
            viewBinding.iconBackground.setBackgroundResource(backgroundColorRes)
        }
        // When both are given, the color string is applied last and wins.
        if (backgroundColor != null) {
            // Every '#' is stripped and one is added back, so 'FF0000' and '#FF0000' both become
            // '#FF0000'.
            val color = backgroundColor.replace("#", "")
            try {
                viewBinding.iconBackground.setBackgroundColor(Color.parseColor("#$color"))
            } catch (e: Exception) {
                viewBinding.iconBackground.setBackgroundResource(R.color.colorFloorPlanGreen)
            }
        }
    }
}
