/*
 * Shows one listing advert as a row in a Groupie list, with a swipeable image pager, labels,
 * attribute chips, prices, a favourite toggle, a reviews block and an optional business header.
 * `initializeViewBinding` runs once for each inflated row view. It creates the three nested
 * adapters and the snap listener. `bind` runs each time the row is reused for an item, so it
 * resets every view state it touches. The pager's `tag` is pointed at the bound item, so listeners
 * created once can reach whichever item currently owns the view. User actions go out through
 * `ListingUICallback`, and impressions through the optional social-proof and reviews-banner
 * trackers.
 */
package tj.somon.somontj.ui.listing.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import java.math.BigDecimal
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import tj.somon.somontj.databinding.LayoutLineAdvertBinding
import tj.somon.somontj.extension.bindReviewsSummary
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.extension.isNotEmptyPrice
import tj.somon.somontj.extension.resolveReviewsRender
import tj.somon.somontj.extension.setAdvertBackground
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.listing.NoReviewsBannerTracker
import tj.somon.somontj.ui.listing.SocialProofBadgeBinder
import tj.somon.somontj.ui.listing.SocialProofImpressionTracker
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.ui.listing.isNoReviewsEligible
import tj.somon.somontj.ui.listing.socialProofParamsFor
import tj.somon.somontj.util.CustomFormats
import tj.somon.somontj.utils.OnSnapPositionChangeListener
import tj.somon.somontj.utils.SnapOnScrollListener
import tj.somon.somontj.utils.attachSnapHelperWithListener

/**
 * When `useType` is false, the grid view type no longer removes the side insets. A null
 * `listingUICallback` or null tracker turns the matching callbacks or impressions into no-ops.
 */
