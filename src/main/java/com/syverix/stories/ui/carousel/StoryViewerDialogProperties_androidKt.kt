/*
 * Dialog settings for the story viewer, letting it span the full width and draw behind the system
 * bars.
 */
@file:JvmName("StoryViewerDialogProperties_androidKt")

package com.syverix.stories.ui.carousel

import androidx.compose.ui.window.DialogProperties

internal fun storyViewerDialogProperties(): DialogProperties = DialogProperties(
    usePlatformDefaultWidth = false,
    decorFitsSystemWindows = false,
)
