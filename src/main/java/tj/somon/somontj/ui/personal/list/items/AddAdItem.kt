/*
 * A Groupie list row with a single add button that runs the callback passed in when tapped.
 */
package tj.somon.somontj.ui.personal.list.items

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemMyAdsAddItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class AddAdItem(
    private val onAddClickAction: () -> Unit,
) : BindableItem<ItemMyAdsAddItemBinding>() {
    override fun bind(
        viewBinding: ItemMyAdsAddItemBinding,
        position: Int,
    ) {
        with(viewBinding) {
            btnAdAdd.setSingleOnClickListener {
                onAddClickAction()
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemMyAdsAddItemBinding = ItemMyAdsAddItemBinding.bind(view)

    /**
     * The row carries no data, so any other AddAdItem counts as the same row and the diff keeps it
     * in place.
     */
    override fun isSameAs(other: Item<*>?): Boolean = other is AddAdItem

    override fun getLayout(): Int = R.layout.item_my_ads_add_item
}
