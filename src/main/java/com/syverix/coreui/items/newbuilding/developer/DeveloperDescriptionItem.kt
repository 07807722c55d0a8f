/*
 * Row showing a developer description cut to maxDisplayLength characters, with a read-more link
 * that hands the full text to onReadMoreClickAction. Identity and content depend only on
 * description, so a new callback or limit alone does not rebind.
 */
package com.syverix.coreui.items.newbuilding.developer

import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemDeveloperDescriptionBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class DeveloperDescriptionItem(
    private val description: String,
    private val maxDisplayLength: Int = 150,
    private val onReadMoreClickAction: (String) -> Unit
) : BindableItem<ItemDeveloperDescriptionBinding>() {

    override fun getLayout(): Int = R.layout.item_developer_description
    override fun initializeViewBinding(view: View) = ItemDeveloperDescriptionBinding.bind(view)

    override fun bind(binding: ItemDeveloperDescriptionBinding, position: Int) {
        binding.textDescription.text =
            if(description.length > maxDisplayLength)
                // The text is cut, stripped of surrounding whitespace and dots, then ends with
                // "..."; with limit 5, "Hi there." gives "Hi th...", and trim('.') keeps a cut
                // ending in "end." from becoming "end....".
                description.take(maxDisplayLength).trim().trim('.') + "..."
            else description
        binding.textReadMore.isVisible = description.length > maxDisplayLength
        binding.textReadMore.setSingleOnClickListener { onReadMoreClickAction(description) }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        other as? DeveloperDescriptionItem ?: return false
        return other.description == description
    }

    override fun hasSameContentAs(other: Item<*>) = (other as DeveloperDescriptionItem)
        .let { item -> item.description == description }

}
