/*
 * Gson adapter for the polymorphic detail items: it reads the view_type string, maps it to an
 * AdvertDetailRedesignViewType and deserializes the same JSON as the matching Remote item
 * subclass. A string with no matching type gives a RemoteUnknownAdvertDetailItem instead of an
 * error. A new block type needs an enum constant, a subclass and a branch here.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import tj.somon.somontj.ui.advertdetailredesign.viewtype.AdvertDetailRedesignViewType

class AdvertDetailViewTypeDeserializer : JsonDeserializer<RemoteAdvertDetailViewTypeItem> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RemoteAdvertDetailViewTypeItem? {
        val jsonObject = json.asJsonObject
        // A missing view_type key yields null, which is passed on as an empty string.
        val viewType = jsonObject?.get("view_type")?.asString
        // The when covers every enum constant plus null, so a new constant without its own branch
        // fails compilation instead of being silently dropped.
        return when (AdvertDetailRedesignViewType.getViewType(viewType.orEmpty())) {
            // When getViewType finds no type and returns null, a placeholder item is returned
            // rather than throwing.
            null -> RemoteUnknownAdvertDetailItem()
            // Each branch passes the concrete subclass to the context rather than the base type,
            // so Gson builds that subclass from the same json object.
            AdvertDetailRedesignViewType.ADVERT_HEADER ->
                context.deserialize(json, RemoteAdvertHeaderItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_JOBS_HEADER ->
                context.deserialize(json, RemoteAdvertJobsHeaderItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_VIN_BADGES ->
                context.deserialize(json, RemoteAdvertVinBadgesItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_IMEI_BADGES ->
                context.deserialize(json, RemoteAdvertImeiBadgesItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_LOCATION ->
                context.deserialize(json, RemoteAdvertLocationItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_FEATURES ->
                context.deserialize(json, RemoteAdvertFeaturesItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_EXTERNAL_VIDEO ->
                context.deserialize(json, RemoteAdvertExternalVideoItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_DESCRIPTION ->
                context.deserialize(json, RemoteAdvertDescriptionItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_BTN_CREDIT ->
                context.deserialize(json, RemoteAdvertBtnCreditItem::class.java)
            AdvertDetailRedesignViewType.ASKWIRE_ANALYSIS ->
                context.deserialize(json, RemoteAskwireAnalysisItem::class.java)
            AdvertDetailRedesignViewType.ASKWIRE_TOP ->
                context.deserialize(json, RemoteAskwireTopItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_CATEGORY ->
                context.deserialize(json, RemoteAdvertCategoryItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_SELLER ->
                context.deserialize(json, RemoteAdvertSellerItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_WRITE_TO_SELLER ->
                context.deserialize(json, RemoteAdvertWriteToSellerItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_REVIEWS ->
                context.deserialize(json, RemoteAdvertReviewsItem::class.java)
            AdvertDetailRedesignViewType.ADVERT_REVIEWS_EMPTY ->
                context.deserialize(json, RemoteAdvertReviewsEmptyItem::class.java)
        }
    }
}
