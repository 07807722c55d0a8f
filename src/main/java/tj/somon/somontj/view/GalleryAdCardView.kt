package tj.somon.somontj.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.util.ViewPreloadSizeProvider
import tj.somon.somontj.databinding.LayoutGalleryAdItemCardBinding
import tj.somon.somontj.ui.listing.ListingUICallback

/**
 * The layout is inflated on construction. The callback, preload provider and request builder start
 * null and are set from outside.
 */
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
     * When no provider is set, each call returns a new one that is never stored, so size data is
     * not kept between calls.
     */
    private fun getPreloadProvider(): ViewPreloadSizeProvider<String> =
        preloadSizeProvider ?: ViewPreloadSizeProvider()
}
