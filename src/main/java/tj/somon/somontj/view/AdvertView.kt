/*
 * Renders one listing advert as a card: title, prices, labels, an image pager with a page counter
 * and indicator, favorite toggle, reviews, place and time, visible attributes, and an optional
 * business header. Construction inflates the layout and wires the image pager, label list and
 * attribute list once. After that, bind() can be called again for any ad, and each call resets
 * every view from the new ad. Swipes through the image pager report back through a snap listener
 * that keeps the ad from the latest bind() and updates the "n/total" counter. User actions go out
 * through listingUICallback, which must be set before bind() for the click and favorite listeners
 * to reach it.
 */
package tj.somon.somontj.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import tj.somon.somontj.databinding.LayoutLineAdvertBinding
import tj.somon.somontj.extension.bindReviewsSummary
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.adapter.AttributesVisibleAdapter
import tj.somon.somontj.ui.listing.adapter.ImageAdvertItem
import tj.somon.somontj.ui.listing.adapter.LineAdvertItem
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.util.CustomFormats
import tj.somon.somontj.utils.OnSnapPositionChangeListener
import tj.somon.somontj.utils.SnapOnScrollListener
import tj.somon.somontj.utils.attachSnapHelperWithListener
import java.math.BigDecimal

class AdvertView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Assigned inside init() from the inflated layout. It is ready before any other method runs,
     * because init() is called from the constructor.
     */
    lateinit var binding: LayoutLineAdvertBinding

    var listingUICallback: ListingUICallback? = null

    /**
     * Keeps a reference to the ad from the latest bind(), so swipe callbacks report the ad that is
     * shown now.
     */
    private val onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
        var liteAd: LiteAd? = null

        override fun onSnapPositionChange(position: Int) {
            // Settling on the first image (position 0) is not reported. Only moves to later images
            // call onImageScrolled.
            if (position > 0) {
                liteAd?.let { listingUICallback?.onImageScrolled(it) }
            }
            // The counter is one-based and updates 200 ms after the snap, e.g. snapping to
            // position 2 of 5 images shows "3/5".
            binding.topActions.textPhotoCount.postDelayed({
                binding.topActions.textPhotoCount.text =
                    "${position + 1}/${imageAdapter.itemCount}"
            }, 200)
        }
    }

    private val imageAdapter = GroupieAdapter()
    private val attributesVisibleAdapter = AttributesVisibleAdapter()
    private val labelAdapter = GroupieAdapter()

    val helper = PagerSnapHelper()

    /**
     * Captured from the inflated layout so bindBusinessArea can restore it for users without a
     * header colour.
     */
    private var defaultTopBlockBackground: Drawable? = null

    /**
     * This block is declared after the adapters, listener and helper, so they are already
     * initialized when init() uses them. Moving it above those properties would hand uninitialized
     * values to init().
     */
    init {
        init()
    }

    fun init() {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        val binding = LayoutLineAdvertBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
        defaultTopBlockBackground = binding.listingItemTopBlock.itemTopBlock.background
        initPager(binding)
        initFeatureAttributes()
    }

    fun initFeatureAttributes() {
        binding.rvFeatureAttributes.adapter = attributesVisibleAdapter
        // Horizontal scrolling is refused, so the attribute row stays fixed and cannot be swiped.
        binding.rvFeatureAttributes.layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
    }

    fun initPager(binding: LayoutLineAdvertBinding) {
        with(binding.rvImages) {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            itemAnimator = null
            // Stable ids are set before the adapter is attached. RecyclerView rejects changing
            // this once the adapter has observers.
            imageAdapter.setHasStableIds(true)
            adapter = imageAdapter
            // The snap helper makes the pager stop on whole images. NOTIFY_ON_SCROLL routes
            // position changes to onSnapPositionChangeListener.
            attachSnapHelperWithListener(
                helper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, onSnapPositionChangeListener
            )
        }
        binding.rvIndicator.attachToPager(binding.rvImages, RecyclerViewAttacher())
        binding.rvLabelList.adapter = labelAdapter
    }

    fun bind(
        liteAd: LiteAd
    ) {

        onSnapPositionChangeListener.liteAd = liteAd

        // A tap anywhere on the card opens the ad. The image pager gets its own click handler in
        // bindImages.
        setSingleOnClickListener { listingUICallback?.onItemClicked(liteAd) }
        binding.textIsViewed.isVisible = liteAd.isViewed

        binding.tvTitle.text = (liteAd.title ?: "").trim()

        val price = liteAd.price

        if (price != null) {
            // With isFromPrice the localized "from" word and a space go before the converted
            // price.
            val fromPrice = if (liteAd.isFromPrice) resources.getString(R.string.from) + " " else ""
            binding.tvPrice.text = "$fromPrice${price.convertToPriceConversation(context = context, currencyId = liteAd.currencyId)}"
        } else {
            binding.tvPrice.text = resources.getString(R.string.call_for_price)
        }

        with(binding.tvOldPrice) {
            // A null startPrice gives null text. The old price is shown only when startPrice is
            // above zero, so 0 or null hides it.
            text = liteAd.startPrice?.let { CustomFormats.formatPriceWithConversion(context, it.toDouble()) }
            // The bitwise OR keeps the strike-through flag set without stacking, however often the
            // card is rebound.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            val startPrice = liteAd.startPrice
            val isVisible = startPrice != null && startPrice > BigDecimal.ZERO
            this.isVisible = isVisible
        }
        binding.topActions.iconFloorPlan.isVisible = liteAd.isFloorPlanEnabled

        // The video icon shows when either a Cloudinary video id or a YouTube link is non-empty.
        binding.topActions.iconVideo.isVisible =
            liteAd.cloudinaryVideo?.id.orEmpty().isNotEmpty() || liteAd.youtubeLink.orEmpty().isNotEmpty()

        LineAdvertItem.bindLabels(binding, liteAd)

        // Null entries are dropped. An empty or missing list becomes a single empty-string entry,
        // so the pager always holds at least one item.
        val filteredImages = liteAd.images?.filterNotNull().orEmpty().let {
            it.ifEmpty { listOf("") }
        }

        bindImages(filteredImages, liteAd)

        with(binding.topActions.topActionsArea) {
            // Both the top action area and the counter appear only for two or more images, e.g. 3
            // images show "1/3"; a single entry hides them.
            isVisible = filteredImages.size > 1
        }

        binding.topActions.textPhotoCount.isVisible = filteredImages.size > 1

        bindAdvertStatus(liteAd)

        // The old listener is removed before isChecked is set, so restoring the saved state does
        // not fire onItemFavoriteClicked.
        binding.cbFavorite.setOnCheckedChangeListener(null)
        binding.cbFavorite.isChecked = liteAd.isFavorite
        // Without a callback no listener is attached, and toggling the checkbox reports nothing.
        listingUICallback?.let { listingUICallback ->
            binding.cbFavorite.setOnCheckedChangeListener { _, isChecked ->
                listingUICallback.onItemFavoriteClicked(liteAd, isChecked)
            }
        }

        bindReviewsSummary(
            binding.ratingBlock,
            binding.tvRating,
            binding.ivRatingStar,
            binding.tvReviewsCount,
            liteAd.reviewsSummary
        )

        binding.textPlace.text = context.formatCityTime(liteAd)

        // updating borders of the item
        with(liteAd.labels) {
            // Labels are matched against localized strings. If both labels are present, the
            // in-stock orange border wins over the to-order blue one. Otherwise the default border
            // is used.
            when {
                any { it.text == resources.getString(R.string.new_in_stock) } -> {
                    binding.labelBorder.background = context.drawable(R.drawable.card_border_orange)
                }
                any { it.text == resources.getString(R.string.new_to_order) } -> {
                    binding.labelBorder.background = context.drawable(R.drawable.card_border_blue)
                }
                else -> binding.labelBorder.background = context.drawable(R.drawable.card_border_default)
            }
        }

        bindAttributesVisible(liteAd)

        // business
        if (liteAd.user.isBusinessUser) {
            // Business users get the top block filled by bindBusinessArea. For other users it is
            // GONE and takes no space.
            binding.listingItemTopBlock.root.visibility = View.VISIBLE
            bindBusinessArea(liteAd.user)
        } else {
            binding.listingItemTopBlock.root.visibility = View.GONE
        }
        // The safe call on user and the comparison with true hide the icon when user or its
        // verification data is null.
        binding.emongoliaIcon.isVisible = liteAd.user?.emongolia?.isEmongoliaVerify == true
    }

    /**
     * Premium takes precedence over top. An ad with neither hides the label that was made visible
     * at the start.
     */
    fun bindAdvertStatus(liteAd: LiteAd) {
        binding.imageTypeLabel.isVisible = true
        when {
            liteAd.isInPremium -> binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_premium)
            liteAd.isInTop -> binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_top)
            else -> binding.imageTypeLabel.isVisible = false
        }
    }

    /**
     * Sets up the business header for this user: a click on it reports the author id and name, and
     * it shows the company name, logo, header colour and verified mark.
     */
    fun bindBusinessArea(user: User) {
        with(binding.listingItemTopBlock) {
            itemTopBlock.setSingleOnClickListener { listingUICallback?.onAuthorClicked(user.id, user.name) }
            itemTopBlock.isVisible = true
            textCompanyName.text = user.companyName
            textCompanyName.setTextColor(context.color(R.color.text_secondary))

            if (user.logo.isNullOrEmpty()) {
                val syverix = GlideSyverix.with(context)
                // The image view is cleared in both branches, so a logo from a previously bound ad
                // never lingers, and a user without a logo shows none.
                syverix.clear(imageCompanyLogo)
            } else {
                val syverix = GlideSyverix.with(context)
                syverix.clear(imageCompanyLogo)
                syverix
                    .load(user.logo)
                    .apply(
                        RequestOptions.overrideOf(
                            context.resources.getDimensionPixelSize(R.dimen.company_logo_width),
                            context.resources.getDimensionPixelSize(R.dimen.company_logo_height)
                        )
                    )
                    .fitCenter()
                    .priority(Priority.LOW)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageCompanyLogo)
            }
            // All '#' characters are stripped and one is added back, so both "#FF8800" and
            // "FF8800" become "#FF8800" for parseColor.
            val headerColor = user.cardHeaderColour.orEmpty().replace("#", "")

            if (headerColor.isNotEmpty()) {
                val businessDrawable = GradientDrawable()
                businessDrawable.cornerRadius = resources.getDimension(R.dimen.size_2x)
                try {
                    businessDrawable.setColor(Color.parseColor("#$headerColor"))
                } catch (e: Exception) {
                    businessDrawable.setColor(
                        binding.root.context.color(R.color.greyscale_0)
                    )
                }
                itemTopBlock.background = businessDrawable
            } else {
                itemTopBlock.background = defaultTopBlockBackground
            }

            // Overrides the text_secondary colour set above. A coloured header gets greyscale_0
            // text; the default background gets greyscale_500.
            textCompanyName.setTextColor(
                if (headerColor.isNotEmpty()) {
                    context.color(R.color.greyscale_0)
                } else {
                    context.color(R.color.greyscale_500)
                }
            )

            imageVerify.imageTintList = ColorStateList.valueOf(
                context.color(
                    if (headerColor.isNotEmpty()) {
                        R.color.icon_black_applied
                    } else {
                        R.color.colorGreen
                    }
                )
            )
            // isInvisible keeps the icon's space in the layout when the user is not verified, so
            // the layout does not shift.
            imageVerify.isInvisible = !user.isVerified
        }
    }

    fun bindAttributesVisible(
        liteAd: LiteAd?
    ) {
        // A null ad returns early and leaves the previously shown attributes and visibility in
        // place.
        if (liteAd == null) {
            return
        }
        attributesVisibleAdapter.submitList(liteAd.attrsVisible)

        with(binding.rvFeatureAttributes) {
            // The row is hidden when attrsVisible is null or empty.
            visibility = if (liteAd.attrsVisible.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun bindImages(images: List<String>, liteAd: LiteAd) {
        // The image click listener is replaced on every bind, so taps open the ad that is bound
        // now.
        imageAdapter.setOnItemClickListener { _, _ ->
            listingUICallback?.onItemClicked(liteAd)
        }
        imageAdapter.update(images.map { image -> ImageAdvertItem(image) })

        // After 200 ms the first visible image position sets the counter and indicator.
        // NO_POSITION, when nothing is laid out yet, leaves both unchanged.
        binding.rvImages.postDelayed({
            val position = (binding.rvImages.layoutManager as LinearLayoutManager)
                .findFirstVisibleItemPosition()

            if (position != RecyclerView.NO_POSITION) {
                binding.topActions.textPhotoCount.text =
                    "${position + 1}/${imageAdapter.itemCount}"
                binding.rvIndicator.setCurrentPosition(position)
            }
        }, 200)
    }
}
