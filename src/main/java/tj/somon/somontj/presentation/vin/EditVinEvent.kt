/*
 * Lists the user actions a VIN editing screen can send, from next and skip clicks to document
 * upload changes.
 */
package tj.somon.somontj.presentation.vin

import android.net.Uri

sealed interface EditVinEvent {

    data object NextActionClick : EditVinEvent

    data object SkipActionClick : EditVinEvent

    // ui actions
    data class RetryUploadDocument(val uri: Uri?, val isFirstDocument: Boolean) : EditVinEvent

    data class PickDocument(val uri: Uri, val isFirstDocument: Boolean) : EditVinEvent

    data class RemoveDocument(val documentId: Long, val isFirstDocument: Boolean) : EditVinEvent

    data class CancelUploadDocument(val isFirstDocument: Boolean) : EditVinEvent
}
