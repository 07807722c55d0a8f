package tj.somon.somontj.retrofit.response

import com.google.gson.annotations.SerializedName

/** The server's answer to removing an advert: status 0 means removed; the follow-up survey's address. */
class DeleteResponse(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("survey_api_url")
    val surveyApiUrl: String? = null,
)
