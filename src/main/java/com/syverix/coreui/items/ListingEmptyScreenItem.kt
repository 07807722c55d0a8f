/*
 * Empty-state row for listings that replaces the layout's title and description only with non-null
 * values. Any two instances count as the same item, and changed text is treated as changed
 * content.
 */
package com.syverix.coreui.items

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemListingEmptyScreenBinding

class ListingEmptyScreenItem(
    private val title: String? = null,
    private val description: String? = null
) : BindableItem<ItemListingEmptyScreenBinding>() {

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ListingEmptyScreenItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        other as ListingEmptyScreenItem
        return other.title == title && other.description == description
    }

    override fun getLayout(): Int {
        return R.layout.item_listing_empty_screen
    }

    override fun bind(binding: ItemListingEmptyScreenBinding, position: Int) {
        // A null field skips the assignment, so the view keeps whatever text it currently holds.
        title?.let { binding.textTitle.text = it }
        description?.let { binding.textDescription.text = it }
    }

    override fun initializeViewBinding(view: View): ItemListingEmptyScreenBinding {
        return ItemListingEmptyScreenBinding.bind(view)
    }
}
