/*
 * A list row that only inflates the item_progress layout; bind sets nothing, so the row shows
 * whatever that layout holds. Any two instances count as the same row.
 */
package tj.somon.somontj.ui.personal.list.items

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemProgressBinding

class ProgressItem : BindableItem<ItemProgressBinding>() {
    override fun bind(viewBinding: ItemProgressBinding, position: Int) {
    }

    override fun initializeViewBinding(view: View): ItemProgressBinding = ItemProgressBinding.bind(view)

    override fun isSameAs(other: Item<*>?): Boolean = other is ProgressItem

    override fun getLayout(): Int = R.layout.item_progress
}
