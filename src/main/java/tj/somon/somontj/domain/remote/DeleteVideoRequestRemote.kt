package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

/** Asks the server to delete an uploaded video. */
class DeleteVideoRequestRemote(
    @SerializedName("public_id") val publicId: String,
)
