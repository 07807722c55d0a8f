/*
 * Renders a vacancy LiteAd as a grid card: title, salary or price text, seller logo or
 * placeholder, premium or top badge, favorite box and a name, place and time line. Taps and
 * favorite toggles go to the optional ListingUICallback. The logo is loaded with Glide and rounded
 * by the 8dp corner dimension. Diffing follows the same id, identity and content rules as the
 * other grid card.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.LayoutGridVacancyAdvertBinding
import tj.somon.somontj.extension.convertToVacancyPriceConversation
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.formatGridVacancyCityTime

private const val VIEW_TYPE = 222

class GridVacancyAdvertItem(
    val liteAd: LiteAd,
    private val timeZone: String?,
    private var listingUICallback: tj.somon.somontj.ui.listing.ListingUICallback?
) : BindableItem<LayoutGridVacancyAdvertBinding>() {

    override fun initializeViewBinding(view: View) = LayoutGridVacancyAdvertBinding.bind(view)

    override fun bind(binding: LayoutGridVacancyAdvertBinding, position: Int) {
        binding.root.setOnClickListener {
            listingUICallback?.onItemClicked(liteAd)
        }

        val context = binding.root.context

        binding.tvTitle.text = liteAd.title?.trim() ?: ""
        binding.imageIsViewed.isVisible = liteAd.isViewed

        // A non-empty salary is shown as the currency followed straight by the salary, for example
        // "$" and "500" give "$500". Otherwise the price is converted, and a null
        // price_description is passed as an empty string.
        val price: CharSequence =
            if (liteAd.salary.isNullOrEmpty()) {
                liteAd.price.convertToVacancyPriceConversation(context,
                    liteAd.price_description ?: "",
                    liteAd.currencyId,
                )
            } else {
                "${liteAd.currency}${liteAd.salary}"
            }
        binding.tvPrice.text = price
        // When the resulting text is empty, the price view is hidden.
        binding.tvPrice.isVisible = price.isNotEmpty()

        val logoUrl = liteAd.user?.logo
        // Only a null logo shows the placeholder. Any non-null value, including an empty string,
        // is handed to Glide.
        if (logoUrl != null) {
            binding.imageLogo.isVisible = true
            binding.imagePlaceholder.isGone = true
            GlideSyverix.with(context)
                .load(logoUrl)
                .transform(
                    RoundedCorners(
                        context.resources.getDimensionPixelOffset(R.dimen.corner_8dp_radius),
                    ),
                )
                .into(binding.imageLogo)
        } else {
            binding.imageLogo.isGone = true
            binding.imagePlaceholder.isVisible = true
        }

        // The listener is cleared before isChecked is restored, so rebinding a recycled view does
        // not report a favorite click.
        binding.cbFavorite.setOnCheckedChangeListener(null)
        binding.cbFavorite.isChecked = liteAd.isFavorite
        listingUICallback?.let {
            binding.cbFavorite.setOnCheckedChangeListener { _, isChecked ->
                it.onItemFavoriteClicked(liteAd, isChecked)
            }
        }

        // The raised date is passed only when the ad allows showing its publish time, and null
        // districts become an empty list.
        binding.textPlace.text = context.formatGridVacancyCityTime(
            name = liteAd.user.title,
            raisedDate = if (liteAd.isShowPublishTime) liteAd.raised else null,
            city = liteAd.city,
            districts = liteAd.districts ?: listOf(),
            timeZone = timeZone,
        )

        bindAdvertStatus(binding, liteAd)
    }

    /**
     * Premium wins over top. The label is made visible first so that a recycled view hidden for a
     * plain ad can show it again.
     */
    private fun bindAdvertStatus(binding: LayoutGridVacancyAdvertBinding, liteAd: LiteAd) {
        binding.imageTypeLabel.isVisible = true
        if (liteAd.isInPremium) {
            binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_premium)
        } else if (liteAd.isInTop) {
            binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_top)
        } else {
            binding.imageTypeLabel.isGone = true
        }
    }

    override fun getId(): Long = liteAd.internalKey.hashCode().toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is GridVacancyAdvertItem) return false
        return other.liteAd.id == liteAd.id
    }

    /**
     * Content counts as equal only when the ads are equal and their viewed, favorite and viewType
     * states match.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (other as GridVacancyAdvertItem).liteAd == liteAd
            && other.liteAd.isViewed == liteAd.isViewed
            && other.liteAd.isFavorite == liteAd.isFavorite
            && other.liteAd.viewType == liteAd.viewType
    }

    override fun getLayout() = R.layout.layout_grid_vacancy_advert

    override fun getViewType(): Int = VIEW_TYPE

    override fun getSpanSize(spanCount: Int, position: Int): Int = 1
}
