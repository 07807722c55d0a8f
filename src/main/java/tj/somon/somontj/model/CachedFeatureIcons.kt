/*
 * Wraps a feature icon list so Gson maps it to "feature_icons".
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import tj.somon.somontj.retrofit.response.FeatureIcon

data class CachedFeatureIcons(
    @SerializedName("feature_icons")
    val featureIcons: List<FeatureIcon>
)
