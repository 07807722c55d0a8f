/*
 * Renders one LiteAd as a grid card in a Groupie list, filling the title, price, old price, image,
 * seller logo, status badge, labels, credit flag, favorite box, reviews block, place and time
 * line, and a verification icon. Taps and favorite toggles go to the optional ListingUICallback.
 * On every bind, and on a tap, events go to the optional social-proof and no-reviews trackers.
 * Groupie diffs items with getId, isSameAs and hasSameContentAs. A card whose ad content, viewed,
 * favorite or viewType state changes is rebound.
 */
package tj.somon.somontj.ui.listing.adapter

import android.graphics.Paint
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.LayoutGridAdvertBinding
import tj.somon.somontj.extension.bindReviewsSummary
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.extension.isNotEmptyPrice
import tj.somon.somontj.extension.logoBackground
import tj.somon.somontj.extension.resolveReviewsRender
import tj.somon.somontj.extension.setAdvertBackground
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.NoReviewsBannerTracker
import tj.somon.somontj.ui.listing.SocialProofBadgeBinder
import tj.somon.somontj.ui.listing.SocialProofImpressionTracker
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.ui.listing.isNoReviewsEligible
import tj.somon.somontj.ui.listing.socialProofParamsFor
import tj.somon.somontj.util.CustomFormats

/**
 * Groupie groups view holders by getViewType. GridVacancyAdvertItem uses a different value, so
 * views built from the two grid layouts are never swapped between them.
 */
private const val VIEW_TYPE = 111

