/*
 * Fills a listing grid card from a LiteAd, covering title, price, struck-through start price,
 * first image, logo, status badge, credit marker, favorite toggle, place text and a border colour
 * picked from the labels. The isPublish flag is read once from the styled attributes while the
 * view is built; when it is set, bind always hides the logo. bind resets every widget it touches,
 * so one instance can be bound again with another ad.
 */
package tj.somon.somontj.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible

import java.math.BigDecimal

import com.syverix.bazaraki.R
import tj.somon.somontj.databinding.LayoutGridAdvertBinding
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.extension.logoBackground
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.util.CustomFormats

class GridAdvertView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private lateinit var binding: LayoutGridAdvertBinding
    private var isPublish: Boolean = false

    init {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        binding = LayoutGridAdvertBinding.inflate(LayoutInflater.from(context), this, true)
        // Reads the GridAdvertView styleable with no default style attribute or resource.
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            tj.somon.somontj.R.styleable.GridAdvertView,
            0, 0
        )

        // first attribute of the GridAdvertView styleable
        isPublish = attributes.getBoolean(0, false)

        // The TypedArray must be recycled once the flag has been read.
        attributes.recycle()
    }

    var listingUICallback: ListingUICallback? = null

    @SuppressLint("SetTextI18n")
    fun bind(liteAd: LiteAd, advertStatus: AdvertStatus?) = with(binding) {
        root.setOnClickListener { listingUICallback?.onItemClicked(liteAd) }
        val resources = root.resources
        val context = root.context
        // A null title becomes an empty string, and surrounding whitespace is trimmed.
        tvTitle.text = (liteAd.title ?: "").trim()
        imageIsViewed.isVisible = liteAd.isViewed == true

        val price = liteAd.price
        if (price != null) {
            // When isFromPrice is set, the localized "from" word and a space go before the
            // converted price; otherwise the prefix is empty.
            val pricePrefix = if (liteAd.isFromPrice) "${resources.getString(R.string.from)} " else ""
            tvPrice.text = pricePrefix + price.convertToPriceConversation(context, liteAd.currencyId)
        } else {
            // A null price shows the call-for-price text rather than an empty field.
            tvPrice.text = resources.getString(R.string.call_for_price)
        }

        // Every '#' is removed, so "#FF8800" becomes "FF8800" and a null colour becomes "".
        val cardHeaderColour = (liteAd.user.cardHeaderColour ?: "").replace("#", "")
        if (!isPublish) {
            // The logo shows only when the card is not in publish mode and the logo is non-null
            // and non-empty; a null logo makes this comparison null, so it is hidden.
            if (liteAd.user?.logo?.isEmpty() == false) {
                imageLogo.isVisible = true
                imageLogo.background = context.logoBackground(cardHeaderColour)
                imageLogo.setImageURI(liteAd.user?.logo)
            } else {
                imageLogo.isVisible = false
            }
        } else {
            imageLogo.isVisible = false
        }

        tvOldPrice.apply {
            text = liteAd.startPrice?.let { oldPrice -> CustomFormats.formatPriceWithConversion(context, oldPrice.toDouble()) }
            // The strike-through flag is OR-ed in, so binding the view again keeps it set without
            // doubling anything.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Shown only for a start price above zero; null or zero hides the old price.
            isVisible = liteAd.startPrice?.let { it > BigDecimal.ZERO } == true
        }

        // A null or empty image list falls back to a single "" entry, so the image view is still
        // given a value.
        image.setImageURI((liteAd.images?.takeIf { it.isNotEmpty() } ?: listOf<String>("")).firstOrNull())

        bindAdvertStatus(binding, liteAd, advertStatus)

        inCreditGroup.isVisible = liteAd.isInCreditBank
        // The listener is cleared before isChecked is restored, so restoring the state does not
        // report a click to an earlier binding's callback.
        cbFavorite.setOnCheckedChangeListener(null)
        cbFavorite.isChecked = liteAd.isFavorite
        // With no callback, no listener is set and toggling the checkbox reports nothing.
        listingUICallback?.let { callback ->
            cbFavorite.setOnCheckedChangeListener { _, isChecked ->
                callback.onItemFavoriteClicked(
                    liteAd,
                    isChecked
                )
            }
        }
        textPlace.text = context.formatCityTime(liteAd)

        // Labels are compared with the localized strings, so matching depends on the current
        // locale; an in-stock label wins over a to-order label when both are present.
        labelBorder.background =
            when {

                liteAd.labels.any {
                    it.text == resources.getString(R.string.new_in_stock)
                } -> {
                    context.drawable(R.drawable.card_border_orange)
                }

                liteAd.labels.any {
                    it.text == resources.getString(R.string.new_to_order)
                } -> {
                    context.drawable(R.drawable.card_border_blue)
                }

                else -> {
                    context.drawable(R.drawable.card_border_default)
                }
            }
    }

    private fun bindAdvertStatus(
        binding: LayoutGridAdvertBinding,
        ad: LiteAd,
        advertStatus: AdvertStatus?
    ) {
        // The badge is made visible first, and only the REGULAR case and the fallback with no
        // flags hide it again. An explicit status overrides the ad's own flags. A null status
        // falls back to isInPremium and then isInTop, with premium checked first.
        binding.imageTypeLabel.isVisible = true
        when (advertStatus) {
            AdvertStatus.PREMIUM -> binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_premium)
            AdvertStatus.TOP -> binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_top)
            AdvertStatus.REGULAR -> binding.imageTypeLabel.isVisible = false
            null -> {
                when {
                    ad.isInPremium == true -> binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_premium)
                    ad.isInTop == true -> binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_top)
                    else -> binding.imageTypeLabel.isVisible = false
                }
            }
        }
    }
}
