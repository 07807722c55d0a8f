/*
 * Holds one ad as decoded from server JSON, with each property bound to a JSON key either by its
 * own name or by its @SerializedName. Every property has an initializer, so the class has a
 * no-argument constructor, and a key missing from the payload leaves its default of 0, false, null
 * or an empty list. Most setters are private, so outside code can read these values but only
 * deserialization or the class itself writes them.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName
import com.syverix.domain.Label
import tj.somon.somontj.domain.entity.CreditAttribute
import tj.somon.somontj.model.ReviewsSummaryLite
import tj.somon.somontj.model.SocialProof

/**
 * Open so other models can extend it; subclasses see the privately set properties as read-only.
 */
open class AdModel {
    /**
     * These first properties carry no annotation, so their JSON keys are the property names
     * themselves, and their setters stay public.
     */
    var id: Int = 0
    var title: String? = null
    var description: String? = null
    var rubric: Int = 0
    var city: Int = 0
    var location: Int = 0
    var price: String? = null
    @SerializedName("in_top")
    var isInTop: Boolean = false
        private set
    @SerializedName("not_paid")
    var isNotPaid: Boolean = false
        private set
    @SerializedName("in_paid")
    var isInPaid: Boolean = false
        private set
    @SerializedName("in_paid_posting")
    var isInPaidPosing: Boolean = false
        private set
    @SerializedName("in_premium")
    var isInPremium: Boolean = false
        private set
    @SerializedName("top_posting_before")
    var topPostingBefore: String? = null
        private set
    @SerializedName("raise_dt")
    var raiseDate: String? = null
        private set
    @SerializedName("paid_posting_before")
    var paidPostingBefore: String? = null
        private set
    @SerializedName("premium_posting_before")
    var premiumPostingBefore: String? = null
        private set
    @SerializedName("add_posting_before")
    var addPostingBefore: String? = null
        private set
    @SerializedName("created_dt")
    var createdDate: String? = null
        private set
    @SerializedName("negotiable_price")
    var isNegotiablePrice: Boolean = false
        private set
    @SerializedName("exchange")
    private var isExchange: Boolean = false
    @SerializedName("currency")
    var currency: String? = null
        private set
    @SerializedName("view_type")
    var viewType: String? = null
        private set
    /**
     * Unlike its neighbours, user keeps a public setter, so other code can replace the nested
     * owner object after decoding.
     */
    var user: UserRemote? = null
    @SerializedName("labels")
    var labels: List<Label>? = null
        private set
    @SerializedName("reviews_summary")
    var reviewsSummary: ReviewsSummaryLite? = null
        private set
    @SerializedName("hit_count")
    var hitCount: Int = 0
        private set
    @SerializedName("favourite_ads_count")
    var favouriteAdsCount: Int = 0
        private set
    @SerializedName("phone_hide")
    var isPhoneHide: Boolean = false
        private set
    @SerializedName("phone_hitcount")
    var phoneHitcount: Int = 0
        private set
    @SerializedName("slug")
    var slug: String? = null
    @SerializedName("price_from")
    var isPriceFrom: Boolean = false
        private set
    @SerializedName("credit_type")
    var creditType: String? = null
        private set
    @SerializedName("credit_attrs")
    var creditAttribute: CreditAttribute? = null
        private set
    @SerializedName("credit_link")
    var creditLink: String? = null
        private set
    @SerializedName("city_districts")
    var cityDistricts: List<Int> = ArrayList()
        private set
    @SerializedName("images")
    var images: List<ImagesModel> = emptyList()
        private set
    @SerializedName("all_images")
    var allImages: List<String> = emptyList()
        private set
    @SerializedName("status")
    var status: Int = 0
        private set
    @SerializedName("owner_advert_count")
    private var ownerAdvertCount: Int = 0
    @SerializedName("social_proof")
    var socialProof: SocialProof? = null
        private set
    @SerializedName("price_description")
    var priceDescription: String = ""
        private set
}
