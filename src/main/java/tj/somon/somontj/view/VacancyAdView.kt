/*
 * A FrameLayout that draws a job-listing card: title, description, price, company and place line,
 * promotion label and verification icon, plus a favorite checkbox that only the LiteAd overload
 * fills. There are two bind overloads, one for a LiteAd from a listing and one for a MyAdvert, and
 * both use setPremiumLabel, bindImage and advertPrice. The binding is inflated once in the
 * constructor through init, so bind is only valid after construction. Item clicks and favorite
 * toggles leave through listingUICallback.
 */
package tj.somon.somontj.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import tj.somon.somontj.databinding.LayoutVacancyAdViewBinding
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.convertToVacancyPriceConversation
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.extension.getCurrencyShortNameById
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.formatVacancyCityTime

class VacancyAdView : FrameLayout {

    /**
     * The root click handler reads this when the click happens, but the favorite listener is only
     * installed if this is non-null when bind(LiteAd) runs.
     */
    var listingUICallback: ListingUICallback? = null

    private lateinit var binding: LayoutVacancyAdViewBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    fun init() {
        // Passing this as parent with attachToRoot true adds the inflated layout as this view's
        // child.
        binding = LayoutVacancyAdViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("SetTextI18n")
    fun bind(ad: LiteAd, timeZone: String?) {
        binding.root.setSingleOnClickListener {
            listingUICallback?.onItemClicked(ad)
        }
        val isInPremium = ad.isInPremium
        val isInTop = ad.isInTop
        // An ad in premium or top gets the highlighted title style; the two are not told apart
        // here, only in the label below.
        val isTopPremiumAd = isInPremium || isInTop

        val titleColor = when {
            isTopPremiumAd -> R.style.VacancyTopTitleTextStupidStyle
            else -> R.style.VacancyTitleTextStupidStyle
        }

        binding.tvTitle.text = ad.title
        binding.tvTitle.setTextAppearance(binding.tvTitle.context, titleColor)

        binding.textDescription.text = ad.description
        // INVISIBLE rather than GONE keeps the description's space in the layout when it is null
        // or empty.
        binding.textDescription.visibility = if ((ad.description ?: "").isEmpty()) View.INVISIBLE else View.VISIBLE

        val advertPrice = advertPrice(ad, context)
        binding.tvPrice.text = advertPrice(ad, context)
        binding.tvPrice.visibility = if (advertPrice.isNotEmpty()) View.VISIBLE else View.GONE

        ad.user?.let { user ->
            binding.textPlace.text = user.title + ": " +
                context.formatVacancyCityTime(
                    raisedDate = if (ad.isShowPublishTime) ad.raised else null,
                    city = ad.city,
                    districts = ad.districts ?: emptyList(),
                    timeZone = timeZone
                )

            // Default users get no logo even when user.logo is set.
            if (user.isNotDefaultUser()) {
                bindImage(user.logo, binding.iconCompanyLogo)
            } else {
                binding.iconCompanyLogo.visibility = View.GONE
            }
        } ?: run {
            binding.iconCompanyLogo.visibility = View.GONE
        }

        when {
            // Premium is checked before top, so an ad that is both shows the premium label at
            // 20sp.
            ad.isInPremium -> {
                setPremiumLabel(
                    drawable = R.drawable.in_premium_shape,
                    label = R.string.vacancy_premium_label,
                    textSize = 20f
                )
            }
            ad.isInTop -> {
                setPremiumLabel(
                    drawable = R.drawable.in_top_shape,
                    label = R.string.vacancy_top_label,
                    textSize = 15f
                )
            }
            else -> {
                binding.textPremium.visibility = View.GONE
            }
        }

        // Detaching the listener first keeps the programmatic isChecked change from calling
        // onItemFavoriteClicked.
        binding.cbFavorite.setOnCheckedChangeListener(null)
        binding.cbFavorite.isChecked = ad.isFavorite
        // With no callback at bind time, any old listener stays removed, so toggling the checkbox
        // reports nothing.
        listingUICallback?.let { listingUICallback ->
            binding.cbFavorite.setOnCheckedChangeListener { _, isChecked ->
                listingUICallback.onItemFavoriteClicked(ad, isChecked)
            }
        }

        binding.textViewed.isVisible = ad.isNewAd || ad.isViewed

        // When an ad is both new and viewed, the new-ad text wins.
        binding.textViewed.setText(if (ad.isNewAd) R.string.new_ad_in_search else R.string.viewed)

        val isUserEmongolia = ad.user?.emongolia?.isEmongoliaVerify
        // Comparing with true treats a missing user, missing emongolia data or a null flag as not
        // verified.
        binding.emongoliaIcon.isVisible = isUserEmongolia == true
    }

    @SuppressLint("SetTextI18n")
    fun bind(
        advert: MyAdvert,
        city: City,
        districts: List<District>,
        isPremium: Boolean = false,
        isTop: Boolean = false,
    ) {
        // Promotion state comes from the caller's flags here, not from the advert.
        val topPremiumAd = isPremium || isTop

        val titleColor = when {
            topPremiumAd -> R.style.VacancyTopTitleTextStupidStyle
            else -> R.style.VacancyTitleTextStupidStyle
        }

        binding.tvTitle.text = advert.title
        binding.tvTitle.setTextAppearance(binding.tvTitle.context, titleColor)

        binding.textDescription.text = advert.description
        binding.textDescription.visibility = if ((advert.description ?: "").isEmpty()) View.INVISIBLE else View.VISIBLE

        val advertPrice = advertPrice(advert, context)
        binding.tvPrice.text = advertPrice
        binding.tvPrice.visibility = if (advertPrice.isNotEmpty()) View.VISIBLE else View.GONE


        // City and districts come from the caller, and no time zone is passed to the formatter.
        advert.user?.let { user ->
            binding.textPlace.text = user.title + ": " +
                context.formatVacancyCityTime(
                    raisedDate = advert.publicationDate,
                    city = city,
                    districts = districts,
                    timeZone = null
                )
            // Unlike the LiteAd overload, the logo is bound for every user without a default-user
            // check.
            bindImage(user.logo, binding.iconCompanyLogo)
        } ?: run {
            binding.iconCompanyLogo.visibility = View.GONE
        }

        when {
            isPremium -> {
                setPremiumLabel(
                    drawable = R.drawable.in_premium_shape,
                    label = R.string.vacancy_premium_label,
                    textSize = 20f
                )
            }
            isTop -> {
                setPremiumLabel(
                    drawable = R.drawable.in_top_shape,
                    label = R.string.vacancy_top_label,
                    textSize = 15f
                )
            }
            else -> {
                binding.textPremium.visibility = View.GONE
            }
        }

        val isUserEmongolia = advert.user?.emongolia?.isEmongoliaVerify
        binding.emongoliaIcon.isVisible = isUserEmongolia == true
    }

    fun setPremiumLabel(
        @DrawableRes drawable: Int,
        @StringRes label: Int,
        textSize: Float,
    ) {
        // Each call sets background, text, size, color and visibility, so a view last used for
        // another label is fully overwritten.
        binding.textPremium.background = context.drawable(drawable)
        binding.textPremium.setText(label)
        binding.textPremium.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        binding.textPremium.setTextColor(context.color(R.color.greyscale_800))
        binding.textPremium.visibility = View.VISIBLE
    }

    fun bindImage(thumbUrl: String?, imageView: ImageView) {
        // Null and empty URLs are both hidden, since the elvis turns null into an empty string
        // before the check.
        imageView.visibility = if ((thumbUrl ?: "").isNotEmpty()) View.VISIBLE else View.GONE

        if (thumbUrl.isNullOrEmpty()) {
            // Clearing the request drops any pending or shown image, so a reused view does not
            // keep an earlier logo.
            GlideSyverix.with(context).clear(imageView)
        } else {
            GlideSyverix.with(context).load(thumbUrl).into(imageView)
        }
    }

    fun advertPrice(liteAd: LiteAd, context: Context): String {
        // The salary path needs both a job rubric and a non-empty salary. For example, currency
        // "$" and salary "500" give "$500", with no separator. Any other case goes to the price
        // conversion with the price description, where null becomes empty.
        return if (liteAd.isJobRubric && !liteAd.salary.isNullOrEmpty()) {
            liteAd.currency + liteAd.salary
        } else {
            liteAd.price.convertToVacancyPriceConversation(
                context = context,
                description = liteAd.price_description.orEmpty(),
                currencyId = liteAd.currencyId
            )
        }
    }

    fun advertPrice(advert: MyAdvert, context: Context): String {
        // Unlike the LiteAd version, this does not check the rubric; any non-empty salary takes
        // the salary path.
        return if (advert.salary.isNullOrEmpty()) {
            advert.price.convertToVacancyPriceConversation(
                context = context,
                description = advert.priceDescription,
                currencyId = advert.currencyId
            )
        } else {
            // Falls back to the currency short name when the advert has no currency text
            (advert.currency.takeIf { !it.isNullOrEmpty() } ?: context.getCurrencyShortNameById(advert.currencyId).orEmpty()) + advert.salary
        }
    }
}
