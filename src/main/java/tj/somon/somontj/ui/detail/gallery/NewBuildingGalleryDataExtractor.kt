/*
 * Parses a raw JSON string with Gson, follows two nested new_building_gallery keys and maps the
 * result to the domain gallery.
 */
package tj.somon.somontj.ui.detail.gallery

import com.google.gson.Gson
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.CustomGallery

object NewBuildingGalleryDataExtractor {
    fun extract(responseString: String): CustomGallery? = try {
        Gson()
            .fromJson(responseString, NewBuildingGalleryResponse::class.java)
            ?.newBuildingGallery
            ?.gallery
            ?.toDomain()
    } catch (e: Exception) {
        // Malformed JSON or a mapping error gives null, just as a missing key level does.
        null
    }
}
