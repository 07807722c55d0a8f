/*
 * Carries the media type and offered sources through fragment arguments.
 */
package tj.somon.somontj.presentation.createadvert.photo.picker

import com.aldenex.picker.SourceItem
import java.io.Serializable

data class SourceInfo(
    val type: SourceType,
    val items: List<SourceItem>
): Serializable
