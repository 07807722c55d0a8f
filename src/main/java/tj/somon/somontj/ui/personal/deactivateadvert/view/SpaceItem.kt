package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemSpaceVerticallyBinding

/**
 * Empty gap between list rows: size sets its height and widthRes its width (a null one keeps the
 * layout's own), colorRes paints it (a divider), else it stays transparent.
 */
data class SpaceItem(
    @DimenRes private val size: Int? = null,
    @DimenRes private val widthRes: Int? = null,
    @ColorRes private val colorRes: Int? = null,
) : BindableItem<ItemSpaceVerticallyBinding>() {

    override fun bind(viewBinding: ItemSpaceVerticallyBinding, position: Int) {
        val resources = viewBinding.root.resources
        viewBinding.spacer.layoutParams?.let { params ->
            size?.let { params.height = resources.getDimensionPixelSize(it) }
            widthRes?.let { params.width = resources.getDimensionPixelSize(it) }
            viewBinding.spacer.layoutParams = params
        }
        if (colorRes != null) {
            viewBinding.root.setBackgroundResource(colorRes)
        } else {
            viewBinding.root.background = null
        }
    }

    override fun getLayout(): Int = R.layout.item_space_vertically

    override fun initializeViewBinding(view: View): ItemSpaceVerticallyBinding =
        ItemSpaceVerticallyBinding.bind(view)
}
