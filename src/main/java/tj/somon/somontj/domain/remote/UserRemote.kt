/*
 * Maps a user profile from JSON with Gson, including optional company details and an optional
 * emongolia block.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.syverix.data.emongolia.EmongoliaInfoRemote
import tj.somon.somontj.helper.DateTypeAdapter
import java.util.Date

data class UserRemote(
        @SerializedName("id") val id: Int,
        @SerializedName("phone") val phone: String?,
        @SerializedName("name") val name: String,
        @JsonAdapter(DateTypeAdapter::class)
        @SerializedName("joined") val joined: Date,
        @SerializedName("has_email") val hasEmail: Boolean,
        @SerializedName("verified") val verified: Boolean,
        @SerializedName("account_type") val accountType: String?,
        @SerializedName("logo") val logo: String?,

        /*режим "юр лицо"*/
        @SerializedName("company_name") val companyName: String?,
        @SerializedName("legal_name") val legalName: String?,
        @SerializedName("website") val website: String?,
        @SerializedName("contact_phone") val contactPhone: String?,

        @SerializedName("custom_fields") val customFields: List<CustomFieldsRemote>,

        @SerializedName("card_header_colour") val cardHeaderColour: String?,

        @SerializedName("emongolia") val emongolia: EmongoliaInfoRemote?
)
