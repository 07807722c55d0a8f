/*
 * Pairs a picked SourceItem with the SourceType it came from, as one Serializable value.
 */
package tj.somon.somontj.presentation.createadvert.photo.picker

import com.aldenex.picker.SourceItem
import java.io.Serializable

data class SourceResult(val type: SourceType, val item: SourceItem) : Serializable
