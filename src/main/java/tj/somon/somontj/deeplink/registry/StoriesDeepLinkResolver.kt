/*
 * Resolves deep-link strings in the STORIES channel, in two modes. resolveTolerant parses the
 * string and resolves it through DeepLinkResolver, retrying a bare-host link once with a trailing
 * slash. resolve runs the tolerant path, then drops any result whose destination fails
 * hasUnparsedId. The object holds no state.
 */
package tj.somon.somontj.deeplink.registry

import com.syverix.inappwebview.ui.platform.InAppWebViewUtils

object StoriesDeepLinkResolver {

    /**
     * Strict — ссылки, destination которых содержит нераспознанный id, отклоняем
     * (вернём null).
     */
    fun resolve(deeplink: String): DeepLinkResolution.Resolved? {
        // Strict mode inherits the tolerant retry, so a bare-host link that resolves only on retry
        // can still pass.
        val resolved = resolveTolerant(deeplink) ?: return null
        val unparsedId = resolved.destination.hasUnparsedId()
        return if (unparsedId) null else resolved
    }

    /**
     * Tolerant — резолвит ссылку в канале STORIES без проверки id; для `lc://NAME` без пути
     * повторяет попытку с `lc://NAME/`. null — если ссылка не резолвится.
     */
    fun resolveTolerant(deeplink: String): DeepLinkResolution.Resolved? {
        val uri = DeepLinkUri.parse(deeplink) ?: return null
        if (uri.scheme != "lc") return null
        return when (val res = DeepLinkResolver.resolve(uri, DeepLinkChannel.STORIES)) {
            is DeepLinkResolution.Resolved -> res
            DeepLinkResolution.Unknown ->
                if (uri.segments.isEmpty() && uri.rest.isEmpty()) {
                    // `lc://NAME` без пути — пробуем как `lc://NAME/`.
                    when (val res2 = DeepLinkResolver.resolve("${uri.scheme}://${uri.host}/", DeepLinkChannel.STORIES)) {
                        is DeepLinkResolution.Resolved -> res2
                        // Failing both attempts yields null, not Unknown, so callers only see
                        // Resolved or null.
                        DeepLinkResolution.Unknown -> null
                    }
                } else {
                    null
                }
        }
    }

    /**
     * A negative id counts as unparsed, so advertId = -1 makes strict resolve return null. A
     * Telegram destination counts as unparsed when getTelegramLink gives null for its target.
     */
    fun DeepLinkDestination.hasUnparsedId(): Boolean = when (this) {
        is DeepLinkDestination.AdvertDetail -> advertId < 0
        is DeepLinkDestination.AdvertReviews -> advertId < 0
        is DeepLinkDestination.Publish -> advertId < 0
        is DeepLinkDestination.AuthorAdverts -> authorId < 0
        is DeepLinkDestination.Category -> categoryId < 0
        is DeepLinkDestination.ReviewDeal -> leadId < 0
        is DeepLinkDestination.Telegram -> InAppWebViewUtils.getTelegramLink(target) == null
        // These kinds carry no id checked here, so they always pass. Because this when is an
        // expression with no else branch, a new destination kind fails to compile until it is
        // listed here.
        DeepLinkDestination.Login,
        DeepLinkDestination.Home,
        DeepLinkDestination.ChatList,
        DeepLinkDestination.Favorites,
        DeepLinkDestination.SavedSearches,
        DeepLinkDestination.MyAds,
        DeepLinkDestination.PostAd,
        DeepLinkDestination.Profile,
        DeepLinkDestination.Settings,
        DeepLinkDestination.Payments,
        DeepLinkDestination.Packages,
        DeepLinkDestination.WalletTopUp,
        DeepLinkDestination.Recommendation,
        DeepLinkDestination.ProfileReviews,
        DeepLinkDestination.NewBuildings,
        DeepLinkDestination.SavedSearchList,
        DeepLinkDestination.Unknown,
        is DeepLinkDestination.NewBuilding,
        is DeepLinkDestination.Blog,
        is DeepLinkDestination.MyAdStats,
        is DeepLinkDestination.HistoryAd,
        is DeepLinkDestination.SavedSearchResults,
        is DeepLinkDestination.SavedSearchAd,
        is DeepLinkDestination.SearchResultFallback,
        -> false
    }
}