class LineAdvertItem(
    private val glideSyverix: GlideSyverix,
    val liteAd: LiteAd,
    private val itemConfig: ItemConfig,
    private var listingUICallback: ListingUICallback? = null,
    private val useType: Boolean = true,
    private val socialProofTracker: SocialProofImpressionTracker? = null,
    private val reviewsBannerTracker: NoReviewsBannerTracker? = null,
) : BindableItem<LayoutLineAdvertBinding>() {

    /**
     * The stable id is the hash of `internalKey`, so two items whose keys hash alike share an id.
     */
    override fun getId(): Long = liteAd.internalKey.hashCode().toLong()

    /**
     * Items match only when both id and `order` are equal, so an advert whose order changes is
     * diffed as a removal plus an insertion rather than a change.
     */
    override fun isSameAs(other: Item<*>) =
        other is LineAdvertItem && other.liteAd.id == liteAd.id && other.liteAd.order == liteAd.order

    /**
     * The unchecked cast relies on DiffUtil calling content comparison only for pairs that
     * `isSameAs` has already matched.
     */
    override fun hasSameContentAs(other: Item<*>) =
        (other as LineAdvertItem).liteAd == liteAd &&
                other.liteAd.isViewed == liteAd.isViewed &&
                other.liteAd.isFavorite == liteAd.isFavorite &&
                other.liteAd.viewType == liteAd.viewType

    override fun getLayout() = R.layout.layout_line_advert

    /**
     * Only a grid view type with `useType` set gives zero insets. Every other value, including the
     * empty string used for a null `viewType`, gives `size_4x` on both sides. The params are
     * reassigned so the guideline picks up the change.
     */
    fun setupGuidLines(type: String, left: Guideline, right: Guideline, resources: Resources) {
        val lp = left.layoutParams as ConstraintLayout.LayoutParams
        val rp = right.layoutParams as ConstraintLayout.LayoutParams
        if (type == ListingViewType.GRID.value && useType) {
            lp.guideBegin = resources.getDimensionPixelSize(R.dimen.size_0x)
            left.layoutParams = lp
            rp.guideEnd = resources.getDimensionPixelSize(R.dimen.size_0x)
            right.layoutParams = rp
        } else {
            lp.guideBegin = resources.getDimensionPixelSize(R.dimen.size_4x)
            left.layoutParams = lp
            rp.guideEnd = resources.getDimensionPixelSize(R.dimen.size_4x)
            right.layoutParams = rp
        }
    }

    /**
     * Anything set up here is shared by every item later bound to this view, so nothing below may
     * capture `this` item directly.
     */
    override fun initializeViewBinding(view: View): LayoutLineAdvertBinding {
        val binding = LayoutLineAdvertBinding.bind(view)
        val type = liteAd.viewType ?: ""
        setupGuidLines(type, binding.guidelineLeft, binding.guidelineRight, view.resources)
        binding.rvImages.apply {
            adapter = GroupieAdapter().apply { this.setHasStableIds(true) }
            setHasFixedSize(true)
            itemAnimator = null
        }
        // The listener reads the current item from the pager's `tag` (set in `bind`) rather than
        // capturing the item that created the view.
        val snapListener = object : OnSnapPositionChangeListener {
            override fun onSnapPositionChange(position: Int) {
                // A snap to the first image is not reported as a scroll. Snapping to index 2 of 5
                // images sets the counter to "3/5".
                if (position > 0) (binding.rvImages.tag as? LineAdvertItem)?.let { it.listingUICallback?.onImageScrolled(it.liteAd) }
                binding.topActions.textPhotoCount.text = "${position + 1}/${binding.rvImages.adapter?.itemCount}"
            }
        }
        binding.rvImages.attachSnapHelperWithListener(PagerSnapHelper(),
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            snapListener
        )
        // The dot indicator follows the pager's scroll position through the attacher.
        binding.rvIndicator.attachToPager(binding.rvImages, RecyclerViewAttacher())
        binding.rvFeatureAttributes.apply {
            adapter = GroupieAdapter()
            itemAnimator = null
        }
        binding.rvLabelList.apply {
            adapter = GroupieAdapter()
            itemAnimator = null
        }
        return binding
    }

    override fun bind(binding: LayoutLineAdvertBinding, position: Int) {
        val resources = binding.root.resources
        val context = binding.root.context
        // Guidelines are set again here because the view may have been created for an item with a
        // different view type.
        setupGuidLines(liteAd.viewType ?: "", binding.guidelineLeft, binding.guidelineRight, resources)
        // This must be set before the user can swipe, or the snap listener would report the
        // previous item's advert.
        binding.rvImages.tag = this

        binding.tvTitle.text = liteAd.title?.trim() ?: ""
        binding.textIsViewed.isVisible = liteAd.isViewed

        // The badge gets the social-proof data only while `socialProofInTest` is on, and null
        // otherwise. The impression below is still sent whenever data exists, with the test flag
        // passed along.
        SocialProofBadgeBinder.bind(
            binding.socialProofBadge,
            liteAd.socialProof.takeIf { itemConfig.socialProofInTest },
            SocialProofBadgeBinder.Layout.LIST,
        )
        if (liteAd.socialProof != null) {
            socialProofTracker?.onCardShown(
                socialProofParamsFor(liteAd, "list", itemConfig.socialProofInTest, itemConfig.socialProofSurface),
                liteAd.id,
                itemConfig.socialProofInTest,
            )
        }

        // With a usable price the text is the formatted amount, prefixed with the "from" string
        // when `isFromPrice` is set. Otherwise it is the price description, or the "call for
        // price" string when that is null or empty.
        liteAd.price.let {
            if (it != null && it.isNotEmptyPrice()) {
                val startPricePrefix = if (liteAd.isFromPrice) "${resources.getString(R.string.from)} " else ""
                binding.tvPrice.text = startPricePrefix +
                        it.convertToPriceConversation(context, liteAd.currencyId)
            } else {
                binding.tvPrice.text = if (liteAd.price_description.isNullOrEmpty()) {
                    resources.getString(R.string.call_for_price)
                } else {
                    liteAd.price_description
                }
            }
        }

        val startPrice = liteAd.startPrice
        // Strike-through is applied on every bind. The old price shows only when `startPrice` is
        // positive, so a zero or null start price hides it.
        binding.tvOldPrice.apply {
            text = startPrice?.let { CustomFormats.formatPriceWithConversion(context, it.toDouble()) }
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            isVisible = startPrice != null && startPrice > BigDecimal.ZERO
        }
        binding.topActions.iconFloorPlan.isVisible = liteAd.isFloorPlanEnabled
        // The video icon shows when either a cloudinary video id or a YouTube link is non-empty.
        binding.topActions.iconVideo.isVisible =
            liteAd.cloudinaryVideo?.id.orEmpty().isNotEmpty() ||
                    liteAd.youtubeLink.orEmpty().isNotEmpty()
        bindLabels(binding, liteAd)

        // A null or empty image list becomes a single empty entry, so the pager still shows one
        // page. A single entry also counts as one photo, which hides the counter and the top
        // actions.
        val imageList = liteAd.images?.takeIf { it.isNotEmpty() } ?: listOf("")
        bindImages(binding, imageList, liteAd)
        val isMoreThanOnePhoto = imageList.size > 1
        binding.topActions.topActionsArea.isVisible = isMoreThanOnePhoto
        binding.topActions.textPhotoCount.isVisible = isMoreThanOnePhoto

        bindAdvertStatus(binding, liteAd)

        // The favourite listener is attached only when a callback exists, so without one the
        // checkbox toggles with no effect.
        binding.cbFavorite.apply {
            // Drop the recycled row's listener before setting `isChecked`, so it doesn't fire for this item.
            setOnCheckedChangeListener(null)
            isChecked = liteAd.isFavorite
            listingUICallback?.also { callback ->
                setOnCheckedChangeListener { _, isChecked ->
                    callback.onItemFavoriteClicked(liteAd, isChecked)
                }
            }
        }

        // Because `&&` short-circuits, `noReviewsArm` is invoked only for eligible adverts.
        val isEligibleForReviewsTreatment = liteAd.isNoReviewsEligible()
        val isNoReviewsBannerVariant =
            isEligibleForReviewsTreatment && itemConfig.noReviewsArm.invoke()
        bindReviewsSummary(
            binding.ratingBlock,
            binding.tvRating,
            binding.ivRatingStar,
            binding.tvReviewsCount,
            liteAd.reviewsSummary,
            isEligibleForReviewsTreatment && isNoReviewsBannerVariant,
        )
        // The banner impression is recorded only for eligible adverts, with the render decision
        // taken from the same summary and variant passed to `bindReviewsSummary`.
        if (isEligibleForReviewsTreatment) {
            val render = resolveReviewsRender(liteAd.reviewsSummary, isNoReviewsBannerVariant)
            reviewsBannerTracker?.onCardShown(
                liteAd.id, liteAd.category, itemConfig.reviewsPage, render.isNoReviewsBanner,
            )
        }
        binding.textPlace.text = context.formatCityTime(liteAd)
        binding.labelBorder.setAdvertBackground(liteAd)
        bindAttributesVisible(binding, liteAd)
        val isBusiness = liteAd.user.isBusinessUser
        // The business header is hidden for other users and is filled only when shown.
        binding.listingItemTopBlock.root.isVisible = isBusiness
        if (isBusiness) {
            bindBusinessArea(context, binding, liteAd.user)
        }

        val emHolding = liteAd.user?.emongolia
        // The eMongolia icon needs a user, a verified eMongolia record and the feature flag all at
        // once.
        val isEmongoliaVisible = liteAd.user != null &&
                emHolding != null &&
                emHolding.isEmongoliaVerify &&
                itemConfig.isEmongoliaEnabled
        binding.emongoliaIcon.isVisible = isEmongoliaVisible

        // The click listener is replaced on every bind so it reports the user of the advert bound
        // now.
        binding.emongoliaIcon.setOnClickListener { listingUICallback?.onEmongoliaClicked(liteAd.user?.emongolia!!) }
    }

    /**
     * Premium takes precedence over top. Visibility is set back to true first because a recycled
     * row may have hidden the icon.
     */
    fun bindAdvertStatus(binding: LayoutLineAdvertBinding, liteAd: LiteAd) {
        binding.imageTypeLabel.apply {
            isVisible = true
            when {
                liteAd.isInPremium -> {
                    setImageResource(R.drawable.ic_advert_premium)
                }

                liteAd.isInTop -> {
                    setImageResource(R.drawable.ic_advert_top)
                }

                else -> {
                    isVisible = false
                }
            }
        }
    }

    /**
     * The last chip is flagged (index `size - 1`), so with three attributes only index 2 gets
     * `true`. A null list hides the row. An empty list clears the adapter and hides it too.
     */
    fun bindAttributesVisible(binding: LayoutLineAdvertBinding, liteAd: LiteAd) {
        liteAd.attrsVisible?.let { attributes ->
            (binding.rvFeatureAttributes.adapter as GroupieAdapter).update(
                attributes.mapIndexed { index, item ->
                    AttributeItem(
                        glideSyverix,
                        item,
                        index == attributes.size - 1
                    )
                }
            )
            binding.rvFeatureAttributes.isVisible = liteAd.attrsVisible?.isNotEmpty() == true
        } ?: run {
            binding.rvFeatureAttributes.isVisible = false
        }
    }

    /**
     * The whole header is clickable and opens the author by id and name.
     */
    fun bindBusinessArea(context: Context, binding: LayoutLineAdvertBinding, user: User) {
        binding.listingItemTopBlock.apply {
            itemTopBlock.setOnClickListener {
                listingUICallback?.onAuthorClicked(
                    user.id,
                    user.name
                )
            }
            itemTopBlock.isVisible = true
            // The name falls back from company name to legal name to the user's name.
            textCompanyName.text = user.companyName ?: user.legalName ?: user.name
            textCompanyName.setTextColor(context.color(R.color.greyscale_500))
            // The old logo request is cleared first so a recycled row with no logo doesn't keep
            // the previous company's image.
            glideSyverix.clear(imageCompanyLogo)
            if (!user.logo.isNullOrEmpty()) {
                glideSyverix.load(user.logo)
                    .apply(
                        RequestOptions.overrideOf(
                            context.resources.getDimensionPixelSize(R.dimen.company_logo_width),
                            context.resources.getDimensionPixelSize(R.dimen.company_logo_height)
                        )
                    )
                    .fitCenter()
                    .priority(Priority.LOW)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageCompanyLogo)
            }

            // The stored colour is stripped of "#" and re-prefixed, so "#1A2B3C" and "1A2B3C" both
            // parse as "#1A2B3C".
            var cardColour: String = (user.cardHeaderColour ?: "").replace("#", "")
            if (cardColour.isNotEmpty()) {
                GradientDrawable().apply {
                    cornerRadius = context.resources.getDimension(R.dimen.size_2x)
                    // The header colour may be malformed; fall back to the default background.
                    try {
                        setColor(Color.parseColor("#$cardColour"))
                    } catch (_: Exception) {
                        // Clearing `cardColour` makes the text and tint below use the same
                        // defaults as a header with no colour.
                        cardColour = ""
                        setColor(context.color(R.color.greyscale_0))
                    }
                    itemTopBlock.background = this
                }
            } else {
                GradientDrawable().apply {
                    cornerRadius = context.resources.getDimension(R.dimen.size_2x)
                    setColor(context.color(R.color.greyscale_0))
                    itemTopBlock.background = this
                }
            }

            // A coloured header gets `greyscale_0` text and an `icon_black_applied` verify tint.
            // The default background gets `greyscale_500` text and a green tint.
            textCompanyName.setTextColor(
                if (cardColour.isNotEmpty()) {
                    context.color(R.color.greyscale_0)
                } else {
                    context.color(R.color.greyscale_500)
                }
            )

            imageVerify.imageTintList = ColorStateList.valueOf(
                context.color(if (cardColour.isNotEmpty()) {
                        R.color.icon_black_applied
                    } else {
                        R.color.colorGreen
                    }
                )
            )
            // `isInvisible` keeps the badge's space in the layout for unverified users.
            imageVerify.isInvisible = !user.isVerified
        }
    }

    /**
     * The click listener is set on every bind so it captures the current advert. A tap on any
     * image records a social-proof click when data exists, then opens the item.
     */
    fun bindImages(
        binding: LayoutLineAdvertBinding,
        images: List<String>,
        liteAd: LiteAd,
    ) {

        (binding.rvImages.adapter as GroupieAdapter).apply {
            setOnItemClickListener { _, _ ->
                if (liteAd.socialProof != null) {
                    socialProofTracker?.onCardClick(
                        socialProofParamsFor(liteAd, "list", itemConfig.socialProofInTest, itemConfig.socialProofSurface))
                }
                listingUICallback?.onItemClicked(liteAd)
            }
            update(images.map { ImageAdvertItem(it) })

            // The first visible position is clamped to the new item's range. A value of -1
            // (nothing laid out) becomes 0. A recycled pager left at index 4 that now holds 2
            // images gives min(4, 1) = 1, shown as "2/2".
            val position = Math.min(
                Math.max((binding.rvImages.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(), 0),
                itemCount - 1
            )
            binding.topActions.textPhotoCount.text = "${position + 1}/$itemCount"
            binding.rvIndicator.setCurrentPosition(position)
        }
    }

    companion object {
        /**
         * Being in the companion, this needs no item instance, only the binding and the advert.
         */
        fun bindLabels(binding: LayoutLineAdvertBinding, liteAd: LiteAd) {
            (binding.rvLabelList.adapter as GroupieAdapter).update(
                liteAd.labels.map {
                    LabelItem(it.text, backgroundColor = it.color)
                }
            )
            binding.inCreditArea.isVisible = liteAd.isInCreditBank
            if (liteAd.isInCreditBank) {
                // The rate text is cleared first so a recycled row with no monthly payment doesn't
                // show the previous advert's rate.
                binding.textCreditRate.text = ""
                liteAd.creditAttrs?.monthlyPayment?.let { monthlyPayment ->
                    binding.textCreditRate.text = binding.textCreditRate.resources.getString(
                        R.string.in_credit_period,
                        monthlyPayment
                    )
                }
            }
        }
    }
}
