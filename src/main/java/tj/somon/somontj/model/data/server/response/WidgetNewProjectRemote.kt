/*
 * Holds the title, description and icon that Gson reads from a response; each may be missing, and
 * is then null.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class WidgetNewProjectRemote(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("icon") val icon: String?,
)
