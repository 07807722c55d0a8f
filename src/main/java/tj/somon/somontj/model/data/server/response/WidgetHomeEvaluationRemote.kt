/*
 * Holds the title, description and icon strings of a home evaluation widget, each of them
 * nullable.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class WidgetHomeEvaluationRemote(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("icon") val icon: String?,
)
