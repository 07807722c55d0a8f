/*
 * Declares the callback a parent or activity implements to receive chosen sources.
 */
package tj.somon.somontj.presentation.createadvert.photo.picker

import com.aldenex.picker.SourceItem

interface PhotoChooseSourceListener {
    fun photoSourceSelected(type: SourceType, source: SourceItem)
}
