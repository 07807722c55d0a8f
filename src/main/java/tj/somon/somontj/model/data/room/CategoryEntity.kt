/*
 * Holds one category's name, slug, path, images, advert count, server order, parent links and a
 * set of boolean flags. Several flags near the end default to false, so callers may omit them. A
 * mutable features string is declared outside the constructor.
 */
package tj.somon.somontj.model.data.room

data class CategoryEntity(
    val id: Int,
    val name: String,
    val slug: String,
    val path: String?,
    val image: String?,
    val advertsCount: Int,
    val logo: String? = null,
    val autoTitle: Boolean,
    val allowFreeStuff: Boolean,
    val freeStuffRubric: Boolean,
    val priceRequired: Boolean,
    val jobRubric: Boolean,
    val serviceRubric: Boolean,
    val serverOrder: Int,
    val parent: Int?,
    val defaultViewType: String,
    val availableViewTypes: ArrayList<String>,
    val outdated: Boolean = false,
    val rootParentId: Int,
    val isDeliveryRubric: Boolean,
    val isVirtualTourRubric: Boolean,
    val hasItemLinkRubric: Boolean,
    val isFloorPlanEnable: Boolean,
    val isPhoneHide: Boolean,
    val isCloudinaryVideoEnabled: Boolean = false,
    val isImeiCheckEnabled: Boolean = false,
    val isExchangePossible: Boolean = false,
    val isShowOtherRegionsAdverts: Boolean = false,
    val isPanoramaEnabled: Boolean = false,
    val isCollectVinsEnabled: Boolean = false
) {
    // Not part of equals/hashCode/toString
    var features: String? = null
}
