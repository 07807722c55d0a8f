/*
 * Draws one step of a construction timeline from a NewBuildingProgress. The status chooses the
 * icon's fill, check tint, stroke colour and stroke width. The date and description are copied to
 * their text views as they are.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.card.NewBuildingProgress
import com.syverix.domain.newbuilding.card.NewBuildingProgressStatus
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingConstructionBinding
import tj.somon.somontj.extension.color

class NewBuildingConstructionItem(
    val construction: NewBuildingProgress
) : BindableItem<ItemNewBuildingConstructionBinding>() {
    override fun initializeViewBinding(view: View) = ItemNewBuildingConstructionBinding.bind(view)

    override fun bind(binding: ItemNewBuildingConstructionBinding, position: Int) {
        // Each status branch sets all four icon properties. A recycled view therefore never keeps
        // the look of the status it showed before.
        when (construction.status) {
            // DONE and DEVELOPMENT use a zero-width stroke in the same colour as the fill, so only
            // the filled circle shows.
            NewBuildingProgressStatus.DONE -> {
                binding.iconBackground.setBackgroundResource(R.color.decor_bubble_admin)
                binding.iconCheck.setColorFilter(binding.root.context.color(R.color.text_positive))
                binding.iconBackground.setStrokeColorResource(R.color.decor_bubble_admin)
                binding.iconBackground.setStrokeWidthResource(R.dimen.size_0x)
            }
            NewBuildingProgressStatus.DEVELOPMENT -> {
                binding.iconBackground.setBackgroundResource(R.color.background_tertiary)
                binding.iconCheck.setColorFilter(binding.root.context.color(R.color.icon_secondary))
                binding.iconBackground.setStrokeColorResource(R.color.background_tertiary)
                binding.iconBackground.setStrokeWidthResource(R.dimen.size_0x)
            }
            // WAIT has no fill; a 1dp border in border_default outlines the icon instead.
            NewBuildingProgressStatus.WAIT -> {
                binding.iconBackground.background = null
                binding.iconCheck.setColorFilter(binding.root.context.color(R.color.icon_tertiary))
                binding.iconBackground.setStrokeColorResource(R.color.border_default)
                binding.iconBackground.setStrokeWidthResource(R.dimen.size_1dp)
            }
        }

        // Unlike the offer rows, empty date or description strings do not hide their views.
        binding.textDate.text = construction.date
        binding.textDescription.text = construction.description
    }

    override fun getLayout() = R.layout.item_new_building_construction
}
