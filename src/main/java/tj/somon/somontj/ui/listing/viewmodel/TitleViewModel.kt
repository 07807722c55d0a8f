/*
 * Renders a plain text section title as a list row. Each bind writes title into the layout's title
 * view.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.LayoutTitleItemBinding

class TitleViewModel(val title: String) : BindableItem<LayoutTitleItemBinding>() {

    override fun getLayout(): Int = R.layout.layout_title_item

    override fun bind(viewBinding: LayoutTitleItemBinding, position: Int) {
        viewBinding.title.text = title
    }

    override fun initializeViewBinding(view: View): LayoutTitleItemBinding {
        return LayoutTitleItemBinding.bind(view)
    }

    /**
     * Rows with equal title text count as the same item, so diffing cannot tell apart two headers
     * with the same text.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return when (other) {
            is TitleViewModel ->  title == other.title
            else -> false
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The unchecked cast is reached only after isSameAs has matched a TitleViewModel. Because
        // title is the only field, content equality here equals identity.
        other as TitleViewModel
        return other.title == title
    }
}
