/*
 * Sealed, so a when over an event can be exhaustive. Only Init, Close and CtaClicked carry data;
 * the other events are singleton objects.
 */
package com.syverix.stories.ui.viewer

/**
 * События просмотрщика сторис.
 */
sealed class StoryViewerEvent {
    data class Init(val initialStoryIndex: Int) : StoryViewerEvent()
    data object SlideVisible : StoryViewerEvent()
    data object TapNext : StoryViewerEvent()
    data object TapPrevious : StoryViewerEvent()
    data object AutoAdvance : StoryViewerEvent()
    data object LongPressStart : StoryViewerEvent()
    data object LongPressEnd : StoryViewerEvent()
    data class Close(val closeType: String) : StoryViewerEvent()
    data class CtaClicked(val deeplink: String, val ctaText: String) : StoryViewerEvent()
}
