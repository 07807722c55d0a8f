/*
 * Renders one action button in a Groupie list with a caption, an optional icon and a click
 * callback that takes no arguments.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.annotation.DrawableRes
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingButtonBinding
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardButtonItem(
    private val title: String,
    @DrawableRes private val iconRes: Int?,
    private val onClickAction: () -> Unit
) : BindableItem<ItemNewBuildingButtonBinding>() {

    override fun getLayout() = R.layout.item_new_building_button

    override fun initializeViewBinding(view: View) = ItemNewBuildingButtonBinding.bind(view)

    override fun bind(binding: ItemNewBuildingButtonBinding, position: Int) {
        // Every bind rewrites the text, the icon and the click listener, so a recycled button
        // keeps nothing from the item it showed before.
        with(binding.btnAction) {
            text = title
            // A null iconRes clears the button's icon and looks up no drawable.
            icon = iconRes?.let { binding.root.context.drawable(it) }
            setSingleOnClickListener { onClickAction() }
        }
    }
}
