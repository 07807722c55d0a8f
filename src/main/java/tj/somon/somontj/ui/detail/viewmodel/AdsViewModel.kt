/*
 * Holds the display state of an advert detail screen as LiveData and turns an AdItem plus its
 * attribute descriptions into ready-to-show strings. setAd logs two analytics events, then fills
 * the title, info line, price, images, car-check flags and image-block flag. getAttributeItemList
 * is independent of that state and returns labelled rows. isPreview should be set before setAd
 * runs, because it picks the title placeholder, the time source and the number shown in the info
 * line. imagesUrls is read by setAd but never written here, so its value at call time feeds
 * imageBlock.
 */
package tj.somon.somontj.ui.detail.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.syverix.bazaraki.R
import com.syverix.core.network.providers.ServerTimeProvider
import com.syverix.models.domain.ValueType
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.helpers.AdItemHelper
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.statistic.PromotionType
import tj.somon.somontj.ui.detail.adapter.AdAttributeItem

class AdsViewModel @Inject constructor(private val context: Context, private val eventTracker: EventTracker, private val serverTimeProvider: ServerTimeProvider) : ViewModel() {

    val isBzrk: Boolean = true
    val isPreview = MutableLiveData<Boolean>()
    val viewCount = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val info = MutableLiveData<String>()
    val price = MutableLiveData<String>()
    val images = MutableLiveData<List<AdImage>>()
    val description = MutableLiveData<String>()
    val categories = MutableLiveData<List<Category>>()
    val category = MutableLiveData<Category>()
    private val gson = Gson()
    /**
     * The car-check values start hidden with an empty price, and setAd changes them only when the
     * ad has a report, so an ad without one keeps whatever was set before.
     */
    val carCheckDownloadBlock = MutableLiveData(false)
    val carCheckBuyBlock = MutableLiveData(false)
    val carCheckPrice = MutableLiveData("")
    val imageBlock = MutableLiveData(false)
    val imagesUrls = MutableLiveData<List<String>>(emptyList())
    val contentLoading = MutableLiveData(false)
    val recommendationAdverts = MutableLiveData<List<LiteAd>>()

