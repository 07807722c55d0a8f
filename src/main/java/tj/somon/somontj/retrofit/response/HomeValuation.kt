/*
 * Gson-read flag for showing the entry point and a maximum report count, both nullable.
 */
package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

data class HomeValuation(
        @SerializedName("show_entry_point")
        val showEntryPoint: Boolean? = null,
        @SerializedName("max_reports_count")
        val maxReportsCount: Int? = null
)
