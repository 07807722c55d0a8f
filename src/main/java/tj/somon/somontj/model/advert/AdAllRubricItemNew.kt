/*
 * Renders one ad type as a Groupie list row by writing its title into the item_all_rubric layout,
 * and list diffing relies on the identity and content checks below.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemAllRubricBinding

class AdAllRubricItemNew(
    val adType: AdType,
    val tag: Int,
) : BindableItem<ItemAllRubricBinding>() {

    override fun initializeViewBinding(view: View): ItemAllRubricBinding = ItemAllRubricBinding.bind(view)

    override fun bind(viewBinding: ItemAllRubricBinding, position: Int) {
        with(viewBinding) {
            tvRubric.text = adType.title
        }
    }

    /**
     * Any two instances count as the same item, and only adType tells their content apart.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is AdAllRubricItemNew
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return isSameAs(other) && (other as AdAllRubricItemNew).adType == adType
    }

    override fun getLayout(): Int = R.layout.item_all_rubric
}
