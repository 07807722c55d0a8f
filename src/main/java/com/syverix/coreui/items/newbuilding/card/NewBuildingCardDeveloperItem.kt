/*
 * Renders a developer card in a Groupie list, showing the logo, an optional coloured backdrop with
 * a shadow, the name, the address, the description and a nested list of info rows that ends with a
 * spacer. A tap on the card root or on any nested row calls onClickAction with the same developer.
 * The nested adapter is created once per item instance and reused on every bind, so each bind
 * replaces its rows through update.
 */
package com.syverix.coreui.items.newbuilding.card

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.Developer
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.ItemNewBuildingCardDeveloperBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem

class NewBuildingCardDeveloperItem(
    private val developer: Developer,
    private val onClickAction: (Developer) -> Unit
) : BindableItem<ItemNewBuildingCardDeveloperBinding>() {

    /**
     * Built when the item is constructed rather than in bind, so a rebind keeps the same adapter
     * and its click listener and only its contents change.
     */
    private val adapter = GroupieAdapter().apply {
        setOnItemClickListener { _, _ ->
            onClickAction(developer)
        }
    }

    override fun getLayout(): Int = R.layout.item_new_building_card_developer

    override fun initializeViewBinding(view: View): ItemNewBuildingCardDeveloperBinding =
        ItemNewBuildingCardDeveloperBinding.bind(view)

    override fun bind(viewBinding: ItemNewBuildingCardDeveloperBinding, position: Int) {
        viewBinding.root.setSingleOnClickListener {
            onClickAction(developer)
        }

        viewBinding.rvItems.adapter = adapter

        // A blank colour skips parsing entirely and resets the backdrop to transparent, which
        // clears any colour left on a recycled view.
        if (developer.color.isNotEmpty()) {
            GlideSyverix.with(viewBinding.root)
                .load(developer.logo)
                .into(viewBinding.iconDeveloperPreview)

            try {
                viewBinding.iconDeveloperPreviewBackground.setBackgroundColor(Color.parseColor(developer.color))
                // The shadow shows only when the lowercased colour string is listed in
                // Environment.compatibleColors, so "#FFFFFF" and "#ffffff" match the same entry.
                viewBinding.iconDeveloperPreviewShadow.visibility =
                    if (Environment.compatibleColors.contains(developer.color.lowercase())) View.VISIBLE else View.GONE
            } catch (ex: Exception) {
                // Color.parseColor throws on strings it cannot read, such as a colour without a
                // leading '#', and that case hides the shadow.
                viewBinding.iconDeveloperPreviewShadow.visibility = View.GONE
            }
        } else {
            GlideSyverix.with(viewBinding.root)
                .load(developer.logo)
                .into(viewBinding.iconDeveloperPreview)

            viewBinding.iconDeveloperPreviewBackground.setBackgroundColor(Color.TRANSPARENT)
            viewBinding.iconDeveloperPreviewShadow.visibility = View.GONE
        }

        viewBinding.textDeveloperTitle.text = developer.name

        viewBinding.textAddress.apply {
            text = developer.address
            isVisible = developer.address.isNotEmpty()
        }

        viewBinding.textDescription.apply {
            text = developer.description
            isVisible = developer.description.isNotEmpty()
        }

        // For two info entries the list becomes two info rows plus one spacer, three items in all.
        val items = mutableListOf<Item<*>>()
        developer.info.forEach {
            items.add(NewBuildingCardDeveloperInfoItem(info = it.title, value = it.description))
        }

        items.add(SpaceItem(R.dimen.size_5x))

        adapter.update(items)
    }

    /**
     * Any two developer items count as the same row whatever the developer, so a diff treats a new
     * developer as a change to the existing row.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is NewBuildingCardDeveloperItem
}
