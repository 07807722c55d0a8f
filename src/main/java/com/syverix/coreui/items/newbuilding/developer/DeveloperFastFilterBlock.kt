/*
 * Row embedding a nested RecyclerView whose GroupieAdapter is owned by this item and is attached
 * and filled with items on each bind. Diffing uses only key, so a block with the same key but new
 * items counts as unchanged.
 */
package com.syverix.coreui.items.newbuilding.developer

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemDeveloperFastFilterBlockBinding
import tj.somon.somontj.ui.categories.SpaceItemDecoration

class DeveloperFastFilterBlock(
    private val key: String,
    private val items: List<Group>
) : BindableItem<ItemDeveloperFastFilterBlockBinding>() {

    private val adapter = GroupieAdapter()

    override fun getLayout(): Int = R.layout.item_developer_fast_filter_block
    override fun initializeViewBinding(view: View) = ItemDeveloperFastFilterBlockBinding.bind(view)

    override fun bind(binding: ItemDeveloperFastFilterBlockBinding, position: Int) {
        binding.rvFastFilters.adapter = adapter

        // Removes the decoration an earlier bind added before adding a new one, so spacing does
        // not stack when the view is reused; only index 0 is removed.
        if(binding.rvFastFilters.itemDecorationCount > 0) binding.rvFastFilters.removeItemDecorationAt(0)
        binding.rvFastFilters.addItemDecoration(
            SpaceItemDecoration(right = binding.rvFastFilters.resources.getDimensionPixelSize(R.dimen.size_2x))
        )

        adapter.update(items)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        other as? DeveloperFastFilterBlock ?: return false
        return other.key == key
    }

    override fun hasSameContentAs(other: Item<*>) = (other as DeveloperFastFilterBlock)
        .let { item -> item.key == key }

}
