/*
 * Closed set of viewer side effects: close, open a deeplink, or mark a story seen.
 */
package com.syverix.stories.ui.viewer

sealed class StoryViewerEffect {
    data object CloseViewer : StoryViewerEffect()
    data class NavigateByDeeplink(val deeplink: String) : StoryViewerEffect()
    data class MarkStoryAsSeen(val storyId: String) : StoryViewerEffect()
}
