/*
 * Renders an ad type's title in the item_rubric layout as a Groupie row, built like
 * AdAllRubricItemNew but with its own layout and type.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemRubricBinding

class AdRubricItemNew(
    val adType: AdType,
    val tag: Int,
) : BindableItem<ItemRubricBinding>() {

    override fun initializeViewBinding(view: View): ItemRubricBinding = ItemRubricBinding.bind(view)

    override fun bind(viewBinding: ItemRubricBinding, position: Int) {
        with(viewBinding) {
            tvRubric.text = adType.title
        }
    }

    /**
     * Every AdRubricItemNew counts as the same item, so diffing tells rows apart by adType alone.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is AdRubricItemNew
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return isSameAs(other) && (other as AdRubricItemNew).adType == adType
    }

    override fun getLayout(): Int = R.layout.item_rubric
}
