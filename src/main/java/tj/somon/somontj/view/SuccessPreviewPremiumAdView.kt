/*
 * Fills a premium-ad preview card from a MyAdvert: title, description, price, a horizontal
 * swipeable image carousel with a page indicator and counter, a city and time line, a verified
 * mark and a company logo. Every constructor calls init, which inflates the layout and sets up the
 * carousel, so the property getters above can find their views. bind then fills the views, giving
 * the carousel a new FastItemAdapter on each call. bindImages and getImageViewModel build the same
 * kind of carousel from a LiteAd's list of URL strings.
 */
package tj.somon.somontj.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

import android.widget.ImageView
import android.widget.TextView
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

import tj.somon.somontj.R
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.visible
import tj.somon.somontj.extension.convertToListingPrice
import tj.somon.somontj.ui.listing.Formats
import tj.somon.somontj.ui.listing.ImageViewModel
import tj.somon.somontj.utils.SomonRecyclerViewAttacher

class SuccessPreviewPremiumAdView : FrameLayout {

    // Views of the inflated layout, found by id (these were kotlinx.android.synthetic properties).
    private val tv_title: TextView get() = findViewById(R.id.tv_title)
    private val tv_desc: TextView get() = findViewById(R.id.tv_desc)
    private val cb_favorite: View get() = findViewById(R.id.cb_favorite)
    private val tv_price: TextView get() = findViewById(R.id.tv_price)
    private val rv_images: RecyclerView get() = findViewById(R.id.rv_images)
    private val rvIndicator: ScrollingPagerIndicator get() = findViewById(R.id.rvIndicator)
    private val tv_photo_count: TextView get() = findViewById(R.id.tv_photo_count)
    private val photoCountGroup: View get() = findViewById(R.id.photoCountGroup)
    private val premium_label: View get() = findViewById(R.id.premium_label)
    private val tv_place: TextView get() = findViewById(R.id.tv_place)
    private val tv_name: TextView get() = findViewById(R.id.tv_name)
    private val iv_phone: View get() = findViewById(R.id.iv_phone)
    private val iv_company_logo: ImageView get() = findViewById(R.id.iv_company_logo)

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
     * The layout is inflated into this view itself. The getters run findViewById on every read and
     * cache nothing, so any getter read before this line finds no view.
     */
    private fun init() {
        inflate(context, R.layout.layout_success_preview_premium_ad, this)

        rv_images.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Turned off so the carousel does not pass its scrolling on to a scrolling parent.
            isNestedScrollingEnabled = false
            // Tells RecyclerView that its own size does not change with the adapter's content, so
            // item changes do not force a new layout of the whole list.
            setHasFixedSize(true)
        }

        // Snaps to one image per swipe, so the horizontal list behaves like a pager.
        rv_images.let { PagerSnapHelper().attachToRecyclerView(it) }
    }

    fun bind(advert: MyAdvert, city: City, districts: List<District>) {
        tv_title.text = advert.title
        tv_desc.text = advert.description
        tv_desc.visible(!advert.description.isNullOrEmpty())
        // The favorite control is shown but disabled, because this card is only a preview.
        cb_favorite.isEnabled = false
        // A null price gives null text, so the price line is empty.
        tv_price.text = advert.price?.convertToListingPrice(context, advert.priceDescription)

        val imagesCount = advert.images.size
        // A new adapter is made on every bind and replaces the previous one, so images from an
        // earlier advert are not kept.
        val adapter = FastItemAdapter<ImageViewModel>()

        rv_images.adapter = adapter
        // An advert with no images still gets one empty ImageViewModel with no url, so the
        // carousel shows one page. Zero images give 1 page, and 3 images give 3 pages.
        if (imagesCount == 0) {
            adapter.add(ImageViewModel())
        } else {
            repeat(imagesCount) {
                val image = ImageViewModel()
                image.url = advert.images[it].url
                adapter.add(image)
            }
        }
        adapter.notifyAdapterDataSetChanged()

        // The indicator follows the carousel's pages. The listener rewrites the counter as
        // position + 1 over count, so the first page of 3 shows "1/3".
        rvIndicator.attachToPager(
            rv_images,
            SomonRecyclerViewAttacher(object : SomonRecyclerViewAttacher.onPageChangedListener {
                override fun onPageChnaged(position: Int, count: Int) {
                    tv_photo_count.text = "${position + 1}/$count"
                }
            })
        )

        // Until the first page callback, the counter shows only the total, such as "3". The
        // counter group is hidden for zero or one image.
        tv_photo_count.text = imagesCount.toString()
        photoCountGroup.visible(imagesCount > 1)
        premium_label.visible(true)
        tv_place.text = Formats.formatCityTime(
            context,
            advert.publicationDate,
            city,
            districts,
            null
        )

        // The check icon goes in the end (right) slot of the name and only when the user is
        // verified. A null user or isVerified false clears that slot.
        val imageName: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_check)
        tv_name.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (advert.user?.isVerified == true) imageName else null,
            null
        )

        iv_phone.visible(!advert.isPhoneHidden)

        val user = advert.user
        if (user != null) {
            tv_name.text = user.title

            // The logo shows only for a non-default user with a non-empty logo. Every other path
            // hides it. Glide loads with the application context, so the load is not bound to the
            // screen's lifecycle.
            if (user.isNotDefaultUser && !TextUtils.isEmpty(user.logo)) {
                iv_company_logo.visible(true)
                user.logo.let {
                    Glide.with(context.applicationContext)
                        .load(it)
                        .apply(RequestOptions.centerInsideTransform())
                        .into(iv_company_logo)
                }
            } else {
                iv_company_logo.visible(false)
            }
        } else {
            iv_company_logo.visible(false)
        }
    }

    /**
     * Fills the carousel from a LiteAd. It adds a click hook that attaches to the itemView of each
     * ImageViewModel.ViewHolder, and the click itself does nothing.
     */
    private fun bindImages(liteAd: LiteAd) {
        val adapter = FastItemAdapter<ImageViewModel>()

        rv_images.adapter = adapter
        adapter.withEventHook(object : ClickEventHook<ImageViewModel>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is ImageViewModel.ViewHolder) {
                    viewHolder.itemView
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ImageViewModel>,
                item: ImageViewModel
            ) {
                // do nothing
            }
        })
        // The whole list from getImageViewModel is added at once, and the adapter is notified
        // afterwards.
        adapter.add(getImageViewModel(liteAd.images))
        adapter.notifyAdapterDataSetChanged()

        rvIndicator.attachToPager(
            rv_images,
            SomonRecyclerViewAttacher(object : SomonRecyclerViewAttacher.onPageChangedListener {
                override fun onPageChnaged(position: Int, count: Int) {
                    tv_photo_count.text = "${position + 1}/$count"
                }
            })
        )
    }

    /**
     * A null or empty list gives one empty model. Otherwise there is one model per URL, in the
     * same order, so ["a","b"] gives two pages.
     */
    private fun getImageViewModel(images: List<String>?): List<ImageViewModel> {
        val result = mutableListOf<ImageViewModel>()
        if (images.isNullOrEmpty()) {
            result.add(ImageViewModel())
        } else {
            images.forEach {
                val imageViewModel = ImageViewModel()
                imageViewModel.url = it
                result.add(imageViewModel)
            }
        }
        return result
    }
}
