/*
 * Shows one StringValue as a checkbox row whose checked state lives in the item, so it outlasts
 * rebinding; each click flips it, updates the checkbox and passes key, value and new state to the
 * callback.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemFeatureMultipleItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class FeatureMultipleChooseItem(
    val key: String,
    val value: StringValue,
    private val onClickItem: (key: String, value: StringValue, isAdded: Boolean) -> Unit
) : BindableItem<ItemFeatureMultipleItemBinding>() {

    var isSelected = false

    override fun initializeViewBinding(view: View): ItemFeatureMultipleItemBinding = ItemFeatureMultipleItemBinding.bind(view)

    override fun bind(viewBinding: ItemFeatureMultipleItemBinding, position: Int) {
        viewBinding.cbFeature.text = value.value
        // Set from the item on every bind, since a recycled view may still show another row's
        // check.
        viewBinding.cbFeature.isChecked = isSelected

        viewBinding.root.setSingleOnClickListener {
            isSelected = !isSelected
            viewBinding.cbFeature.isChecked = isSelected
            onClickItem(key, value, isSelected)
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is FeatureMultipleChooseItem
    }

    /**
     * Selection counts as content, so a toggled row is seen as changed on the next diff.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return isSameAs(other) &&
                (other as FeatureMultipleChooseItem).value == value &&
                other.isSelected == isSelected
    }

    override fun getLayout(): Int = R.layout.item_feature_multiple_item
}
