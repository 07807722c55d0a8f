/*
 * Renders a titled horizontal gallery of new buildings inside a Groupie list. bind fills the
 * title, attaches this item's own GroupieAdapter to the nested RecyclerView, and pushes one
 * NewBuildingGalleryItem per building into it. Taps on a building reach onNewBuildingClickAction
 * through each child item. The next icon is hidden, yet its listener still forwards to
 * onNextClickAction when one is given.
 */
package com.syverix.coreui.items.newbuilding

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.NewBuilding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingGalleryBlockItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.categories.SpaceItemDecoration

class NewBuildingGalleryBlockItem(
    val title: String,
    val newBuildings: List<NewBuilding>,
    val onNewBuildingClickAction: (NewBuilding) -> Unit,
    val onNextClickAction: (() -> Unit)? = null,
) : BindableItem<ItemNewBuildingGalleryBlockItemBinding>() {

    /**
     * Created once per item and reused across binds, so update can diff each new child list
     * against what the nested list already shows.
     */
    private val adapter = GroupieAdapter()

    override fun getLayout(): Int = R.layout.item_new_building_gallery_block_item

    override fun bind(viewBinding: ItemNewBuildingGalleryBlockItemBinding, position: Int) {
        viewBinding.textTitle.text = title
        viewBinding.textTitle.isVisible = title.isNotEmpty()

        val spacing = viewBinding.root.resources.getDimensionPixelOffset(R.dimen.size_2x)
        val itemDecoration = SpaceItemDecoration(right = spacing)
        viewBinding.rvItems.apply {
            adapter = this@NewBuildingGalleryBlockItem.adapter
            // Walking backwards keeps the remaining indices valid while removing. Without this
            // loop, every rebind of a recycled view would stack one more right spacing.
            for (i in itemDecorationCount - 1 downTo 0) {
                if (getItemDecorationAt(i) is SpaceItemDecoration) removeItemDecorationAt(i)
            }
            addItemDecoration(itemDecoration)
        }

        viewBinding.iconNext.apply {
            isVisible = false
            setSingleOnClickListener {
                onNextClickAction?.invoke()
            }
        }

        adapter.update(
            newBuildings.map {
                NewBuildingGalleryItem(
                    newBuilding = it,
                    onClickAction = onNewBuildingClickAction,
                )
            },
        )
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingGalleryBlockItemBinding =
        ItemNewBuildingGalleryBlockItemBinding.bind(view)
}
