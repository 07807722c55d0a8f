/*
 * Fills one ad card inside a gallery strip with its thumbnail, title, reviews summary, price,
 * struck-through start price and verification icon. onCardBound runs at the start of every bind,
 * so the owner is notified each time the card is bound, including rebinds after recycling.
 */
package tj.somon.somontj.ui.listing.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import java.math.BigDecimal
import tj.somon.somontj.databinding.ItemGalleryBinding
import tj.somon.somontj.extension.bindReviewsSummary
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.util.CustomFormats

class GalleryItem(
    val liteAd: LiteAd,
    private val onCardBound: (() -> Unit)?
) : BindableItem<ItemGalleryBinding>() {

    override fun getId(): Long = liteAd.id.toLong()

    override fun getLayout(): Int = R.layout.item_gallery

    override fun initializeViewBinding(view: View): ItemGalleryBinding {
        return ItemGalleryBinding.bind(view)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(viewBinding: ItemGalleryBinding, position: Int) {
        onCardBound?.invoke()
        viewBinding.ivThumbnail.setImageURI(liteAd.thumbUrl)
        viewBinding.tvTitle.text = liteAd.title
        // Allows one fewer title line whenever startPrice is non-null. This also holds when
        // startPrice is zero and the old-price row is hidden.
        viewBinding.tvTitle.maxLines = if (liteAd.startPrice != null) 2 else 3

        val reviewSummary = liteAd.reviewsSummary

        bindReviewsSummary(
            viewBinding.ratingBlock,
            viewBinding.tvRating,
            viewBinding.ivRatingStar,
            viewBinding.tvReviewsCount,
            reviewSummary
        )

        val context = viewBinding.root.context

        val price = liteAd.price

        // A formatted price is used only when price is positive. A null or zero price falls back
        // to the server-provided priceText, so a price of 0 shows priceText.
        val tvPriceText = if (price?.let { it > BigDecimal.ZERO } ?: false) {
            // The prefix includes its trailing space, so it sits directly before the formatted
            // amount.
            val from = if (liteAd.isFromPrice) {
                "${context.resources.getString(R.string.from)} "
            } else {
                ""
            }
            from + price.convertToPriceConversation(context,
                liteAd.currencyId
            )
        } else {
            liteAd.priceText
        }
        viewBinding.tvPrice.text = tvPriceText

        viewBinding.tvOldPrice.text = liteAd.startPrice?.let { CustomFormats.formatPriceWithConversion(context, it.toDouble()) }
        // OR keeps the flag set on a reused view; applying it again changes nothing.
        viewBinding.tvOldPrice.paintFlags = viewBinding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // The old price shows only when startPrice is above zero. Its text is still set when it is
        // null or zero, but the view stays hidden.
        val priceVisibility =  if (liteAd.startPrice?.let { it > BigDecimal.ZERO } == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        viewBinding.tvOldPrice.visibility = priceVisibility

        // A null user or null emongolia data hides the icon, as does a false flag.
        val isEmongoliaVerify = if (liteAd.user?.emongolia?.isEmongoliaVerify == true) {
            View.VISIBLE
        } else {
            View.GONE
        }

        viewBinding.emongoliaIcon.visibility = isEmongoliaVerify

    }


}
