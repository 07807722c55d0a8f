/*
 * Groupie list row showing a developer's logo on a background color, a shadow under the logo and
 * an optional preview image. bind loads the logo with GlideSyverix, derives the background and
 * shadow visibility from the color string, then shows or hides the preview. Both diff checks
 * compare all three constructor strings, so a change to any one counts as a different item.
 */
package com.syverix.coreui.items.newbuilding.developer

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.ItemDeveloperCardHeaderBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.helper.GlideSyverix

class DeveloperCardHeaderItem(
    private val logo: String,
    private val preview: String,
    private val color: String,
) : BindableItem<ItemDeveloperCardHeaderBinding>() {

    override fun getLayout(): Int = R.layout.item_developer_card_header
    override fun initializeViewBinding(view: View) = ItemDeveloperCardHeaderBinding.bind(view)

    override fun bind(binding: ItemDeveloperCardHeaderBinding, position: Int) {
        GlideSyverix.with(binding.root).load(logo).into(binding.iconLogo)
        // Color.parseColor throws on a string it cannot read, so both an empty color and a parse
        // failure end with greyscale_0 and a visible shadow.
        if (color.isNotEmpty()) {
            try {
                binding.iconLogo.setBackgroundColor(Color.parseColor(color))
                // The shadow shows only when the lowercased string is in compatibleColors, so
                // "#FFFFFF" and "#ffffff" are looked up the same way.
                binding.iconLogoShadow.isVisible = Environment.compatibleColors.contains(color.lowercase())
            } catch (e: Exception) {
                binding.iconLogo.setBackgroundColor(binding.root.context.color(R.color.greyscale_0))
                binding.iconLogoShadow.isVisible = true
            }
        } else {
            binding.iconLogo.setBackgroundColor(binding.root.context.color(R.color.greyscale_0))
            binding.iconLogoShadow.isVisible = true
        }
        if (preview.isNotEmpty()) {
            binding.iconPreview.isVisible = true
            binding.iconPreview.setImageURI(preview)
        } else {
            // Clearing the image before hiding keeps a reused view from still holding another
            // row's preview.
            binding.iconPreview.setImageURI(null as String?)
            binding.iconPreview.isVisible = false
        }

    }

    override fun isSameAs(other: Item<*>): Boolean {
        other as? DeveloperCardHeaderItem ?: return false
        return other.logo == logo && other.preview == preview && other.color == color
    }

    override fun hasSameContentAs(other: Item<*>) = (other as DeveloperCardHeaderItem)
        .let { item -> item.logo == logo && item.preview == preview && item.color == color }

}
