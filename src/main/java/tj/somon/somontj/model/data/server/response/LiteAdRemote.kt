/*
 * Holds one ad as Gson reads it from a server JSON response, each annotated property taking the
 * key named in its @SerializedName. Annotated properties have private setters, so after parsing
 * only Gson's reflection or this class can change them. The unannotated block has public setters
 * for other code to fill in. The hand-written equals, hashCode and toString read almost every
 * property, parsed and local alike, so two ads match only when both kinds agree. Because these
 * three methods also read the lateinit properties, those must be set, by the JSON or, for
 * internalKey, by a caller, before any of them is used.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName
import com.syverix.data.LabelRemote
import java.util.Date
import tj.somon.somontj.domain.remote.AttributeVisibleRemote
import tj.somon.somontj.domain.remote.CloudinaryVideoRemote
import tj.somon.somontj.domain.remote.CoordinatesRemote
import tj.somon.somontj.domain.remote.UserRemote
import tj.somon.somontj.model.ReviewsSummaryLite
import tj.somon.somontj.model.SocialProofDto

/**
 * The default constructor runs the initializers, so a key missing from the JSON leaves a primitive
 * at its default, a nullable at null and a lateinit property unassigned; reading an unassigned
 * lateinit one throws UninitializedPropertyAccessException.
 */
class LiteAdRemote {

    /**
     * Defaults to 0 when the JSON has no id key, so an ad with id 0 cannot be told apart from one
     * whose id was absent.
     */
    @SerializedName("id")
    var id: Int = 0
        private set

    /**
     * Filled from the JSON key rubric, not from a key named like the property.
     */
    @SerializedName("rubric")
    var categoryId: Int = 0
        private set

    @SerializedName("title")
    lateinit var title: String
        private set

    @SerializedName("price")
    lateinit var price: String
        private set

    @SerializedName("start_price")
    var startPrice: String? = null
        private set

    @SerializedName("price_description")
    lateinit var priceDescription: String
        private set

    /**
     * Nullable Boolean with three states, and equals treats null and false as different values.
     */
    @SerializedName("in_top")
    var inTop: Boolean? = null
        private set

    @SerializedName("in_premium")
    var inPremium: Boolean? = null
        private set

    @SerializedName("all_images")
    lateinit var allImages: List<String>
        private set

    /**
     * Parsed from is_favorite and kept apart from the local favorite property below; equals
     * compares the two independently.
     */
    @SerializedName("is_favorite")
    var inFavorite: Boolean = false
        private set

    @SerializedName("thumb_url")
    var thumbUrl: String? = null
        private set

    @SerializedName("img_count")
    var imgCount: Int? = null
        private set

    @SerializedName("user")
    lateinit var user: UserRemote
        private set

    @SerializedName("city")
    var cityId: Int = 0
        private set

    /**
     * Not annotated, so Gson maps it from a key named cityObj if one is present. Its public setter
     * lets other code attach a city object. Because equals and hashCode include it, setting it
     * changes the ad's equality and hash.
     */
    var cityObj: CityRemote? = null

    @SerializedName("templated_title")
    var templatedTitle: String? = null
        private set

    @SerializedName("free_stuff")
    var freeStuff: Boolean = false
        private set

    @SerializedName("raise_dt")
    var raised: Date? = null
        private set

    @SerializedName("created_dt")
    lateinit var created: Date
        private set

    @SerializedName("coordinates")
    var coordinates: CoordinatesRemote? = null
        private set

    /**
     * lateinit, so a response without city_districts leaves it unassigned and equals, hashCode and
     * toString then throw.
     */
    @SerializedName("city_districts")
    lateinit var districtIds: List<Int>
        private set

    /**
     * Public and nullable, unlike the parsed districtIds. Both lists take part in equals and
     * hashCode.
     */
    var districts: List<DistrictRemote>? = null

    @SerializedName("credit_type")
    var creditType: String? = null
        private set

    @SerializedName("credit_attrs")
    var creditAttrs: CreditAttributeRemote? = null
        private set

    @SerializedName("credit_link")
    var creditLink: String? = null
        private set

    @SerializedName("currency_id")
    var currencyId: Int? = null
        private set

    @SerializedName("attrs_visible")
    var attrsVisible: List<AttributeVisibleRemote>? = null
        private set

    @SerializedName("flatplan")
    var flatplan: Boolean = false
        private set

    @SerializedName("is_carcheck")
    var isCarcheck: Boolean = false
        private set

