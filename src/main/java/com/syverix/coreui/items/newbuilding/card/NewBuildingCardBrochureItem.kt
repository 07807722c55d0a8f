/*
 * Shows one brochure file as a clickable row in a Groupie list, displaying the file's name and
 * passing the same file object back to the click callback.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import com.syverix.bazaraki.R
import com.syverix.domain.SyverixFile
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingCardBrochureBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardBrochureItem(
    private val file: SyverixFile,
    private val onClickAction: (file: SyverixFile) -> Unit
) : BindableItem<ItemNewBuildingCardBrochureBinding>() {

    override fun getLayout() = R.layout.item_new_building_card_brochure

    override fun initializeViewBinding(view: View) = ItemNewBuildingCardBrochureBinding.bind(view)

    override fun bind(binding: ItemNewBuildingCardBrochureBinding, position: Int) {
        binding.root.setSingleOnClickListener { onClickAction(file) }
        binding.textTitle.text = file.name
    }

    /**
     * Identity is keyed by file name and content by URL, so a brochure whose URL changes under the
     * same name is rebound in place rather than removed and reinserted.
     */
    override fun isSameAs(other: Item<*>) = other is NewBuildingCardBrochureItem && other.file.name == file.name
    /**
     * The unchecked cast holds because DiffUtil asks for content equality only after isSameAs has
     * matched, which already guarantees the other item is of this class.
     */
    override fun hasSameContentAs(other: Item<*>) = (other as NewBuildingCardBrochureItem).file.url == file.url
}
