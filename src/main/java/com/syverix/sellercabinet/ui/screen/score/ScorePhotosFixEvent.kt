/*
 * User actions on the photos-fix screen: adding picked photos, removing one photo by id, saving,
 * or going back.
 */
package com.syverix.sellercabinet.ui.screen.score

sealed class ScorePhotosFixEvent {
    data class PhotosPicked(val photos: List<PickedPhoto>) : ScorePhotosFixEvent()
    data class RemovePhoto(val photoId: Long) : ScorePhotosFixEvent()
    data object SaveClicked : ScorePhotosFixEvent()
    data object BackClicked : ScorePhotosFixEvent()
}
