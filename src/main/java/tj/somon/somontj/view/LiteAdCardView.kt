/*
 * A FrameLayout card that inflates the ad item card layout into itself on construction and exposes
 * the binding, plus settable Glide and callback objects.
 */
package tj.somon.somontj.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.util.ViewPreloadSizeProvider

import tj.somon.somontj.databinding.LayoutAdItemCardBinding
import tj.somon.somontj.ui.listing.ListingUICallback

class LiteAdCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var preloadSizeProvider: ViewPreloadSizeProvider<String>? = null
    var requestBuilder: RequestBuilder<Drawable>? = null
    var listingUICallback: ListingUICallback? = null
    /**
     * This is a getter, so while preloadSizeProvider is null, each read returns a fresh
     * ViewPreloadSizeProvider instead of a shared one.
     */
    private val preloadProvider get() = preloadSizeProvider ?: ViewPreloadSizeProvider()

    lateinit var binding: LayoutAdItemCardBinding

    init {
        init()
    }

    fun init() {
        binding = LayoutAdItemCardBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
