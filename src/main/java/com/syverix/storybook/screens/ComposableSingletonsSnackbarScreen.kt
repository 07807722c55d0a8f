/*
 * Builds snackbar previews. Each stored lambda pairs an AppSnackbarData message with one
 * AppSnackbarConfiguration and passes both to SnackbarRow. The cases move from a short text-only
 * message to long messages with actions, covering TextOnly, TextAction and TextLongerAction.
 */
package com.syverix.storybook.screens

import androidx.compose.runtime.Composable
import com.syverix.designsystem.components.snackbar.AppSnackbarConfiguration
import com.syverix.designsystem.components.snackbar.AppSnackbarData

/**
 * Every lambda renders its message twice. The second row is a copy with showClose = true,
 * so both layouts are shown together.
 */
object ComposableSingletonsSnackbarScreen {
    /**
     * Shortest case: a one-word message with no action label under TextOnly.
     */
    val savedSnackbarLambda: @Composable () -> Unit = {
        val data =
                AppSnackbarData(message = "Saved")
        val config = AppSnackbarConfiguration.TextOnly
        SnackbarRow(data, config)
        SnackbarRow(data.copy(showClose = true), config) }

    /**
     * Uses the same TextOnly configuration but with a much longer message, so the layout is shown
     * with text far longer than "Saved".
     */
    val connectionRestoredSnackbarLambda: @Composable () -> Unit = {
        val data =
                AppSnackbarData(message = "Connection restored. We re-synced your favourites in the background.")
        val config = AppSnackbarConfiguration.TextOnly
        SnackbarRow(data, config)
        SnackbarRow(data.copy(showClose = true), config) }

    /**
     * This is the first case with an action. actionLabel is "Undo" and the configuration switches
     * to TextAction. The copy keeps the message and label and changes only showClose.
     */
    val itemTrashedSnackbarLambda: @Composable () -> Unit = {
        val data =
                AppSnackbarData(message = "Item moved to trash", actionLabel = "Undo")
        val config = AppSnackbarConfiguration.TextAction
        SnackbarRow(data, config)
        SnackbarRow(data.copy(showClose = true), config) }

    /**
     * Combines a long message with a short "Retry" label under TextAction.
     */
    val reviewsLoadErrorSnackbarLambda: @Composable () -> Unit = {
        val data =
                AppSnackbarData(
                        message = "Could not load the seller's reviews. Check your network and retry.",
                        actionLabel = "Retry",
                )
        val config = AppSnackbarConfiguration.TextAction
        SnackbarRow(data, config)
        SnackbarRow(data.copy(showClose = true), config) }

    /**
     * TextLongerAction is used here because the action label is a multi-word phrase, not a single
     * word as in the other action cases.
     */
    val advertPublishedSnackbarLambda: @Composable () -> Unit = {
        val data =
                AppSnackbarData(
                        message =
                                "Your advert was published. Tap the button below to share it on WhatsApp.",
                        actionLabel = "Share on WhatsApp",
                )
        val config = AppSnackbarConfiguration.TextLongerAction
        SnackbarRow(data, config)
        SnackbarRow(data.copy(showClose = true), config) }
}
