/*
 * Renders one new-building offer as a list row: a preview image loaded with Glide, title, price,
 * price per square metre, description and a row of FeatureView chips. bind rewrites every part of
 * the recycled view from offer, so nothing from a previously bound offer is left behind. A tap
 * anywhere on the container passes the offer to onOfferClickAction. For list diffing, rows are
 * matched by offer id and redrawn only when one of the compared fields differs.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.syverix.coreui.view.FeatureView
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingCardOfferBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardOfferItem(
    val offer: NewBuildingOffer,
    val onOfferClickAction: (offer: NewBuildingOffer) -> Unit
) : BindableItem<ItemNewBuildingCardOfferBinding>() {
    override fun initializeViewBinding(view: View) = ItemNewBuildingCardOfferBinding.bind(view)

    override fun bind(binding: ItemNewBuildingCardOfferBinding, position: Int) {
        // The preview is shown only when the offer has at least one image.
        binding.iconPreview.isVisible = offer.images.isNotEmpty()
        // This is the small variant of the first image, or null when images is empty.
        val firstPreviewImage = offer.images.map { it.small }.firstOrNull()

        binding.container.setSingleOnClickListener {
            onOfferClickAction(offer)
        }

        // The load also runs with a null model; in that case iconPreview has already been hidden
        // above.
        GlideSyverix.with(binding.root)
            .load(firstPreviewImage)
            .optionalCenterInside()
            .placeholder(R.drawable.photo_placeholder)
            .into(binding.iconPreview)

        // firstPreviewImage is null exactly when images is empty, so iconGroup follows the same
        // condition as iconPreview.
        binding.iconGroup.isVisible = firstPreviewImage != null

        binding.textTitle.text = offer.title
        // An empty title, per-metre price or description hides its view; price is shown even when
        // empty.
        binding.textTitle.isVisible = offer.title.isNotEmpty()
        binding.textPrice.text = offer.price
        binding.textPriceMetr.text = offer.squareMeterPrice
        binding.textPriceMetr.isVisible = offer.squareMeterPrice.isNotEmpty()
        binding.textDescription.text = offer.description
        binding.textDescription.isVisible = offer.description.isNotEmpty()

        // The cast requires featuresBlock to be a direct child of a ConstraintLayout.
        val layoutParams = binding.featuresBlock.layoutParams as ConstraintLayout.LayoutParams
        // With a description, the features stretch to the container's end; without one, they end
        // at the preview's start. Each branch clears the other constraint, because a recycled view
        // may still carry the one set on an earlier bind.
        if (binding.textDescription.isVisible) {
            layoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
            layoutParams.endToEnd = binding.container.id
        }
        if (!binding.textDescription.isVisible) {
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            layoutParams.endToStart = binding.iconPreview.id
        }

        // Clearing first stops chips from an earlier offer piling up when the view is reused.
        binding.featuresBlock.removeAllViews()
        offer.features.forEach { feature ->
            val context = binding.root.context
            val params = MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT
            )
            // The right margin spaces neighbouring chips; the last chip also gets it.
            params.rightMargin = context.resources.getDimensionPixelSize(R.dimen.size_4x)

            val featureView = FeatureView(context)
            featureView.layoutParams = params
            featureView.bind(iconUrl = feature.iconUrl, value = feature.name)

            binding.featuresBlock.addView(featureView)
        }
    }

    override fun getLayout() = R.layout.item_new_building_card_offer

    /**
     * Rows are the same item when their offer ids match, whatever their other fields hold.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is NewBuildingCardOfferItem) {
            return false
        }

        return other.offer.id == offer.id
    }

    /**
     * The cast relies on isSameAs having matched the type first. An item with the same id is
     * redrawn only when title, description, images, price or squareMeterPrice differ.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return with(other as NewBuildingCardOfferItem) {
            offer.title == this@NewBuildingCardOfferItem.offer.title
                    && offer.description == this@NewBuildingCardOfferItem.offer.description
                    && offer.images == this@NewBuildingCardOfferItem.offer.images
                    && offer.price == this@NewBuildingCardOfferItem.offer.price
                    && offer.squareMeterPrice == this@NewBuildingCardOfferItem.offer.squareMeterPrice
        }
    }
}
