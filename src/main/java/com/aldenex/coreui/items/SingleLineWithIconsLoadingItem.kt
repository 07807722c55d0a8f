/*
 * Groupie placeholder row that animates a shimmer inside the containerShimmer view of a
 * single-line-with-icons layout while real rows load. Being an object, it carries no per-row data,
 * so bind only configures and starts the shimmer.
 */
package com.aldenex.coreui.items

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemSingleLineWithIconsLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

object SingleLineWithIconsLoadingItem : BindableItem<ItemSingleLineWithIconsLoadingBinding>() {

    override fun bind(binding: ItemSingleLineWithIconsLoadingBinding, position: Int) {
        binding.containerShimmer.apply {
            initDefaultSettings()
            startShimmer()
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_single_line_with_icons_loading
    }

    /**
     * Matches only this object itself, so a diff sees the placeholder as the same row across
     * updates rather than as a removal and an insertion.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SingleLineWithIconsLoadingItem
    }

    override fun initializeViewBinding(view: View): ItemSingleLineWithIconsLoadingBinding {
        return ItemSingleLineWithIconsLoadingBinding.bind(view)
    }
}
