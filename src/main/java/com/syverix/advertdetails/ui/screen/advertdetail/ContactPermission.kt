/*
 * Routes a contact attempt by its permission result: run the action, ask for sign-in, or show the
 * verification dialog.
 */
package com.syverix.advertdetails.ui.screen.advertdetail

import com.syverix.models.domain.PermissionType
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState

internal fun AdvertDetailViewModel.handleContactPermission(
    permission: PermissionType,
    onPermitted: () -> Unit,
    isChat: Boolean,
    isCv: Boolean
) {
    // Only SHOW_DATA calls onPermitted, so the other branches leave the action unrun.
    when (permission) {
        PermissionType.SHOW_DATA -> {
            onPermitted()
        }
        PermissionType.SHOW_AUTH_DIALOGUE -> {
            // isChat is checked first, so if both flags are true the chat sign-in effect wins.
            when {
                isChat -> navManager.navigate(AdvertDetailEffect.ShowAuthBeforeChat)
                isCv -> navManager.navigate(AdvertDetailEffect.ShowAuthBeforeSendCV)
                else -> navManager.navigate(AdvertDetailEffect.ShowAuthScreen)
            }
        }
        PermissionType.SHOW_VERIFICATION_DIALOGUE -> {
             push(uiState.copy(showVerificationDialog = true))
        }
    }
}
