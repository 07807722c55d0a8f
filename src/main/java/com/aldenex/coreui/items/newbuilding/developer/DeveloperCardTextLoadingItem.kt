/*
 * Singleton Groupie placeholder for a developer card's text block, shown while that text loads.
 * Each bind applies the default shimmer settings to the root view and then starts its animation,
 * and the item holds no data of its own.
 */
package com.aldenex.coreui.items.newbuilding.developer

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemDeveloperCardTextLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

object DeveloperCardTextLoadingItem : BindableItem<ItemDeveloperCardTextLoadingBinding>() {

    override fun bind(binding: ItemDeveloperCardTextLoadingBinding, position: Int) {
        binding.root.apply {
            // This runs on every bind, so a recycled view gets the settings again before the
            // shimmer starts.
            initDefaultSettings()
            startShimmer()
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_developer_card_text_loading
    }

    override fun initializeViewBinding(view: View): ItemDeveloperCardTextLoadingBinding {
        return ItemDeveloperCardTextLoadingBinding.bind(view)
    }
}
