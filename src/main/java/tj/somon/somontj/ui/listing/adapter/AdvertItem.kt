/*
 * Binds one listing advert (LiteAd) into a card as a Groupie item. initializeViewBinding runs once
 * per inflated view and installs the nested image, label and attribute adapters. bind runs on
 * every (re)bind and refills those adapters and the card's views through the private helpers and
 * bindLabels. The photo counter is written from two places: the snap listener as the user swipes,
 * and bindImages when new data arrives. getId and hasSameContentAs let the outer Groupie adapter
 * match items and skip rebinding unchanged ones.
 */
package tj.somon.somontj.ui.listing.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sangcomz.fishbun.util.UiUtil
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import java.math.BigDecimal
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import timber.log.Timber
import tj.somon.somontj.R
import tj.somon.somontj.databinding.LayoutAdvertBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.author.AuthorActivity
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.util.CustomFormats
import tj.somon.somontj.utils.OnSnapPositionChangeListener
import tj.somon.somontj.utils.SnapOnScrollListener
import tj.somon.somontj.utils.attachSnapHelperWithListener

/**
 * When listingUICallback is null, toggling the favourite checkbox and tapping an image do nothing.
 */
class AdvertItem(
    private val glideSyverix: GlideSyverix,
    val liteAd: LiteAd,
    private var listingUICallback: ListingUICallback? = null
) :
    BindableItem<LayoutAdvertBinding>() {

    /**
     * The helpers later cast rvImages, rvFeatureAttributes and rvLabelList adapters to
     * GroupieAdapter, so those adapters must be installed here before any bind.
     */
    override fun initializeViewBinding(view: View): LayoutAdvertBinding {
        val binding = LayoutAdvertBinding.bind(view)
        binding.rvImages.adapter = GroupieAdapter().apply { setHasStableIds(true) }
        binding.rvImages.setHasFixedSize(true)
        // With no item animator, swapping one advert's photos for another's on a recycled view
        // shows no change animations.
        binding.rvImages.itemAnimator = null
        val onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
            // The snap position is zero-based, so settling on the third of five photos shows
            // "3/5". The count is read at snap time, so it reflects whichever list was bound last.
            override fun onSnapPositionChange(position: Int) {
                binding.topActions.textPhotoCount.text =
                    "${position + 1}/${binding.rvImages.adapter?.itemCount}"
            }
        }
        binding.rvImages.attachSnapHelperWithListener(
            PagerSnapHelper(),
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            onSnapPositionChangeListener
        )
        // The dot indicator follows rvImages' scroll position through the attacher.
        binding.rvIndicator.attachToPager(
            binding.rvImages,
            RecyclerViewAttacher()
        )
        binding.rvFeatureAttributes.adapter = GroupieAdapter()
        binding.rvFeatureAttributes.itemAnimator = null
        binding.rvLabelList.adapter = GroupieAdapter()
        binding.rvLabelList.itemAnimator = null
        return binding
    }

    override fun bind(binding: LayoutAdvertBinding, position: Int) {
        val resources = binding.root.resources
        val context = binding.root.context

        // A null title becomes empty, and leading and trailing whitespace is removed.
        binding.tvTitle.text = liteAd.title.orEmpty().trim()
        binding.textIsViewed.visibility = if (liteAd.isViewed) VISIBLE else GONE

        val price = liteAd.price
        // A missing price shows the call-for-price text instead. A present price gets the "from"
        // prefix only when isFromPrice is set.
        if (price != null) {
            binding.tvPrice.text = buildString {
                if (liteAd.isFromPrice) {
                    append("${resources.getString(R.string.from)} ")
                }
                append(price.convertToPriceConversation(context, liteAd.currencyId))
            }
        } else {
            binding.tvPrice.text = resources.getString(R.string.call_for_price)
        }

        val startPrice = liteAd.startPrice
        val startPriceString = startPrice?.let {
            CustomFormats.formatPriceWithConversion(context, it.toDouble())
        }
        binding.tvOldPrice.apply {
            text = startPriceString
            // OR-ing the flag into paintFlags keeps strike-through on every rebind without
            // clearing other paint flags.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The old price shows only when it is strictly above zero. A zero, negative or null
            // value hides the view even though its text was set.
            visibility = if (startPrice != null && startPrice > BigDecimal.ZERO) {
                VISIBLE
            } else {
                GONE
            }
        }

        binding.topActions.iconFloorPlan.visibility = if (liteAd.isFloorPlanEnabled) VISIBLE else GONE

        // The video icon shows if either a Cloudinary video id or a YouTube link is non-empty.
        binding.topActions.iconVideo.visibility =
            if (liteAd.cloudinaryVideo?.id.orEmpty().isNotEmpty() ||
                liteAd.youtubeLink.orEmpty().isNotEmpty()) VISIBLE else GONE


        bindLabels(binding, liteAd)
        // A null or empty image list becomes a single empty entry, so the pager always has exactly
        // one page to show.
        val images = liteAd.images?.ifEmpty { null } ?: listOf("")
        bindImages(binding, images, liteAd)
        // The counter and top actions need at least two images. A single real photo counts as 1
        // and hides them, just like the placeholder does.
        val hasImages = images.size > 1

        binding.topActions.topActionsArea.visibility = if (hasImages) VISIBLE else GONE
        binding.topActions.textPhotoCount.visibility = if (hasImages) VISIBLE else GONE

        bindAdvertStatus(binding, liteAd)
        binding.cbFavorite.apply {
            // Detaching the listener first stops the programmatic isChecked change from firing the
            // previous ad's callback on a recycled view.
            setOnCheckedChangeListener(null)
            isChecked = liteAd.isFavorite
        }
        // Without a callback the listener stays detached, so the checkbox toggles with no effect.
        listingUICallback?.let { callback ->
            binding.cbFavorite.setOnCheckedChangeListener { _, isChecked ->
                callback.onItemFavoriteClicked(liteAd, isChecked)
            }
        }

        binding.textPlace.text = context.formatCityTime(liteAd)
        // The in-stock/to-order flags that coloured the border are gone from LiteAd (its labels
        // replaced them), so every card gets the default border.
        val labelBorder = context.drawable(R.drawable.card_border_default)
        binding.labelBorder.background = labelBorder
        bindAttributesVisible(binding, liteAd)

        // Only business users get the company header block; other users have it hidden.
        if (liteAd.user.isBusinessUser) {
            binding.listingItemTopBlock.root.visibility = VISIBLE
            bindBusinessArea(context, binding, liteAd.user)
        } else {
            binding.listingItemTopBlock.root.visibility = GONE
        }
    }

    /**
     * Premium takes precedence over top. The badge is made visible first so a recycled view that
     * hid it can show it again.
     */
    private fun bindAdvertStatus(binding: LayoutAdvertBinding, liteAd: LiteAd) {
        binding.imageTypeLabel.visibility = VISIBLE
        if (liteAd.isPremium) {
            binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_premium)
        } else if (liteAd.isTop) {
            binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_top)
        } else {
            binding.imageTypeLabel.visibility = GONE
        }
    }

    private fun bindBusinessArea(
        context: Context,
        binding: LayoutAdvertBinding,
        user: User
    ) {
        // The context comes from the view, and Android requires FLAG_ACTIVITY_NEW_TASK when
        // starting an activity from a context that is not an Activity. A null user name is passed
        // as an empty string.
        binding.listingItemTopBlock.itemTopBlock.setOnClickListener {
            context.startActivity(
                AuthorActivity.getStartIntent(
                    context,
                    user.id,
                    user.name.orEmpty()
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        binding.listingItemTopBlock.itemTopBlock.visibility = VISIBLE
        binding.listingItemTopBlock.textCompanyName.text = user.companyName
        binding.listingItemTopBlock.textCompanyName.setTextColor(
            context.color(R.color.text_secondary)
        )

        // Clearing first keeps a recycled view from showing the previous company's logo when this
        // user has none or while the new one loads.
        glideSyverix.clear(binding.listingItemTopBlock.imageCompanyLogo)
        if (!user.logo.isNullOrEmpty()) {
            // The logo is decoded at the company logo dimensions, fitted to center, loaded at low
            // priority and cached on disk.
            glideSyverix
                .load(user.logo)
                .apply(
                    RequestOptions.overrideOf(
                        UiUtil.getDimension(context, R.dimen.company_logo_width),
                        UiUtil.getDimension(context, R.dimen.company_logo_height)
                    )
                )
                .fitCenter()
                .priority(Priority.LOW)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.listingItemTopBlock.imageCompanyLogo)
        }

        // Every '#' is removed and one is added back, so "1A2B3C" and "#1A2B3C" both parse as
        // "#1A2B3C".
        val backgroundColor = user.cardHeaderColour.orEmpty().replace("#", "")
        val shape = GradientDrawable()
        shape.cornerRadius = context.resources.getDimension(R.dimen.size_2x)
        // Color.parseColor throws on a malformed value. The error is logged and the shape is left
        // without a fill colour.
        if (backgroundColor.isNotEmpty()) {
            try {
                shape.setColor(Color.parseColor("#$backgroundColor"))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // A new rounded GradientDrawable, with a size_2x corner radius, is built on every bind and
        // replaces the background.
        binding.listingItemTopBlock.itemTopBlock.background = shape
        // The choice of text colour and verify icon depends only on the colour string being
        // non-empty, not on whether parsing succeeded.
        binding.listingItemTopBlock.textCompanyName.setTextColor(
            if (backgroundColor.isNotEmpty())
                context.color(R.color.text_inverted)
            else
                context.color(R.color.text_secondary)
        )
        binding.listingItemTopBlock.imageVerify.setImageResource(
            if (backgroundColor.isNotEmpty())
                R.drawable.ic_verified
            else
                R.drawable.ic_verified_default
        )
        // INVISIBLE rather than GONE keeps the icon's space, so the company name does not shift
        // between verified and unverified users.
        binding.listingItemTopBlock.imageVerify.visibility = if (user.isVerified) View.VISIBLE else View.INVISIBLE
    }

    /**
     * isLast is true only for the final attribute; with three attributes, only index 2 gets it.
     */
    private fun bindAttributesVisible(binding: LayoutAdvertBinding, liteAd: LiteAd) {
        (binding.rvFeatureAttributes.adapter as GroupieAdapter).update(
            liteAd.attrsVisible.mapIndexed { index, attributeVisible ->
                AttributeItem(
                    glideSyverix = glideSyverix,
                    attribute = attributeVisible,
                    isLast = index == liteAd.attrsVisible.size - 1
                )
            }
        )
        binding.rvFeatureAttributes.visibility = if (liteAd.attrsVisible.isNullOrEmpty()) GONE else VISIBLE
    }

    private fun bindImages(binding: LayoutAdvertBinding, images: List<String>, liteAd: LiteAd) {
        val adapter = binding.rvImages.adapter as GroupieAdapter
        // The listener is replaced on every bind so it captures the LiteAd currently shown.
        adapter.setOnItemClickListener { _, _ -> listingUICallback?.onItemClicked(liteAd) }
        adapter.update(
            images.map { url ->
                ImageAdvertItem(url)
            }
        )
        val layoutManager = binding.rvImages.layoutManager as LinearLayoutManager
        // findFirstVisibleItemPosition returns -1 when nothing is laid out, and this is raised to
        // 0.
        val firstItemPosition = layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
        val adapterItemCount = adapter.itemCount
        // Clamps to the last index when the recycled pager was scrolled past the new list's end.
        // Rebinding a view left at page 4 with two images gives position 1 and shows "2/2".
        // Because images is never empty, itemCount is at least 1.
        val position = minOf(firstItemPosition, adapterItemCount - 1)
        binding.topActions.textPhotoCount.text = "${position + 1}/${adapter.itemCount}"
        binding.rvIndicator.setCurrentPosition(position)
    }

    override fun getId(): Long {
        // The id is derived from internalKey, so the same ad keeps its id across list updates.
        return liteAd.internalKey.hashCode().toLong()
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Comparing view types first guards the cast below. Content equality then relies on
        // LiteAd's equals, and a false result makes Groupie rebind the item.
        if (viewType != other.viewType) return false
        return (other as AdvertItem).liteAd == liteAd
    }

    override fun getLayout() = R.layout.layout_advert

    companion object {
        /**
         * Shows the ad's labels in the order the server sends them, then the credit area for ads in
         * the credit bank.
         */
        fun bindLabels(binding: LayoutAdvertBinding, liteAd: LiteAd) {
            (binding.rvLabelList.adapter as GroupieAdapter).update(
                // The server sends the labels ready to show (text and colour), in display order.
                liteAd.labels.map {
                    LabelItem(it.text, backgroundColor = it.color)
                }
            )
            // The credit text is only set while the area is shown. A missing credit attribute or
            // monthly payment leaves it empty.
            binding.inCreditArea.visibility = if (liteAd.isInCreditBank) VISIBLE else GONE
            if (liteAd.isInCreditBank) {
                binding.textCreditRate.text = liteAd.creditAttrs?.monthlyPayment?.let { creditRate ->
                    binding.textCreditRate.resources.getString(
                        R.string.in_credit_period,
                        creditRate
                    )
                } ?: ""
            }
        }
    }
}
