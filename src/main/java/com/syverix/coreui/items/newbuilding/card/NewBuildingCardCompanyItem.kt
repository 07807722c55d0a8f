/*
 * Binds a new-building summary card: logo, title, price, price per square metre and location,
 * above a horizontally snapping image carousel fed by a nested Groupie adapter. Each bind clears
 * the carousel's old listeners, attaches a fresh PagerSnapHelper and diffs the image items into
 * the adapter. Snap changes go to the optional listener and dismiss the swipe hint. The first
 * scroll-state change after a bind fires the scroll callback once. The swipe-hint flag is never
 * reset by bind, so once dismissed it stays hidden for this item instance.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import com.syverix.coreui.items.newbuilding.NewBuildingHeaderImageItem
import com.syverix.domain.newbuilding.NewBuilding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingCompanyBinding
import tj.somon.somontj.utils.OnSnapPositionChangeListener
import tj.somon.somontj.utils.SnapOnScrollListener
import tj.somon.somontj.utils.attachSnapHelperWithListener

class NewBuildingCardCompanyItem(
    private val newBuilding: NewBuilding,
    private var isShowSwipeIcon: Boolean = true,
    private val onImagePreviewClickAction: (images: List<String>, itemImage: String) -> Unit,
    private val onImageScrollRightAction: (newBuilding: NewBuilding) -> Unit,
    private val listener: OnSnapPositionChangeListener? = null
) : BindableItem<ItemNewBuildingCompanyBinding>() {

    /**
     * One adapter lives with the item instance and is reattached on every bind, so update can diff
     * against the images shown last time.
     */
    private val imageAdapter = GroupieAdapter().apply { setHasStableIds(true) }
    /**
     * Reset at the start of each bind, so onImageScrollRightAction fires at most once per bind.
     */
    private var imagesScrolled = false

    override fun getLayout() = R.layout.item_new_building_company

    override fun initializeViewBinding(view: View) = ItemNewBuildingCompanyBinding.bind(view)

    override fun bind(binding: ItemNewBuildingCompanyBinding, position: Int) {
        imagesScrolled = false
        with(binding.rvImages) {
            // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, and a
            // recycled view may still carry one from an earlier bind, with the scroll listeners
            // that bind added.
            onFlingListener = null
            clearOnScrollListeners()
            adapter = imageAdapter
            setHasFixedSize(true)
            itemAnimator = null
            val snapHelper = PagerSnapHelper()
            attachSnapHelperWithListener(
                snapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL
            ) { snapPosition ->
                listener?.onSnapPositionChange(snapPosition)
                // Snapping to position 1 while the hint shows clears the flag, which hides the
                // hint for good; snapping back to position 0 changes nothing.
                if (snapPosition > 0 && isShowSwipeIcon) {
                    isShowSwipeIcon = false
                    binding.iconSwipe.isVisible =
                        isShowSwipeIcon && newBuilding.images.size > 1
                }
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Any state change counts, such as the start of a drag or a settle, and the
                    // direction of the scroll is not checked.
                    if (!imagesScrolled) {
                        onImageScrollRightAction(newBuilding)
                        imagesScrolled = true
                    }
                }
            })
        }
        // The hint needs the flag still set and at least two images; a card with one image never
        // shows it.
        binding.iconSwipe.isVisible = isShowSwipeIcon && newBuilding.images.size > 1
        with(newBuilding.logo) {
            if (isNotEmpty()) {
                binding.iconLogo.isVisible = true
                binding.iconLogo.setImageURI(this)
            } else {
                // The null is cast to String? to pick that overload of setImageURI, and it drops a
                // logo loaded for an earlier card before the view is hidden.
                binding.iconLogo.setImageURI(null as String?)
                binding.iconLogo.isVisible = false
            }
        }
        binding.textTitle.text = newBuilding.title
        binding.textPrice.text = newBuilding.price
        binding.textSquareMeters.text = newBuilding.pricePerSquare
        binding.textPlace.text = newBuilding.location
        // A tap on an image hands the callback the whole image list plus the tapped item's value,
        // or an empty string when that value is null.
        imageAdapter.update(
            newBuilding.images.map {
                NewBuildingHeaderImageItem(it) { item -> onImagePreviewClickAction(newBuilding.images, item.orEmpty()) }
            }
        )
    }

    /**
     * Any two company cards count as the same item, so a list update rebinds the existing card in
     * place and leaves change detection to hasSameContentAs.
     */
    override fun isSameAs(other: Item<*>) = other is NewBuildingCardCompanyItem

    /**
     * Only the logo and the four text fields are compared; a change in images alone does not count
     * as new content.
     */
    override fun hasSameContentAs(other: Item<*>) =
        with(other as NewBuildingCardCompanyItem) {
            (newBuilding.logo == this@NewBuildingCardCompanyItem.newBuilding.logo)
                    && (newBuilding.title == this@NewBuildingCardCompanyItem.newBuilding.title)
                    && (newBuilding.price == this@NewBuildingCardCompanyItem.newBuilding.price)
                    && (newBuilding.pricePerSquare == this@NewBuildingCardCompanyItem.newBuilding.pricePerSquare)
                    && (newBuilding.location == this@NewBuildingCardCompanyItem.newBuilding.location)
        }
}
