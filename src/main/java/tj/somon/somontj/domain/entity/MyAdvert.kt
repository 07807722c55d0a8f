/*
 * Describes one of the user's own adverts as a mutable Serializable bean: content, prices,
 * location, contact data, view and favourite counts, paid-placement flags with their end strings,
 * credit fields, media, and the controls and permissions that apply to it. Every field has a
 * default, so a partly filled object can still be read; isDeleted and mainImageUrl derive values
 * from the stored fields.
 */
package tj.somon.somontj.domain.entity

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

import tj.somon.somontj.domain.UserPermissions
import tj.somon.somontj.domain.remote.WaitingTransaction
import tj.somon.somontj.model.Placement
import tj.somon.somontj.model.advert.CloudinaryVideo
import tj.somon.somontj.model.advert.PublishBlock

class MyAdvert : Serializable {

    var id = 0
    var category = 0
    var rubric = 0
    var viewType: String? = null
    var title: String? = null
    var description: String? = null
    var price: BigDecimal? = null
    var startPrice: BigDecimal? = null
    var moderatorComments: String? = null
    var cityId = 0
    var locationId = 0

    var images: List<SyverixImage> = ArrayList()

    @SerializedName("currency")
    var currency: String? = null

    /**
     * The value -1 marks that no currency id is set, unlike the zero defaults of the other ids.
     */
    var currencyId = -1
    var phone: String? = null
    var whatsapp: String? = null
    var adImage: String? = null
    var user: UserViewModel? = null
    var hitCount = 0
    var phoneHitCount = 0
    var favouriteAdsCount = 0
    var followingLifting: Date? = null
    var publicationDate: Date? = null
    var isInTop = false
    var isInPremium = false
    var isInPaidPosing = false
    var isNotPaid = false
    var addPostingBefore: String? = null
    var isPhoneHidden = false
    var isNegotiablePrice = false
    var isAllowDeferredRemove = false
    var isAllowCancelRemove = false
    var paidPostingBefore: String? = null
    var topPostingBefore: String? = null
    var premiumPostingBefore: String? = null

    @SerializedName("salary")
    var salary: String? = null

    var virtualTourLink: String? = null
    var youtubeLink: String? = null
    var deferredRemoveInfo: String? = null
    var slug: String? = null
    var isEditable = false
    var isDisallowChat = false

    var cityDistricts: MutableList<Int> = ArrayList<Int>()

    var creditType: String? = null
    var creditAttrs: String? = null
    var creditLink: String? = null
    var hasDelivery = false
    var isImeiChecked = false
    var hasOnlineViewing = false
    var status = 0
    var placement: List<Placement>? = null

    /**
     * This is the only placement flag given an explicit JSON key, "in_paid"; it is separate from
     * isInPaidPosing and isNotPaid.
     */
    @SerializedName("in_paid")
    var isInPaid = false
    /**
     * These non-null empty defaults let callers read the text and lists without null checks.
     */
    var priceDescription = ""
    var statusDescription: List<String> = emptyList()
    var controls: List<Control> = ArrayList()

    var createAt: Date? = null
    var permissions: UserPermissions? = null
    var isFloorPlanEnabled = false
    var cloudinaryVideo: CloudinaryVideo? = null
    var publishBlocks: MutableList<PublishBlock> = ArrayList()

    @SerializedName("survey_api_url")
    var surveyApiUrl: String? = null

    var waitingTransactions: List<WaitingTransaction>? = null

    /**
     * This is true once deferredRemoveInfo holds any text; TextUtils.isEmpty treats null and zero
     * length alike, so both give false.
     */
    val isDeleted: Boolean
        get() = !TextUtils.isEmpty(deferredRemoveInfo)

    /**
     * Returns the first image's url, or "" when images is empty or that url is null; for example,
     * images [a(url=null), b] gives "", not b's url.
     */
    fun mainImageUrl(): String {
        return if (images.isEmpty()) {
            ""
        } else images[0].url ?: ""
    }
}
