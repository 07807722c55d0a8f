/*
 * Renders one new-building listing card as a Groupie item, with a developer header, text fields
 * and three nested horizontal lists for images, offers and labels. Each card owns its own adapters
 * and snap helper, and every bind pushes the building's data into them while the view is reused. A
 * click on the card or on any nested row goes to onClickAction, and the first gallery scroll after
 * a bind goes to onImageScrollRightAction.
 */
package com.syverix.coreui.items.newbuilding

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.NewBuilding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher

import tj.somon.somontj.databinding.ItemListingNewBuildingBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.detail.adapter.CustomLinearSnapHelper
import tj.somon.somontj.ui.listing.adapter.LabelItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem

class ListingNewBuildingItem(
        private val glide: GlideSyverix,
        private val newBuilding: NewBuilding,
        private val isRedesignEnabled: Boolean,
        private val onClickAction: (NewBuilding) -> Unit,
        private val onImageScrollRightAction: (NewBuilding) -> Unit
) : BindableItem<ItemListingNewBuildingBinding>() {

    /**
     * Set once the gallery scroll callback has fired and reset to false on every bind, so each
     * bind reports at most one scroll.
     */
    var imagesScrolled = false

    /**
     * Each nested adapter forwards a click on any of its rows to the card's click, so tapping an
     * image, offer or label opens the building.
     */
    private val featureAdapter = GroupieAdapter().apply { setOnItemClickListener { _, _ -> onClickAction.invoke(newBuilding) } }
    private val imageAdapter = GroupieAdapter().apply { setOnItemClickListener { _, _ -> onClickAction.invoke(newBuilding) } }
    private val labelsAdapter = GroupieAdapter().apply { setOnItemClickListener { _, _ -> onClickAction.invoke(newBuilding) } }

    private val snapHelper = CustomLinearSnapHelper()

    override fun bind(viewBinding: ItemListingNewBuildingBinding, position: Int) = with(viewBinding) {
        imagesScrolled = false

        root.setSingleOnClickListener { onClickAction.invoke(newBuilding) }

        bindHeader(viewBinding, newBuilding.developer)

        textTitle.text = newBuilding.title
        textDescription.text = newBuilding.description
        textPlace.text = newBuilding.location

        rvOffers.run {
            adapter = featureAdapter
            visibility = if (newBuilding.offers.isNotEmpty()) View.VISIBLE else View.GONE
        }

        rvLabels.adapter = labelsAdapter

        // A recycled view may still carry a fling listener from another card's snap helper, so it
        // is cleared before this item's helper is attached.
        rvImages.onFlingListener = null
        // With no item animator, replacing the image list does not animate the rows.
        rvImages.itemAnimator = null
        snapHelper.attachToRecyclerView(rvImages)
        rvImages.adapter = imageAdapter
        // With no images, a single item built from an empty URL is used, so the gallery and the
        // indicator still have one page.
        imageAdapter.update(newBuilding.images.map { ListingNewBuildingImageItem(it) }.ifEmpty { listOf(ListingNewBuildingImageItem("")) })
        rvIndicator.attachToPager(rvImages, RecyclerViewAttacher())
        // Reports the first scroll of the image gallery only once per bind. The listener of the
        // building this view showed before is kept in the view's tag and removed first.
        (rvImages.getTag(R.id.rvImages) as? RecyclerView.OnScrollListener)?.let { rvImages.removeOnScrollListener(it) }
        val imagesScrollListener = object : RecyclerView.OnScrollListener() {
            // Runs on any scroll-state change, including the start of a drag, so the callback
            // fires on the first scroll in either direction.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (!imagesScrolled) {
                    onImageScrollRightAction.invoke(newBuilding)
                    imagesScrolled = true
                }
            }
        }
        rvImages.addOnScrollListener(imagesScrollListener)
        rvImages.setTag(R.id.rvImages, imagesScrollListener)

        // Offers are separated by spacers with none after the last, so offers [a, b] become [a,
        // space, b].
        featureAdapter.update(newBuilding.offers
            .flatMapIndexed { index, offer ->
                mutableListOf<Item<*>>().apply {
                    add(ListingNewBuildingOfferItem(offer, isRedesignEnabled, { onClickAction.invoke(newBuilding) }))
                    if (index != newBuilding.offers.lastIndex) {
                        add(SpaceItem(R.dimen.size_1x))
                    }
                }
        })

        labelsAdapter.update(newBuilding.labels.map { LabelItem(it.text, backgroundColor = it.color) })

        val offersExtraCount = newBuilding.offersExtraCount
        // The label is hidden when there are no extra offers, but its plural text is still set
        // from the count, so 3 gives the see-more string for 3.
        textMoreOffers.visibility = if (offersExtraCount > 0) View.VISIBLE else View.GONE
        textMoreOffers.text = textMoreOffers.resources.getQuantityString(R.plurals.newBuildingSeeMore, offersExtraCount, offersExtraCount)
    }

    /**
     * Tints the header with the developer's color string when one is given, and uses a greyscale
     * header with dark text when it is empty. The logo view is shown only when a logo URL is
     * present.
     */
    private fun bindHeader(viewBinding: ItemListingNewBuildingBinding, developer: Developer) = with(viewBinding) {
        if (developer.color.isNotEmpty()) {
            try {
                // Color.parseColor throws IllegalArgumentException on an unparseable string, and
                // then the header keeps whatever background the view already had.
                headerShape.setBackgroundColor(Color.parseColor(developer.color))
            } catch (e: Exception) {
                textCompanyName.setTextColor(root.context.color(R.color.greyscale_800))
            }
            textCompanyName.setTextColor(root.context.color(if (developer.color.isNotEmpty()) R.color.greyscale_0 else R.color.greyscale_800))
        } else {
            headerShape.setBackgroundColor(root.context.color(R.color.greyscale_0))
            textCompanyName.setTextColor(root.context.color(R.color.greyscale_800))
        }
        textCompanyName.text = developer.name

        if (developer.logo.isNotEmpty()) {
            iconCompanyLogo.visibility = View.VISIBLE
            glide.load(developer.logo).into(iconCompanyLogo)
        } else {
            iconCompanyLogo.visibility = View.GONE
        }
    }

    override fun initializeViewBinding(view: View): ItemListingNewBuildingBinding =
        ItemListingNewBuildingBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_listing_new_building

    /**
     * Rows are matched across list updates by building id alone.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ListingNewBuildingItem && newBuilding.id == other.newBuilding.id
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The cast assumes contents are compared only after isSameAs matched, so other is a
        // ListingNewBuildingItem.
        other as ListingNewBuildingItem
        // Offers are compared as their joined ids, so ids 1 and 2 give "1, 2". Images and labels
        // are not compared, so a change only there keeps the old binding.
        return other.newBuilding.title == newBuilding.title
            && other.newBuilding.description == newBuilding.description
            && other.newBuilding.location == newBuilding.location
            && other.newBuilding.publishDate == newBuilding.publishDate
            && other.newBuilding.developer == newBuilding.developer
            && other.newBuilding.offers.map { it.id }.joinToString() == newBuilding.offers.map { it.id }.joinToString()
    }
}