    fun getAttributeItemList(
        attrs: Map<String, String>,
        adAttributeDescriptions: List<AdAttributeDescription>
    ): List<AdAttributeItem> {

        // Pairs each attribute with the first description whose name equals its key; attributes
        // with no matching description are dropped.
        return attrs.mapNotNull {  entry ->
            adAttributeDescriptions.firstOrNull { entry.key == it.name }?.let {
                Pair(it, entry)
            }

        }
        .map { (description, entry) ->
            val verboseName = description.verboseName
            // Plain string and number types pass the raw value through unchanged, and a missing
            // value becomes an empty string.
            val value = when (description.valueType) {
                ValueType.STRING -> {
                    attrs[entry.key] ?: ""
                }
                ValueType.INTEGER -> {
                    attrs[entry.key] ?: ""
                }
                ValueType.FLOAT -> {
                    attrs[entry.key] ?: ""
                }
                ValueType.SINGLE_CHOICE,
                ValueType.SINGLE_INTEGER_CHOICE,
                ValueType.SINGLE_FLOAT_CHOICE -> {
                    // The raw value is used as a key into filterChoices, so raw "3" with choices
                    // {"3" to "Red"} shows "Red", while an unknown key gives an empty string.
                    attrs[entry.key]?.let { description.filterChoices[it]} ?: ""
                }
                // Multiple choice values are stored as a JSON array of choice keys
                ValueType.MULTIPLE_INTEGER_CHOICE -> {
                    try {
                        val jsonString: String? = attrs[entry.key]
                        val intArray: List<Int> = try {
                            // A null or empty string gives an empty list, and any parse failure is
                            // caught here and also gives an empty list.
                            jsonString?.takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, object : TypeToken<List<Int>>() {}.type)} ?: emptyList()
                        } catch (e: Exception) {
                            emptyList()
                        }
                        // joinToString uses ", ", so "[1,2]" with choices {"1" to "A", "2" to "B"}
                        // shows "A, B". A key missing from the choices adds an empty piece, so
                        // "[1,9]" shows "A, ".
                        intArray.joinToString { value ->
                            description.filterChoices[value.toString()] ?: ""
                        }
                    }catch (e: JsonParseException){
                        Timber.d("Attributes json array error %s", e.message)
                        ""
                    }
                }
                ValueType.MULTIPLE_CHOICE -> {
                    try {
                        val jsonString: String? = attrs[entry.key]
                        val choiceKeys: List<String> = try {
                            // Same parsing as the integer case but with string keys, which are
                            // looked up directly without conversion.
                            jsonString?.takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type)} ?: emptyList()
                        } catch (e: Exception) {
                            emptyList()
                        }
                        choiceKeys.joinToString { value ->
                            description.filterChoices[value] ?: ""
                        }
                    }catch (e: JsonParseException){
                        Timber.d("Attributes json array error %s", e.message)
                        ""
                    }
                }
                else -> ""
            }

            AdAttributeItem(
                label = verboseName.orEmpty(), value = value
            )
        }.filter {
            // Drops rows whose value resolved to empty, such as unknown choices or unparseable
            // arrays.
            it.value.isNotEmpty()
        }
    }

    fun setAd(ad: AdItem, innerCategory: Category?, categories: List<Category>) {
        // Chooses the anonymous or the authenticated view event from the cached profile, and sends
        // an empty price when the ad has none.
        eventTracker.logEvent(
            if (ProfileCache.getInstance().profile == null) Event.ViewAdvert(
                ad.price?.toPlainString() ?: "",
                ad.id.toString()
            ) else Event.ViewAdvertAuth(
                ad.price?.toPlainString() ?: "",
                ad.id.toString(),
                ProfileCache.getInstance().profile?.id?.toString()
            ), type = AnalyticsType.MINDBOX
        )
        // The promotion type is derived from the ad's top and premium flags.
        eventTracker.logEvent(Event.PageLoad(Analytics.Page.ADVERT, ad.category, ad.id, PromotionType.of(ad.isTop, ad.isPremium)), AnalyticsType.ANALYTICS3)
        viewCount.value = ad.hitCount.toString()
        // The placeholder is used only in preview for an auto-titled category; a null isPreview
        // counts as not preview.
        title.value = if (isPreview.value == true && innerCategory?.autoTitle == true) context.getString(R.string.advertise_auto_title_placeholder)
        else ad.title
        description.value = ad.description

        this.categories.value = categories
        // A null innerCategory leaves the previously set category in place.
        if (innerCategory != null) {
            this.category.value = innerCategory
        }
        // Only an explicit false isPreview shows the ad id. Otherwise a positive originalId is
        // shown, and originalId 0 gives "", which omits the "№" suffix.
        val createdText = if (isPreview.value == false) ad.id.toString() else if (ad.originalId > 0) ad.originalId.toString() else ""
        // Preview shows the current server time, and a real ad shows its creation time. Spaces
        // become no-break spaces so the line does not wrap inside the date or number.
        info.value =
            FormatHelper.formatDateTime(context, if (isPreview.value == true) serverTimeProvider.now() else ad.longCreatedDate).replace(
                " ",
                "\u00A0"
            ) + (if (createdText.isNotEmpty()) ", №\u00A0$createdText" else "")
        price.value = AdItemHelper.formatPrice(context, ad)
        images.value = ad.images
        val carCheck = ad.carCheckReport
        if (carCheck != null) {
            carCheckDownloadBlock.value = carCheck.purchased
            carCheckBuyBlock.value = !carCheck.purchased
            carCheckPrice.value = carCheck.price ?: ""
        }
        // The image block is shown when there are image URLs or panorama links; ad.images does not
        // affect it.
        imageBlock.value = (imagesUrls.value?.isNotEmpty() == true) || ad.panoramaLinks?.isNotEmpty() == true
    }
}