    @SerializedName("phone_hide")
    var phoneHide: Boolean = false
        private set

    @SerializedName("whatsapp")
    var whatsapp: String? = null
        private set

    @SerializedName("disallow_chat")
    var disallowChat: Boolean = false
        private set

    @SerializedName("virtual_tour_link")
    var virtualTourLink: String? = null
        private set

    /**
     * Filled from the key price_from; the is prefix belongs only to the Kotlin name.
     */
    @SerializedName("price_from")
    var isFromPrice: Boolean = false
        private set

    @SerializedName("video_link")
    var videoLink: String? = null
        private set

    @SerializedName("recomm_source")
    var recombeeSource: String? = null
        private set

    @SerializedName("view_type")
    var viewType: String? = null
        private set

    @SerializedName("currency")
    var currency: String? = null
        private set

    @SerializedName("labels")
    var labels: List<LabelRemote>? = null
        private set

    @SerializedName("cloudinary_video")
    var cloudinaryVideo: CloudinaryVideoRemote? = null
        private set

    // Для локального использования, а не из респ свагера
    lateinit var internalKey: String
    /**
     * Like the other local properties here, listId is nullable with a null default, so a freshly
     * parsed ad has them all null until something assigns them.
     */
    var listId: String? = null
    var order: Long? = null
    /**
     * Kept separate from the parsed inTop, and premium likewise from inPremium. Two ads with the
     * same inTop but different top are therefore unequal.
     */
    var top: Boolean? = null
    var premium: Boolean? = null
    var viewed: Boolean? = null
    var favorite: Boolean? = null
    var newAd: Boolean? = null

    /**
     * socialProof and reviewsSummary are left out of equals, hashCode and toString, so two ads
     * that differ only in these two are equal and print alike.
     */
    @SerializedName("social_proof")
    var socialProof: SocialProofDto? = null
        private set

    @SerializedName("reviews_summary")
    var reviewsSummary: ReviewsSummaryLite? = null
        private set

