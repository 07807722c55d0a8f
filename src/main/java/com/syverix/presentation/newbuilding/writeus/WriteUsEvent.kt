/*
 * Defines the UI events the write-us screen sends to its view model, where the only event is Back.
 */
package com.syverix.presentation.newbuilding.writeus

sealed class WriteUsEvent {
    object Back : WriteUsEvent()
}
