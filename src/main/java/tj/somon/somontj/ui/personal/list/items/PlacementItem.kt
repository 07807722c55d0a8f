/*
 * Shows one placement badge: a position label on a rounded background coloured from the
 * placement's colour string, with a description beside it. Its rows fill the nested list inside
 * PersonalAdItem.
 */
package tj.somon.somontj.ui.personal.list.items

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.MyAdItemPlacementItemBinding
import tj.somon.somontj.model.Placement

internal class PlacementItem(
    private val placement: Placement,
) : BindableItem<MyAdItemPlacementItemBinding>() {
    override fun bind(
        viewBinding: MyAdItemPlacementItemBinding,
        position: Int,
    ) {
        with(viewBinding) {
            tvPosition.text = placement.place
            tvPositionDescription.text = placement.inGroup

            // If the color string cannot be parsed, the exception is swallowed and the badge
            // background is cleared.
            runCatching {
                val gradientDrawable =
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = root.resources.getDimensionPixelOffset(R.dimen.size_1x).toFloat()
                        // parseColor accepts forms such as "#RRGGBB"; a malformed string throws
                        // and lands in the onFailure branch.
                        setColor(Color.parseColor(placement.color))
                    }
                // The background is set only after the drawable is fully built, so a failed parse
                // never leaves it half configured, and clearing it on failure drops any colour
                // left by a recycled view.
                tvPosition.background = gradientDrawable
            }.onFailure { tvPosition.background = null }
        }
    }

    override fun initializeViewBinding(view: View): MyAdItemPlacementItemBinding = MyAdItemPlacementItemBinding.bind(view)

    override fun getLayout(): Int = R.layout.my_ad_item_placement_item
}
