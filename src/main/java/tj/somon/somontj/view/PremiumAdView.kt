/*
 * Renders one premium listing as a card whose images scroll sideways one page at a time. Each
 * constructor inflates the layout and sets up the image carousel. `bind` then fills text, price,
 * badges, seller details and images from a `LiteAd`. `bindImages` builds a new adapter on every
 * bind, sends image taps to `listingUICallback`, and attaches a page indicator whose listener
 * rewrites the "n/total" photo counter. `unBindView` resets what a recycled card could leak, and
 * it casts the carousel's adapter, so it expects `bind` to have run first.
 */
package tj.somon.somontj.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

import tj.somon.somontj.R
import tj.somon.somontj.extension.convertToListingPrice
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.visible
import tj.somon.somontj.statistic.EventLogger
import tj.somon.somontj.ui.listing.Formats
import tj.somon.somontj.ui.listing.ImageViewModel
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.utils.SomonRecyclerViewAttacher

class PremiumAdView : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Read at click time, so it can be set before or after `bind`; while it is null, phone and
     * image taps do nothing.
     */
    var listingUICallback: ListingUICallback? = null

    private fun init() {
        inflate(context, R.layout.layout_premium_ad, this)
        findViewById<RecyclerView>(R.id.rv_images).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Disabling nested scrolling keeps this horizontal list out of the parent's
            // nested-scroll handling.
            isNestedScrollingEnabled = false
            // Tells RecyclerView that adapter changes never alter its own size, so it can skip
            // re-measuring on updates.
            setHasFixedSize(true)
        }
        // Makes each fling settle on exactly one image, which the page indicator and counter rely
        // on.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(findViewById(R.id.rv_images))
    }

    fun bind(
        liteAd: LiteAd,
        timeZone: String? = null
    ) {
        findViewById<TextView>(R.id.tv_title).text = liteAd.title
        findViewById<TextView>(R.id.tv_desc).text = liteAd.description
        findViewById<TextView>(R.id.tv_desc).visible(!liteAd.description.isNullOrEmpty())

        val price = liteAd.price
        // With no price, the text becomes null and the field shows empty.
        findViewById<TextView>(R.id.tv_price).text =
            price?.convertToListingPrice(context, liteAd.price_description)

        findViewById<TextView>(R.id.tvCredit).visible(liteAd.isInCreditBank)

        bindImages(liteAd)

        val imagesCount: Int = liteAd.imagesCount
        // The counter is hidden for zero or one image. With 3 images it starts at "1/3" until the
        // pager listener updates it.
        findViewById<Group>(R.id.photoCountGroup).visible(imagesCount > 1)
        findViewById<TextView>(R.id.tv_photo_count).text = "1/$imagesCount"
        findViewById<View>(R.id.premium_label).visible(liteAd.isPremium)
        findViewById<CheckBox>(R.id.cb_favorite).isChecked = liteAd.isFavorite

        findViewById<TextView>(R.id.tv_place).text = Formats.formatCityTime(context, liteAd, timeZone)

        val verifiedIcon = ContextCompat.getDrawable(context, R.drawable.ic_check)
        // Passing null when the user is unverified also removes a check icon left over from a
        // previous bind.
        val rightDrawable = if (liteAd.isUserVerified) verifiedIcon else null
        findViewById<TextView>(R.id.tv_name).setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null)

        findViewById<ImageView>(R.id.iv_phone).visible(!liteAd.isPhoneHidden)

        // Reassigned on every bind so the listener captures the current ad; nothing happens unless
        // the user has a phone and a callback is set, and the event is logged only in that case.
        findViewById<ImageView>(R.id.iv_phone).setOnClickListener {
            liteAd.user?.phone?.let {
                if (listingUICallback != null) {
                    EventLogger.logEvent("ListingCallButtonPressed")
                    listingUICallback!!.onPhoneClicked(liteAd.id, it)
                }
            }
        }

        val user = liteAd.user
        user?.let { it ->

            findViewById<TextView>(R.id.tv_name).text = it.title

            // A logo is loaded only for a non-default user with a non-empty logo; otherwise the
            // view is hidden, including when there is no user.
            if (it.isNotDefaultUser && !TextUtils.isEmpty(it.logo)) {
                findViewById<ImageView>(R.id.iv_company_logo).visible(true)
                Glide.with(context.applicationContext)
                    .load(it.logo)
                    .apply(RequestOptions.centerInsideTransform())
                    .into(findViewById(R.id.iv_company_logo))
            } else {
                findViewById<ImageView>(R.id.iv_company_logo).visible(false)
            }
        } ?: run {
            findViewById<ImageView>(R.id.iv_company_logo).visible(false)
        }

    }

    private fun bindImages(liteAd: LiteAd) {
        // A fresh adapter replaces the previous one, so images from the last bound ad never mix
        // in.
        val adapter: FastItemAdapter<ImageViewModel> = FastItemAdapter()
        findViewById<RecyclerView>(R.id.rv_images).adapter = adapter

        adapter.withEventHook(object : ClickEventHook<ImageViewModel>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Returning the whole item view makes the entire image tappable; other holder
                // types get no hook.
                return if (viewHolder is ImageViewModel.ViewHolder) {
                    viewHolder.itemView
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ImageViewModel>,
                item: ImageViewModel
            ) {
                listingUICallback?.onItemClicked(liteAd, position)
            }
        })
        adapter.add(getImageViewModel(liteAd.images))
        adapter.notifyAdapterDataSetChanged()
        findViewById<ScrollingPagerIndicator>(R.id.rvIndicator)
            .attachToPager(
                findViewById(R.id.rv_images),
                SomonRecyclerViewAttacher(object : SomonRecyclerViewAttacher.onPageChangedListener {
                    // `pagePosition` is zero-based: page 1 of 4 shows "2/4".
                    override fun onPageChnaged(pagePosition: Int, totalPage: Int) {
                        findViewById<TextView>(R.id.tv_photo_count).text =
                            "${pagePosition + 1}/$totalPage"
                    }
                })
            )

    }

    private fun getImageViewModel(images: List<String?>?): List<ImageViewModel> {
        val list = emptyList<ImageViewModel>().toMutableList()

        // A null or empty list yields one placeholder item with no URL, so the carousel always has
        // one page; null entries inside a list stay as items with a null URL.
        if (images.isNullOrEmpty()) list.add(ImageViewModel())
        else
            for (imgURL in images) {
                val item = ImageViewModel()
                item.url = imgURL
                list.add(item)
            }
        return list
    }

    fun unBindView() {
        findViewById<View>(R.id.premium_label).visibility = View.GONE
        findViewById<TextView>(R.id.tv_price).text = ""
        findViewById<CheckBox>(R.id.cb_favorite).isChecked = false
        findViewById<TextView>(R.id.tv_place).text = ""
        // The indicator is detached before the adapter is cleared, so it stops tracking the pager
        // before the pages disappear.
        findViewById<ScrollingPagerIndicator>(R.id.rvIndicator).detachFromPager()

        (findViewById<RecyclerView>(R.id.rv_images)?.adapter as FastItemAdapter<*>).clear()
        findViewById<ImageView>(R.id.iv_company_logo).setImageBitmap(null)
        findViewById<ImageView>(R.id.iv_company_logo).visible(false)
    }

    /**
     * `bind` only sets this box's checked state and installs no listener on it.
     */
    fun getFavoriteCheckBox(): CheckBox = findViewById(R.id.cb_favorite)

}
