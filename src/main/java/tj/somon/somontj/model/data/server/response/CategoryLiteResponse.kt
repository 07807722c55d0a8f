/*
 * Gson fills this mutable category node from JSON, and its children list holds nodes of the same
 * type, so one response can carry a whole category tree. equals, hashCode and toString read the
 * same fields and recurse through children. Every lateinit field must be set, by the JSON or by
 * code, before any of the three runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class CategoryLiteResponse {
    var id = 0
    lateinit var name: String
    lateinit var slug: String
    var serverOrder = 0  // Порядок, полученный от сервера
    var rootParentId = 0
    var parent: Int? = null
    lateinit var path: String
    var image: String? = null
    var adverts_count = 0
    var price_required = false
    @SerializedName("is_job_rubric")
    var isJobRubric = false
    @SerializedName("is_service_rubric")
    var isServiceRubric = false
    /**
     * Only Gson's reflection or this class can assign children. It is compared by List equality,
     * which calls equals on each child in order.
     */
    lateinit var children: List<CategoryLiteResponse>
        private set
    @SerializedName("is_delivery_rubric")
    private var isDeliveryRubric = false
    @SerializedName("is_virtual_tour_rubric")
    private var isVirtualTourRubric = false
    @SerializedName("is_shop_delivery_rubric")
   private var hasItemLinkRubric = false
    @SerializedName(value = "order")
    var order = 0

    /**
     * Equality skips serverOrder, rootParentId and parent, so two nodes that differ only there
     * compare equal and collapse together in sets and map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryLiteResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (slug != other.slug) return false
        if (path != other.path) return false
        if (image != other.image) return false
        if (adverts_count != other.adverts_count) return false
        if (price_required != other.price_required) return false
        if (isJobRubric != other.isJobRubric) return false
        if (isServiceRubric != other.isServiceRubric) return false
        if (children != other.children) return false
        if (isDeliveryRubric != other.isDeliveryRubric) return false
        if (isVirtualTourRubric != other.isVirtualTourRubric) return false
        if (hasItemLinkRubric != other.hasItemLinkRubric) return false
        return order == other.order
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, and Int overflow wraps
        // silently. With id 5 the first step gives 5 and the next gives 155 plus the hash of name.
        // A Boolean adds 1231 for true or 1237 for false, and a null image adds 0.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + adverts_count.hashCode()
        result = 31 * result + price_required.hashCode()
        result = 31 * result + isJobRubric.hashCode()
        result = 31 * result + isServiceRubric.hashCode()
        result = 31 * result + children.hashCode()
        result = 31 * result + isDeliveryRubric.hashCode()
        result = 31 * result + isVirtualTourRubric.hashCode()
        result = 31 * result + hasItemLinkRubric.hashCode()
        result = 31 * result + order.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryLiteResponse(id=$id, name=$name, slug=$slug, path=$path, image=$image, adverts_count=$adverts_count, price_required=$price_required, isJobRubric=$isJobRubric, isServiceRubric=$isServiceRubric, children=$children, isDeliveryRubric=$isDeliveryRubric, isVirtualTourRubric=$isVirtualTourRubric, hasItemLinkRubric=$hasItemLinkRubric, order=$order)"
    }
}
