/*
 * The two user interface events the map screen reports: going back, and the map becoming ready.
 */
package tj.somon.somontj.newproject.presentation.map

sealed class MapPointEvent {
    data object Back : MapPointEvent()

    data object MapIsReady : MapPointEvent()
}
