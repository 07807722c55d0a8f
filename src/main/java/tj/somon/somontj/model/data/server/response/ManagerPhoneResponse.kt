/*
 * Gson fills this from a status reply: an integer status, an end date string, and error and info
 * message lists that may be null.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

data class ManagerPhoneResponse(

	@SerializedName("status") var status: Int,
	@SerializedName("errors") var errors: List<String>?,
	@SerializedName("end_date") var endDate: String,
	@SerializedName("info") var info: List<String>?
)
