/*
 * Gson fills this fuller category record from JSON: a nested children list of the same type, a raw
 * features array, view_types and many feature flags. Most setters are private, so after parsing,
 * outside code can only read those values. id, name, serverOrder, rootParentId, parent, path,
 * image, adverts_count, auto_title and features stay writable. equals, hashCode and toString read
 * the same 28 fields and recurse into children, so every lateinit field must be set before any of
 * them runs.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

class CategoryResponse {
    var id = 0
    lateinit var name: String
    /**
     * Incoming JSON may supply the slug under either "slug" or "rubric_type_slug". When Gson
     * writes this object, it uses only "slug".
     */
    @SerializedName(
        value = "slug",
        alternate = ["rubric_type_slug"]
    ) lateinit var slug: String
        private set
    var serverOrder = 0  // Порядок, полученный от сервера
    var rootParentId = 0
    var parent: Int? = null
    lateinit var path: String
    var image: String? = null
    var adverts_count = 0
    @SerializedName("logo")
    var logo: String? = null
        private set
    var auto_title = false
    @SerializedName("allow_free_stuff")
    var allowFreeStuff = false
        private set
    @SerializedName("free_stuff_rubric")
    var freeStuffRubric = false
        private set
    @SerializedName("price_required")
    var priceRequired = false
        private set
    @SerializedName("is_job_rubric")
    var isJobRubric = false
        private set
    @SerializedName("is_service_rubric")
    var isServiceRubric = false
        private set
    /**
     * Unlike the lite type, children is nullable here and stays null when the JSON omits it. Null
     * and an empty list are not equal, and they hash differently: null adds 0, while an empty list
     * hashes to 1.
     */
    var children: List<CategoryResponse>? = null
        private set
    /**
     * The features are kept as a raw Gson JsonArray without further parsing, and two arrays
     * compare equal by their elements.
     */
    lateinit var features: JsonArray
    lateinit var view_types: ViewTypeResponse
        private set

    /**
     * This and the nullable Boolean flags below have three states: null when the key is missing or
     * JSON null, true and false. equals treats null and false as different, and hashCode adds 0
     * for null.
     */
    @SerializedName("is_delivery_rubric")
    var isDeliveryRubric: Boolean? = null
        private set

    @SerializedName("is_virtual_tour_rubric")
    var isVirtualTourRubric: Boolean? = null
        private set

    @SerializedName("is_shop_delivery_rubric")
    var hasItemLinkRubric: Boolean? = null
        private set

    @SerializedName("flatplan_enabled")
    var isFloorPlanEnabled: Boolean? = null
        private set
    @SerializedName("can_phone_hide")
    var isPhoneHide: Boolean? = null
        private set

    @SerializedName("cloudinary_video_enabled")
    var isCloudinaryVideoEnabled: Boolean? = null
        private set
    @SerializedName("imei_check_enabled")
    var isImeiCheckEnabled: Boolean? = null
        private set
    @SerializedName("order")
    var order = 0
        private set
    @SerializedName("exchange_possible")
    var isExchangePossible: Boolean? = null
        private set
    @SerializedName("show_other_regions_adverts")
    var showOtherRegionsAdverts: Boolean? = null
        private set
    /**
     * panoramaEnabled and isCollectVinsEnabled are plain Booleans, so a missing key leaves the
     * default false from the no-argument constructor.
     */
    @SerializedName("panorama_enabled")
    var panoramaEnabled = false
        private set
    @SerializedName("collect_vins_enabled")
    var isCollectVinsEnabled = false
        private set

    /**
     * Equality skips serverOrder, rootParentId and parent, so nodes that differ only in those
     * fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (slug != other.slug) return false
        if (path != other.path) return false
        if (image != other.image) return false
        if (adverts_count != other.adverts_count) return false
        if (logo != other.logo) return false
        if (auto_title != other.auto_title) return false
        if (allowFreeStuff != other.allowFreeStuff) return false
        if (freeStuffRubric != other.freeStuffRubric) return false
        if (priceRequired != other.priceRequired) return false
        if (isJobRubric != other.isJobRubric) return false
        if (isServiceRubric != other.isServiceRubric) return false
        if (children != other.children) return false
        if (features != other.features) return false
        if (view_types != other.view_types) return false
        if (isDeliveryRubric != other.isDeliveryRubric) return false
        if (isVirtualTourRubric != other.isVirtualTourRubric) return false
        if (hasItemLinkRubric != other.hasItemLinkRubric) return false
        if (isFloorPlanEnabled != other.isFloorPlanEnabled) return false
        if (isPhoneHide != other.isPhoneHide) return false
        if (isCloudinaryVideoEnabled != other.isCloudinaryVideoEnabled) return false
        if (isImeiCheckEnabled != other.isImeiCheckEnabled) return false
        if (order != other.order) return false
        if (isExchangePossible != other.isExchangePossible) return false
        if (showOtherRegionsAdverts != other.showOtherRegionsAdverts) return false
        if (panoramaEnabled != other.panoramaEnabled) return false
        return isCollectVinsEnabled == other.isCollectVinsEnabled
    }

    override fun hashCode(): Int {
        // The fields are hashed in the same order that equals compares them. Each step multiplies
        // by 31, nullable fields add 0 when null, Booleans add 1231 or 1237, and overflow wraps.
        // With id 7 the result starts at 7, then becomes 217 plus the hash of name.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + adverts_count.hashCode()
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + auto_title.hashCode()
        result = 31 * result + allowFreeStuff.hashCode()
        result = 31 * result + freeStuffRubric.hashCode()
        result = 31 * result + priceRequired.hashCode()
        result = 31 * result + isJobRubric.hashCode()
        result = 31 * result + isServiceRubric.hashCode()
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + features.hashCode()
        result = 31 * result + view_types.hashCode()
        result = 31 * result + (isDeliveryRubric?.hashCode() ?: 0)
        result = 31 * result + (isVirtualTourRubric?.hashCode() ?: 0)
        result = 31 * result + (hasItemLinkRubric?.hashCode() ?: 0)
        result = 31 * result + (isFloorPlanEnabled?.hashCode() ?: 0)
        result = 31 * result + (isPhoneHide?.hashCode() ?: 0)
        result = 31 * result + (isCloudinaryVideoEnabled?.hashCode() ?: 0)
        result = 31 * result + (isImeiCheckEnabled?.hashCode() ?: 0)
        result = 31 * result + order.hashCode()
        result = 31 * result + (isExchangePossible?.hashCode() ?: 0)
        result = 31 * result + (showOtherRegionsAdverts?.hashCode() ?: 0)
        result = 31 * result + panoramaEnabled.hashCode()
        result = 31 * result + isCollectVinsEnabled.hashCode()
        return result
    }

    /**
     * The string contains children and features in full, so a large tree yields a long string. It
     * throws if a lateinit field is still unset.
     */
    override fun toString(): String {
        return "CategoryResponse(id=$id, name=$name, slug=$slug, path=$path, image=$image, adverts_count=$adverts_count, logo=$logo, auto_title=$auto_title, allowFreeStuff=$allowFreeStuff, freeStuffRubric=$freeStuffRubric, priceRequired=$priceRequired, isJobRubric=$isJobRubric, isServiceRubric=$isServiceRubric, children=$children, features=$features, view_types=$view_types, isDeliveryRubric=$isDeliveryRubric, isVirtualTourRubric=$isVirtualTourRubric, hasItemLinkRubric=$hasItemLinkRubric, isFloorPlanEnabled=$isFloorPlanEnabled, isPhoneHide=$isPhoneHide, isCloudinaryVideoEnabled=$isCloudinaryVideoEnabled, isImeiCheckEnabled=$isImeiCheckEnabled, order=$order, isExchangePossible=$isExchangePossible, showOtherRegionsAdverts=$showOtherRegionsAdverts, panoramaEnabled=$panoramaEnabled, isCollectVinsEnabled=$isCollectVinsEnabled)"
    }

}
