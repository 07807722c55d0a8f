/*
 * Holds one entry of an ad feed as parsed by Gson: a view_type tag, an optional type and nullable
 * payloads for a plain ad, a gallery or one of several widgets. The setters are private, so the
 * values arrive only through Gson's reflective deserialization. equals, hashCode and toString
 * cover all seven properties, so two wraps are equal only when every payload is equal too.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.model.data.server.response.CustomGalleryRemote
import tj.somon.somontj.model.data.server.response.WidgetHomeEvaluationRemote
import tj.somon.somontj.model.data.server.response.WidgetNewBuildingGalleryRemote
import tj.somon.somontj.model.data.server.response.WidgetNewProjectRemote

class LiteAdWrap {

    @SerializedName("view_type")
    lateinit var viewType: String
        private set

    @SerializedName("type")
    var type: String? = null
        private set

    @SerializedName("liteAd")
    var liteAd: LiteAd? = null
        private set

    @SerializedName("gallery")
    var gallery: CustomGalleryRemote? = null
        private set

    @SerializedName("new_building_gallery")
    var widgetNewBuildingGallery: WidgetNewBuildingGalleryRemote? = null
        private set

    @SerializedName("widget_new_project")
    var widgetNewProject: WidgetNewProjectRemote? = null
        private set

    @SerializedName("widget_home_valuation")
    var widgetHomeEvaluation: WidgetHomeEvaluationRemote? = null
        private set

    /**
     * viewType is lateinit, so equals, hashCode and toString throw if the JSON had no view_type
     * and the property was never set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiteAdWrap) return false

        if (viewType != other.viewType) return false
        if (type != other.type) return false
        if (liteAd != other.liteAd) return false
        if (gallery != other.gallery) return false
        if (widgetNewBuildingGallery != other.widgetNewBuildingGallery) return false
        if (widgetNewProject != other.widgetNewProject) return false
        if (widgetHomeEvaluation != other.widgetHomeEvaluation) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 hash. With every nullable field null, the result is
        // viewType.hashCode() times 31 to the sixth power, computed in overflowing Int arithmetic.
        var result = viewType.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (liteAd?.hashCode() ?: 0)
        result = 31 * result + (gallery?.hashCode() ?: 0)
        result = 31 * result + (widgetNewBuildingGallery?.hashCode() ?: 0)
        result = 31 * result + (widgetNewProject?.hashCode() ?: 0)
        result = 31 * result + (widgetHomeEvaluation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LiteAdWrap(viewType=$viewType, type=$type, liteAd=$liteAd, gallery=$gallery, widgetNewBuildingGallery=$widgetNewBuildingGallery, widgetNewProject=$widgetNewProject, widgetHomeEvaluation=$widgetHomeEvaluation)"
    }
}
