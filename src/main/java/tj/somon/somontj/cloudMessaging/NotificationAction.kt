/*
 * Sealed set of destinations a notification tap can resolve to, each carrying only the ids its
 * target needs, so a when over it can be exhaustive.
 */
package tj.somon.somontj.cloudMessaging

sealed interface NotificationAction {

    data class ForwardToPush(val address: String?) : NotificationAction

    data object OpenLogin : NotificationAction


    data class OpenSavedSearchOrListing(val searchId: Int) : NotificationAction


    data class VerifyOtherUserSearchThenForward(val searchId: Int) : NotificationAction


    data class OpenPersonalAdvert(
        val adId: Int,
        val isHistory: Boolean,
    ) : NotificationAction
}
