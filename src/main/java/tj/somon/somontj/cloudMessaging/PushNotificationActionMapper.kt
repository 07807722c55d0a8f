/*
 * Decides what a tapped push should open, from its resolved deep-link destination and the reader's
 * state. map handles five destination kinds and returns null for every other kind, which
 * findActivityForUri turns into forwarding the raw target. Ownership checks compare the link's
 * user id with loginUserId. An inactive reader is one with no loaded profile or a banned one.
 */
package tj.somon.somontj.cloudMessaging

import tj.somon.somontj.deeplink.registry.DeepLinkAddress
import tj.somon.somontj.deeplink.registry.DeepLinkDestination

object PushNotificationActionMapper {

    fun map(
        destination: DeepLinkDestination,
        isUserActive: Boolean,
        loginUserId: Int?,
    ): NotificationAction? = when (destination) {
        is DeepLinkDestination.MyAdStats -> personalAdvert(
            ownerId = destination.userId,
            adId = destination.adId,
            isUserActive = isUserActive,
            loginUserId = loginUserId,
            isHistory = false,
        )

        is DeepLinkDestination.HistoryAd -> personalAdvert(
            ownerId = destination.userId,
            adId = destination.adId,
            isUserActive = isUserActive,
            loginUserId = loginUserId,
            isHistory = true,
        )

        is DeepLinkDestination.SavedSearchResults -> savedSearchResults(
            ownerId = destination.userId,
            searchId = destination.searchId,
            isUserActive = isUserActive,
            loginUserId = loginUserId,
        )

        // The saved-search list needs an active user; anyone else is sent to login.
        DeepLinkDestination.SavedSearchList ->
            if (isUserActive) NotificationAction.ForwardToPush(DeepLinkAddress.savedSearchList())
            else NotificationAction.OpenLogin

        is DeepLinkDestination.SavedSearchAd -> savedSearchAd(destination)

        else -> null
    }

    /**
     * Checks run in order: a negative adId forwards with no address, and an inactive user or an ad
     * owned by someone else gets the public advert address. Otherwise the personal view opens.
     * Example: ownerId 5, loginUserId 9, adId 42 gives advert(42), while ownerId null with an
     * active user opens the personal view.
     */
    private fun personalAdvert(
        ownerId: Int?,
        adId: Int,
        isUserActive: Boolean,
        loginUserId: Int?,
        isHistory: Boolean,
    ): NotificationAction = when {
        adId < 0 -> NotificationAction.ForwardToPush(null)
        !isUserActive ->
            NotificationAction.ForwardToPush(DeepLinkAddress.advert(adId))

        ownerId != null && ownerId != loginUserId ->
            NotificationAction.ForwardToPush(DeepLinkAddress.advert(adId))

        else -> NotificationAction.OpenPersonalAdvert(adId, isHistory)
    }

    /**
     * Inactive users go to login here rather than to a public page, and a search owned by another
     * user is checked by buildNotificationIntent before forwarding.
     */
    private fun savedSearchResults(
        ownerId: Int,
        searchId: Int,
        isUserActive: Boolean,
        loginUserId: Int?,
    ): NotificationAction = when {
        !isUserActive -> NotificationAction.OpenLogin
        ownerId != loginUserId -> NotificationAction.VerifyOtherUserSearchThenForward(searchId)
        else -> NotificationAction.ForwardToPush(DeepLinkAddress.favoriteSearchAd(searchId))
    }

    /**
     * With an ad id, the combined saved-search-results address is forwarded; without one,
     * buildNotificationIntent decides between the listing and the search.
     */
    private fun savedSearchAd(destination: DeepLinkDestination.SavedSearchAd): NotificationAction =
        destination.adId?.let { adId ->
            NotificationAction.ForwardToPush(
                DeepLinkAddress.savedSearchResults(destination.searchId, adId),
            )
        } ?: NotificationAction.OpenSavedSearchOrListing(destination.searchId)
}
