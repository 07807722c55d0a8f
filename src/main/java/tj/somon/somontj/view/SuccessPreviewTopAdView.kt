/*
 * Fills a top-ad preview card from a MyAdvert, showing one preview image loaded by Glide instead
 * of a carousel. Each constructor calls init to inflate the layout. The property getters look up
 * views on every read, so bind only works after that. bind sets the text fields and the price,
 * loads the image, and switches the photo counter, the top label, the verified icon and the viewed
 * counter on or off.
 */
package tj.somon.somontj.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import tj.somon.somontj.R
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.interactor.visible
import tj.somon.somontj.extension.convertToListingPrice
import tj.somon.somontj.ui.listing.Formats
import com.aldenex.glide.ScaleErrorImageViewTarget

class SuccessPreviewTopAdView : FrameLayout {

    // Views of the inflated layout, found by id (these were kotlinx.android.synthetic properties).
    private val tv_title: TextView get() = findViewById(R.id.tv_title)
    private val tv_desc: TextView get() = findViewById(R.id.tv_desc)
    private val cb_favorite: View get() = findViewById(R.id.cb_favorite)
    private val tv_price: TextView get() = findViewById(R.id.tv_price)
    private val iv_preview: ImageView get() = findViewById(R.id.iv_preview)
    private val tv_photo_count: TextView get() = findViewById(R.id.tv_photo_count)
    private val photoCountGroup: View get() = findViewById(R.id.photoCountGroup)
    private val top_label: View get() = findViewById(R.id.top_label)
    private val iv_verify: View get() = findViewById(R.id.iv_verify)
    private val tv_viewed: View get() = findViewById(R.id.tv_viewed)
    private val tv_place: TextView get() = findViewById(R.id.tv_place)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Inflates the layout into this view, which gives the getters the children they look up by id.
     */
    fun init() {
        inflate(context, R.layout.layout_success_preview_top_ad, this)
    }

    /**
     * isTop only decides whether the top label shows, and it defaults to shown.
     */
    fun bind(advert: MyAdvert, city: City, districts: List<District>, isTop: Boolean = true) {
        tv_title.text = advert.title
        tv_desc.text = advert.description
        tv_desc.visible(!advert.description.isNullOrEmpty())
        cb_favorite.isEnabled = false
        tv_price.text = advert.price?.convertToListingPrice(context, advert.priceDescription)

        val imagesCount = advert.images.size
        // A null or empty adImage falls back to mainImageUrl(). The camera icon is shown while the
        // image loads and again if the load fails.
        Glide.with(context)
            .load(if (advert.adImage.isNullOrEmpty()) advert.mainImageUrl() else advert.adImage)
            .apply(
                RequestOptions
                    .centerCropTransform()
                    .error(R.drawable.ic_camera)
                    .placeholder(R.drawable.ic_camera)
            )
            .into(ScaleErrorImageViewTarget.errorCenter(iv_preview))
        // The counter shows only the total number of images. Its group is hidden unless there are
        // at least 2, so 1 image shows no counter.
        tv_photo_count.text = imagesCount.toString()
        photoCountGroup.visible(imagesCount > 1)
        top_label.visible(isTop)
        // The icon shows only when user is non-null and isVerified is true.
        iv_verify.visible(advert.user?.isVerified == true)
        // The viewed counter is always hidden on this card.
        tv_viewed.visible(false)
        tv_place.text = Formats.formatCityTime(
            context,
            advert.publicationDate,
            city,
            districts,
            null
        )
    }
}
