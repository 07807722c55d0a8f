/*
 * Video record that Gson fills from JSON and Realm persists. It is open, has var properties, and
 * gets a no-arg constructor from the defaults, as Realm requires. duration defaults to 0.0 rather
 * than null.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class VideoApp(
        @field:SerializedName("id") var id: String? = null,
        @field:SerializedName("cloudinary_id") var cloudinaryId: String? = null,
        @field:SerializedName("duration") var duration: Double? = 0.0,
        @field:SerializedName("video_mp4") var videoMp4: String? = null,
        @field:SerializedName("video_mov") var videoMov: String? = null
) : RealmObject()
