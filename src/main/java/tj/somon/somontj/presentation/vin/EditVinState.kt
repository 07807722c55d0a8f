/*
 * Holds the VIN editing screen's state as one immutable snapshot with a loading flag, a
 * next-button flag and two document slots.
 */
package tj.somon.somontj.presentation.vin

import android.net.Uri
import com.aldenex.base.BaseState
import tj.somon.somontj.model.advert.Vin

sealed class EditVinState(isSingleAction: Boolean) : BaseState(isSingleAction) {

    /**
     * Defaults give an idle screen: not loading, next disabled, and both Vin documents and upload
     * Uris null.
     */
    data class UiState(
        val isLoadingState: Boolean = false,
        val isNextActionEnable: Boolean = false,
        val firstDocument: Vin? = null,
        val secondDocument: Vin? = null,
        val firstUploadDocumentUri: Uri? = null,
        val secondUploadDocumentUri: Uri? = null
    ) : EditVinState(false)
}
