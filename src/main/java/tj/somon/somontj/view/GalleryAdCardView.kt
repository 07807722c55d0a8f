/*
 * Shows one ad as a gallery card: inflated in the constructor, then bind fills the title, price
 * and thumbnail and sends taps to the listing callback. The owner may set the callback, the
 * preload size provider and the Glide request builder before bind. An unset builder falls back to
 * a new drawable request from Glide.with(this), and an unset provider to a new provider on each
 * call.
 */
package tj.somon.somontj.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.syverix.bazaraki.R
import java.math.BigDecimal
import tj.somon.somontj.databinding.LayoutGalleryAdItemCardBinding
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback

class GalleryAdCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var binding: LayoutGalleryAdItemCardBinding
    var listingUICallback: ListingUICallback? = null
    var preloadSizeProvider: ViewPreloadSizeProvider<String>? = null

    var requestBuilder: RequestBuilder<Drawable>? = null

    init {
        init()
    }

    fun init() {
        binding = LayoutGalleryAdItemCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Fills the card from the ad, as the gallery row item does; a tap opens the ad through the
     * callback's gallery click.
     */
    fun bind(liteAd: LiteAd) {
        binding.tvTitle.text = liteAd.title
        val price = liteAd.price
        // Only a positive price is formatted; otherwise the ad's price text is shown.
        binding.tvPrice.text = if (price != null && price > BigDecimal.ZERO) {
            // Example: with isFromPrice true, the from string plus a space goes before the
            // converted price; otherwise nothing is added.
            val from = if (liteAd.isFromPrice) "${resources.getString(R.string.from)} " else ""
            from + price.convertToPriceConversation(context, liteAd.currencyId)
        } else {
            liteAd.priceText
        }
        (requestBuilder ?: Glide.with(this).asDrawable())
            .load(liteAd.thumbUrl)
            .into(binding.ivThumbnail)
        // Registers the thumbnail with the size provider so Glide preloading can use the view's
        // measured size.
        getPreloadProvider().setView(binding.ivThumbnail)
        // The callback is read at tap time, so one set after bind is still used.
        setOnClickListener { listingUICallback?.onGalleryItemClicked(liteAd) }
    }

    /**
     * The fallback provider is not stored, so each call without a set provider returns a new
     * instance.
     */
    private fun getPreloadProvider(): ViewPreloadSizeProvider<String> =
        preloadSizeProvider ?: ViewPreloadSizeProvider()
}