class GridAdvertItem(
    val liteAd: LiteAd,
    private val itemConfig: ItemConfig,
    private var listingUICallback: ListingUICallback? = null,
    /**
     * Tracker для social-proof cardShown/cardClick. Если null — из тапа
     * всё работает, но events не уходят.
     */
    private val socialProofTracker: SocialProofImpressionTracker? = null,
    /**
     * Опциональный tracker для no-reviews баннера. При null — banner-render
     * работает, только event не уходит.
     */
    private val reviewsBannerTracker: NoReviewsBannerTracker? = null,
) : BindableItem<LayoutGridAdvertBinding>() {

    override fun initializeViewBinding(view: View) = LayoutGridAdvertBinding.bind(view)

    @Suppress("LongMethod", "CognitiveComplexMethod", "CyclomaticComplexMethod")
    override fun bind(binding: LayoutGridAdvertBinding, position: Int) {
        // The click listener is replaced on every bind. For ads with social proof, the click event
        // goes out before the callback. It is sent even when the test flag hides the badge, with
        // that flag passed in the params.
        binding.root.setOnClickListener {
            if (liteAd.socialProof != null) {
                socialProofTracker?.onCardClick(
                    socialProofParamsFor(
                        liteAd,
                        "grid",
                        itemConfig.socialProofInTest,
                        itemConfig.socialProofSurface,
                    ),
                )
            }
            listingUICallback?.onItemClicked(liteAd)
        }

        val res = binding.root.resources
        val context = binding.root.context

        binding.tvTitle.text = liteAd.title?.trim() ?: ""
        binding.imageIsViewed.isVisible = liteAd.isViewed
        // Social-proof badge is shown only when ItemConfig.socialProofInTest is on.
        val badgeProof = liteAd.socialProof.takeIf { itemConfig.socialProofInTest }
        SocialProofBadgeBinder.bind(
            view = binding.socialProofBadge,
            proof = badgeProof,
            layout = SocialProofBadgeBinder.Layout.GRID,
        )

        // cardShown на каждый bind карточки с social proof.
        if (liteAd.socialProof != null) {
            socialProofTracker?.onCardShown(
                socialProofParamsFor(
                    liteAd,
                    "grid",
                    itemConfig.socialProofInTest,
                    itemConfig.socialProofSurface,
                ),
                liteAd.id,
                itemConfig.socialProofInTest,
            )
        }

        // With a non-empty price and isFromPrice set, the text is the "from" string, a space, then
        // the converted price. Otherwise a non-empty price_description is used, falling back to
        // the call_for_price string.
        if (liteAd.price.isNotEmptyPrice()) {
            val prefix = if (liteAd.isFromPrice) "${res.getString(R.string.from)} " else ""
            binding.tvPrice.text = prefix +
                liteAd.price.convertToPriceConversation(context, liteAd.currencyId)
        } else {
            binding.tvPrice.text =
                liteAd.price_description?.takeIf { it.isNotEmpty() }
                    ?: res.getString(R.string.call_for_price)
        }

        // The read is deferred with post so that priceBlock has been measured before its width
        // caps the price text. Reading it directly in bind could give a stale or zero width.
        binding.tvPrice.post {
            binding.tvPrice.maxWidth = binding.priceBlock.measuredWidth
        }

        binding.tvOldPrice.text = liteAd.startPrice?.let {
            CustomFormats.formatPriceWithConversion(context, it.toDouble())
        }
        // OR keeps the view's other paint flags. The strike-through stays set because the
        // old-price view is always shown struck through, and its visibility depends only on
        // startPrice.
        binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvOldPrice.isVisible = liteAd.startPrice.isNotEmptyPrice()

        // A null or empty image list becomes a one-element list, so setImageURI is called on every
        // bind and replaces any image left over from a recycled view.
        val imageUrl = (liteAd.images ?: emptyList()).ifEmpty { listOf("") }.firstOrNull()
        binding.image.setImageURI(imageUrl)

            // A leading "#" is removed from the header colour before it goes to logoBackground,
            // and a missing colour becomes an empty string.
            val logoColour = liteAd.user?.cardHeaderColour.orEmpty().replace("#", "")
            val logoUrl = liteAd.user?.logo
            if (logoUrl.isNullOrEmpty()) {
                binding.imageLogo.isGone = true
            } else {
                binding.imageLogo.isVisible = true
                binding.imageLogo.background = context.logoBackground(logoColour)
                binding.imageLogo.setImageURI(liteAd.user?.logo)
            }

        bindAdvertStatus(binding, liteAd)

        // A new adapter is set on each bind. bindLabels depends on this, because it casts the
        // list's adapter to GroupieAdapter.
        binding.rvLabelList.adapter = GroupieAdapter()
        binding.rvLabelList.itemAnimator = null
        bindLabels(binding, liteAd)

        binding.inCreditGroup.isVisible = liteAd.isInCreditBank

        // The old listener is detached before isChecked is restored. Otherwise setting the checked
        // state on a recycled view would report a favorite click.
        binding.cbFavorite.setOnCheckedChangeListener(null)
        binding.cbFavorite.isChecked = liteAd.isFavorite

            listingUICallback?.let { callback ->
                binding.cbFavorite.setOnCheckedChangeListener { _, isChecked ->
                    callback.onItemFavoriteClicked(liteAd, isChecked)
                }
            }

            // The no-reviews banner arm applies only to eligible cards.
            val isNoReviewsEligible = liteAd.isNoReviewsEligible()
            // The banner arm needs both an eligible ad and the arm chosen by itemConfig. An
            // ineligible card never gets the banner, whatever the config says.
            val isNoReviewsBannerArm =
                isNoReviewsEligible && itemConfig.noReviewsArm()
            bindReviewsSummary(
                ratingBlock = binding.ratingBlock,
                tvRating = binding.tvRating,
                ivStar = binding.ivRatingStar,
                tvReviewsCount = binding.tvReviewsCount,
                summary = liteAd.reviewsSummary,
                noReviewsInTest = isNoReviewsBannerArm,
            )
            // Report the banner impression for every bind of an eligible card.
            if (isNoReviewsEligible) {
                // The render decision is worked out again from the same summary and arm as
                // bindReviewsSummary, so bannerDrawn reports whether that call drew the banner.
                val rendered = resolveReviewsRender(liteAd.reviewsSummary, isNoReviewsBannerArm)
                reviewsBannerTracker?.onCardShown(
                    advertId = liteAd.id,
                    adCategoryId = liteAd.category,
                    page = itemConfig.reviewsPage,
                    bannerDrawn = rendered.isNoReviewsBanner,
                )
            }

        binding.textPlace.text = context.formatCityTime(liteAd)

        binding.labelBorder.setAdvertBackground(liteAd)

        // The icon appears only when the user's verification flag is exactly true and the feature
        // is enabled in itemConfig.
        binding.emongoliaIcon.isVisible =
            liteAd.user != null &&
            (liteAd.user?.emongolia?.isEmongoliaVerify == true) &&
            itemConfig.isEmongoliaEnabled
        binding.emongoliaIcon.setOnClickListener {
            listingUICallback?.onEmongoliaClicked(liteAd.user?.emongolia!!)
        }
    }

    /**
     * Premium takes precedence over top: an ad that is both shows the premium icon. The label is
     * made visible first so that a recycled view hidden earlier can show again.
     */
    private fun bindAdvertStatus(binding: LayoutGridAdvertBinding, liteAd: LiteAd) {
        binding.imageTypeLabel.isVisible = true
        if (liteAd.isInPremium) {
            binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_premium)
        } else if (liteAd.isInTop) {
            binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_top)
        } else {
            binding.imageTypeLabel.isGone = true
        }
    }

    private fun bindLabels(binding: LayoutGridAdvertBinding, liteAd: LiteAd){
        val adapter = binding.rvLabelList.adapter as GroupieAdapter
        adapter.update(
            liteAd.labels.map { LabelItem(label = it.text, backgroundColor = it.color) }
        )
    }

    /**
     * The stable id comes from internalKey, while isSameAs compares the ad id.
     */
    override fun getId(): Long = liteAd.internalKey.hashCode().toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is GridAdvertItem) return false
        return other.liteAd.id == liteAd.id
    }

    /**
     * Content counts as equal only when the ads are equal and their isViewed, isFavorite and
     * viewType also match. Any difference makes Groupie rebind the card.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        other as GridAdvertItem
        return other.liteAd == liteAd
            && other.liteAd.isViewed == liteAd.isViewed
            && other.liteAd.isFavorite == liteAd.isFavorite
            && other.liteAd.viewType == liteAd.viewType
    }

    override fun getLayout() = R.layout.layout_grid_advert

    override fun getViewType(): Int = VIEW_TYPE

    /**
     * Each card takes one column, whatever the grid's span count.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1
}
