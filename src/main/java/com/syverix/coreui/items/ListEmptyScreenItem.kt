/*
 * Empty-state row whose title and description fall back to the layout's own texts when null. The
 * view's inflated texts are saved in each view's tag before any bind, so bind can put them back on
 * a reused view that showed custom text.
 */
package com.syverix.coreui.items

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemListingEmptyScreenBinding

class ListEmptyScreenItem(
    private val title: String? = null,
    private val description: String? = null
) : BindableItem<ItemListingEmptyScreenBinding>() {

    override fun isSameAs(other: Item<*>): Boolean {
        // Any two instances count as the same item, so a change of text is diffed as a content
        // change.
        return other is ListEmptyScreenItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        other as ListEmptyScreenItem
        return other.title == title && other.description == description
    }

    override fun getLayout(): Int {
        return R.layout.item_list_empty_screen
    }

    override fun bind(binding: ItemListingEmptyScreenBinding, position: Int) {
        binding.textTitle.text = title ?: binding.textTitle.tag as CharSequence?
        binding.textDescription.text = description ?: binding.textDescription.tag as CharSequence?
    }

    override fun initializeViewBinding(view: View): ItemListingEmptyScreenBinding {
        val binding = ItemListingEmptyScreenBinding.bind(view)
        binding.textTitle.tag = binding.textTitle.text
        binding.textDescription.tag = binding.textDescription.text
        return binding
    }
}
