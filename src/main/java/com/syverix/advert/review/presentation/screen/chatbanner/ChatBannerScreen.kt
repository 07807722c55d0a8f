/*
 * Shows a chat deal banner driven by a view model built for the given id, and forwards that view
 * model's navigation events to the caller's callbacks. The UI state decides whether the banner is
 * visible. The banner text is built field by field from the primary dialog, falling back to the
 * repeated dialog. A changing refresh key sends a completion event into the view model, and
 * visibility changes are reported upward.
 */
package com.syverix.advert.review.presentation.screen.chatbanner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.syverix.advert.review.presentation.component.ChatDealDialogBanner
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

@Composable
fun ChatBannerScreen(
    id: Int,
    /** A positive value signals that the review flow has completed and the banner should refresh. */
    refreshKey: Int = 0,
    onNavigateToRating: (advertId: Int, leadId: Int, channel: String) -> Unit,
    onNavigateToNegativeReason: (advertId: Int, leadId: Int, channel: String) -> Unit,
    onClose: () -> Unit,
    onVisibilityChanged: (visible: Boolean) -> Unit,
) {
    // The id goes into the assisted factory, so the view model is created for this id.
    val viewModel = hiltViewModel<ChatBannerViewModel, ChatBannerViewModel.Factory> { it.create(id) }

    val state by viewModel.provideUIState().collectAsState()

    // Review flow signalled completion – refresh the banner.
    LaunchedEffect(refreshKey) {
        // Zero is the default, so the first composition sends no event; each later change to a
        // positive key sends one.
        if (refreshKey > 0) {
            viewModel.handleEvent(ChatBannerEvent.ReviewFlowCompleted)
        }
    }

    // Collect nav events
    LaunchedEffect(Unit) {
        // Each navigation event maps to exactly one caller callback.
        viewModel.provideNavigation { event ->
            when (event) {
                is NavChatBannerEvent.NavigateToRating        -> onNavigateToRating(event.advertId, event.leadId, event.channel)
                is NavChatBannerEvent.NavigateToNegativeReason -> onNavigateToNegativeReason(event.advertId, event.leadId, event.channel)
                is NavChatBannerEvent.Close                   -> onClose()
            }
        }
    }

    // Decide which question to show: first check dealDialog, fall back to dealDialogRepeated
    val info = state.chatInfo
    val showBanner = !state.dismissed && !state.isLoading && info != null

    if (showBanner) {
        val dealDialog = info!!.dealDialog
        val dealDialogRepeated = info.dealDialogRepeated
        // Each field falls back on its own, so the title may come from one dialog and the subtitle
        // from the other; if any of these three is absent in both, the function returns early,
        // drawing nothing and reporting no visibility.
        val title = dealDialog?.title ?: dealDialogRepeated?.title ?: return
        val subtitle = dealDialog?.subtitle ?: dealDialogRepeated?.subtitle ?: return
        val ctaYes = dealDialog?.ctaYes ?: dealDialogRepeated?.ctaYes ?: return
        // ctaNo is taken only from dealDialog
        val ctaNo = dealDialog?.ctaNo

        // Keyed on Unit, so this fires once each time the banner enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { onVisibilityChanged(true) }
        ChatDealDialogBanner(
            title = title,
            body = subtitle,
            primaryText = ctaYes,
            secondaryText = ctaNo,
            onPrimaryClick = { viewModel.handleEvent(ChatBannerEvent.CtaYesClick) },
            onSecondaryClick = { viewModel.handleEvent(ChatBannerEvent.CtaNoClick) },
            onClose = { viewModel.handleEvent(ChatBannerEvent.Dismiss) },
        )
    } else {
        // Keyed on dismissed, so this runs on entering this branch and again whenever dismissed
        // changes while the banner stays hidden.
        LaunchedEffect(state.dismissed) { onVisibilityChanged(false) }
    }
}
