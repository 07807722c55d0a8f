/*
 * Shows a suggested category as a Groupie list row: its name plus its breadcrumb path.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemSuggestedBinding
import tj.somon.somontj.model.Suggested

class SuggestedAdItem(val suggested: Suggested) : BindableItem<ItemSuggestedBinding>() {
    override fun getLayout(): Int = R.layout.item_suggested
    override fun initializeViewBinding(view: View) = ItemSuggestedBinding.bind(view)

    override fun bind(viewBinding: ItemSuggestedBinding, position: Int) {
        viewBinding.tvCategory.text = suggested.name
        // Every breadcrumb, the last one included, is followed by " ‣ ". For example, ["Auto",
        // "Cars"] becomes "Auto ‣ Cars ‣ ", and an empty list gives an empty string.
        val breadcrumbsText = StringBuilder()
        suggested.breadcrumbs.forEach { breadcrumb ->
            breadcrumbsText.append(
                String.format(
                    "%s ‣ ", breadcrumb
                )
            )
        }
        viewBinding.tvParent.text = breadcrumbsText.toString()
    }

    /**
     * Any two SuggestedAdItems count as the same row. Whether a rebind is needed is decided only
     * by the data equality of Suggested in hasSameContentAs.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is SuggestedAdItem

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is SuggestedAdItem && other.suggested == suggested
    }
}
