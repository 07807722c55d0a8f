/*
 * Shows one line of title text in a list row.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import androidx.annotation.StringRes
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemTextLabelBinding

/**
 * A title row. A nameRes of 0 means no resource, and name is shown instead.
 */
data class TextLabelItem(
    private val name: String = "",
    @StringRes private val nameRes: Int = 0,
) : BindableItem<ItemTextLabelBinding>() {

    override fun bind(viewBinding: ItemTextLabelBinding, position: Int) {
        // The string resource is read at each bind from the view's context, so a nameRes other
        // than 0 always wins over name, even when name is set.
        viewBinding.textLabel.text = if (nameRes != 0) viewBinding.root.context.getString(nameRes) else name
    }

    override fun getLayout(): Int = R.layout.item_text_label

    override fun initializeViewBinding(view: View): ItemTextLabelBinding = ItemTextLabelBinding.bind(view)
}
