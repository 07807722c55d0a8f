/*
 * Models what the VIN images screen can show: one lasting UiState with both image slots, their
 * loading and error flags and display texts, plus one-off effects that open the image source
 * picker or move on with the collected documents.
 */
package com.syverix.presentation.vin.images

import android.net.Uri
import com.syverix.presentation.vin.images.util.VinDocuments
import com.aldenex.base.BaseState

/**
 * UiState passes false to BaseState, while each Effect entry passes true.
 */
sealed class VinImagesState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {
    data class UiState(
        val frontImage: Uri? = null,
        val backImage: Uri? = null,
        val frontImageLoading: Boolean = false,
        val backImageLoading: Boolean = false,
        val frontError: Boolean = false,
        val backError: Boolean = false,
        val actionBarTitle: String = "",
        val loadingTitle: String = "",
        val errorTitle: String = "",
        val frontLabel: String = "",
        val backLabel: String = "",
    ) : VinImagesState(false)

    object Effect {
        data object OpenImageSourceDialog : VinImagesState(true)

        data class NextScreen(
            val images: VinDocuments,
        ) : VinImagesState(true)
    }
}