    /**
     * Checks identity first, then type with is, so an instance of a subclass can compare equal. It
     * then compares each property in turn and returns false at the first mismatch. Lists compare
     * by size, order and element equality, and Dates by their time value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiteAdRemote) return false

        if (id != other.id) return false
        if (categoryId != other.categoryId) return false
        if (title != other.title) return false
        if (price != other.price) return false
        if (currencyId != other.currencyId) return false
        if (startPrice != other.startPrice) return false
        if (priceDescription != other.priceDescription) return false
        if (inTop != other.inTop) return false
        if (inPremium != other.inPremium) return false
        if (allImages != other.allImages) return false
        if (attrsVisible != other.attrsVisible) return false
        if (inFavorite != other.inFavorite) return false
        if (thumbUrl != other.thumbUrl) return false
        if (imgCount != other.imgCount) return false
        if (cityId != other.cityId) return false
        if (templatedTitle != other.templatedTitle) return false
        if (freeStuff != other.freeStuff) return false
        if (phoneHide != other.phoneHide) return false
        if (districtIds != other.districtIds) return false
        if (raised != other.raised) return false
        if (created != other.created) return false
        if (coordinates != other.coordinates) return false
        if (user != other.user) return false
        if (creditType != other.creditType) return false
        if (creditAttrs != other.creditAttrs) return false
        if (creditLink != other.creditLink) return false
        if (cloudinaryVideo != other.cloudinaryVideo) return false
        if (flatplan != other.flatplan) return false
        if (isCarcheck != other.isCarcheck) return false
        if (whatsapp != other.whatsapp) return false
        if (disallowChat != other.disallowChat) return false
        if (virtualTourLink != other.virtualTourLink) return false
        if (isFromPrice != other.isFromPrice) return false
        if (videoLink != other.videoLink) return false
        if (recombeeSource != other.recombeeSource) return false
        if (viewType != other.viewType) return false
        if (currency != other.currency) return false
        if (labels != other.labels) return false
        // internalKey is lateinit, so comparing an ad whose key was never assigned throws instead
        // of returning false.
        if (internalKey != other.internalKey) return false
        if (listId != other.listId) return false
        if (order != other.order) return false
        if (top != other.top) return false
        if (premium != other.premium) return false
        if (viewed != other.viewed) return false
        if (favorite != other.favorite) return false
        if (newAd != other.newAd) return false
        if (cityObj != other.cityObj) return false
        if (districts != other.districts) return false

        return true
    }

    /**
     * Combines the same properties as equals, in the same order, so equal ads get equal hashes. It
     * multiplies the running result by 31 before adding each property's hash, with null counting
     * as 0. For example, id 5 and categoryId 2 give 5, then 31*5+2 = 157, before title is folded
     * in. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (currencyId?.hashCode() ?: 0)
        result = 31 * result + (startPrice?.hashCode() ?: 0)
        result = 31 * result + priceDescription.hashCode()
        result = 31 * result + (inTop?.hashCode() ?: 0)
        result = 31 * result + (inPremium?.hashCode() ?: 0)
        result = 31 * result + allImages.hashCode()
        result = 31 * result + (attrsVisible?.hashCode() ?: 0)
        result = 31 * result + inFavorite.hashCode()
        result = 31 * result + (thumbUrl?.hashCode() ?: 0)
        result = 31 * result + (imgCount?.hashCode() ?: 0)
        result = 31 * result + cityId.hashCode()
        result = 31 * result + (templatedTitle?.hashCode() ?: 0)
        result = 31 * result + freeStuff.hashCode()
        result = 31 * result + phoneHide.hashCode()
        result = 31 * result + districtIds.hashCode()
        result = 31 * result + (raised?.hashCode() ?: 0)
        result = 31 * result + created.hashCode()
        result = 31 * result + (coordinates?.hashCode() ?: 0)
        result = 31 * result + user.hashCode()
        result = 31 * result + (creditType?.hashCode() ?: 0)
        result = 31 * result + (creditAttrs?.hashCode() ?: 0)
        result = 31 * result + (creditLink?.hashCode() ?: 0)
        result = 31 * result + (cloudinaryVideo?.hashCode() ?: 0)
        result = 31 * result + flatplan.hashCode()
        result = 31 * result + isCarcheck.hashCode()
        result = 31 * result + (whatsapp?.hashCode() ?: 0)
        result = 31 * result + disallowChat.hashCode()
        result = 31 * result + (virtualTourLink?.hashCode() ?: 0)
        result = 31 * result + isFromPrice.hashCode()
        result = 31 * result + (videoLink?.hashCode() ?: 0)
        result = 31 * result + (recombeeSource?.hashCode() ?: 0)
        result = 31 * result + (viewType?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (labels?.hashCode() ?: 0)
        result = 31 * result + internalKey.hashCode()
        result = 31 * result + (listId?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (top?.hashCode() ?: 0)
        result = 31 * result + (premium?.hashCode() ?: 0)
        result = 31 * result + (viewed?.hashCode() ?: 0)
        result = 31 * result + (favorite?.hashCode() ?: 0)
        result = 31 * result + (newAd?.hashCode() ?: 0)
        result = 31 * result + (cityObj?.hashCode() ?: 0)
        result = 31 * result + (districts?.hashCode() ?: 0)
        return result
    }
    /**
     * Prints the same properties that equals compares, in the same order. It reads the lateinit
     * ones too, so logging a partly filled ad throws.
     */
    override fun toString(): String = "LiteAdRemote(id=$id, categoryId=$categoryId, title=$title, price=$price" +
        ", currencyId=$currencyId, startPrice=$startPrice, priceDescription=$priceDescription" +
        ", inTop=$inTop, inPremium=$inPremium, allImages=$allImages, attrsVisible=$attrsVisible" +
        ", inFavorite=$inFavorite, thumbUrl=$thumbUrl, imgCount=$imgCount, cityId=$cityId" +
        ", templatedTitle=$templatedTitle, freeStuff=$freeStuff, phoneHide=$phoneHide" +
        ", districtIds=$districtIds, raised=$raised, created=$created, coordinates=$coordinates" +
        ", user=$user, creditType=$creditType, creditAttrs=$creditAttrs, creditLink=$creditLink" +
        ", cloudinaryVideo=$cloudinaryVideo, flatplan=$flatplan, isCarcheck=$isCarcheck" +
        ", whatsapp=$whatsapp, disallowChat=$disallowChat, virtualTourLink=$virtualTourLink" +
        ", isFromPrice=$isFromPrice, videoLink=$videoLink, recombeeSource=$recombeeSource" +
        ", viewType=$viewType, currency=$currency, labels=$labels, internalKey=$internalKey" +
        ", listId=$listId, order=$order, top=$top, premium=$premium, viewed=$viewed" +
        ", favorite=$favorite, newAd=$newAd, cityObj=$cityObj, districts=$districts)"
}
