/*
 * Shows one StringValue as a plain text row and passes its key and value to the callback on click,
 * keeping no selection state.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemFeatureSingleItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class FeatureSingleChooseItem(
    val key: String,
    val value: StringValue,
    private val onItemClick: (key: String, value: StringValue) -> Unit
) : BindableItem<ItemFeatureSingleItemBinding>() {

    override fun initializeViewBinding(view: View): ItemFeatureSingleItemBinding = ItemFeatureSingleItemBinding.bind(view)

    override fun bind(viewBinding: ItemFeatureSingleItemBinding, position: Int) {
        viewBinding.tvFeature.text = value.value
        // The listener is set again on each bind, so a recycled view reports this item's key and
        // value.
        viewBinding.root.setSingleOnClickListener {
            onItemClick(key, value)
        }
    }

    /**
     * Any two instances count as the same item; content equality needs both key and value to
     * match.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is FeatureSingleChooseItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return isSameAs(other) &&
                (other as FeatureSingleChooseItem).key == key &&
                other.value == value
    }

    override fun getLayout(): Int = R.layout.item_feature_single_item
}
