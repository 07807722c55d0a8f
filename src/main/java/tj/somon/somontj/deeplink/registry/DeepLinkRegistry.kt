package tj.somon.somontj.deeplink.registry

import tj.somon.somontj.deeplink.registry.DeepLinkDestination.*
import tj.somon.somontj.push.PushTargetTypes

/**
 * The single, declarative route registry: every deep link the app resolves is declared as an
 * entry here, together with its pattern, scope, allowed channels, auth requirement and
 * resolution hint.
 */
object DeepLinkRegistry {

    private val PUBLIC_CHANNELS =
        setOf(DeepLinkChannel.MARKETING_PUSH, DeepLinkChannel.BACKEND_NOTIFICATION, DeepLinkChannel.STORIES)
    /**
     * Default channel set for hostRest. STORIES is left out here, so `blog` cannot be opened from
     * stories.
     */
    private val PUBLIC_NON_STORIES = setOf(DeepLinkChannel.MARKETING_PUSH, DeepLinkChannel.BACKEND_NOTIFICATION)
    private val SERVICE_CHANNELS = setOf(DeepLinkChannel.BACKEND_NOTIFICATION)

    /**
     * Built once when the object is first used. hostOf fails with IllegalStateException when a
     * PushTargetTypes value has no host, so that fault shows up on first access to the registry,
     * not at the link.
     */
    internal val entries: List<DeepLinkEntry> = buildList {
        // ── PushTargetTypes canonical strings ─────────────────────────────────────────
        strict(PushTargetTypes.MAIN.value, auth = false) { Home }
        strict(PushTargetTypes.LOGIN.value, auth = true) { Login }
        strict(PushTargetTypes.FAVORITE.value, auth = false) { Favorites }
        strict(PushTargetTypes.FAV_SEARCHES.value, auth = false) { SavedSearches }
        strict(PushTargetTypes.MY_ADS.value, auth = true) { MyAds }
        strict(PushTargetTypes.POST_AD.value, auth = true) { PostAd }
        strict(PushTargetTypes.PROFILE.value, auth = true) { Profile }
        strict(PushTargetTypes.SETTINGS.value, auth = true) { Settings }
        strict(PushTargetTypes.PAYMENTS.value, auth = true) { Payments }
        strict(PushTargetTypes.PACKAGES.value, auth = true) { Packages }
        strict(PushTargetTypes.WALLET_TOP_UP.value, auth = true) { WalletTopUp }
        strict(PushTargetTypes.RECOMMENDATION.value, auth = false) { Recommendation }
        // The exact string and its host form resolve to the same destination.
        strict(PushTargetTypes.PROFILE_REVIEWS.value, auth = false) { ProfileReviews }
        host(hostOf(PushTargetTypes.PROFILE_REVIEWS), auth = false) { ProfileReviews }

        // ── Host-rooted entries ───────────────────────────────────────────────────────
        host("messages", auth = true) { ChatList }
        host("advert", min = 1, auth = false, hint = ResolutionHint.WARM_ADVERT_CACHE) {
            // intAt gives -1 for a missing or non-numeric segment, so "advert/abc" still builds
            // AdvertDetail(advertId = -1) and does not fail.
            AdvertDetail(advertId = intAt(0))
        }
        host(hostOf(PushTargetTypes.ADVERT_REVIEWS), min = 1, auth = false) {
            AdvertReviews(advertId = intAt(0))
        }
        host("publish", min = 1, auth = true, hint = ResolutionHint.PRELOAD_PUBLISH) {
            Publish(advertId = intAt(0))
        }
        host(hostOf(PushTargetTypes.AUTHOR_ADVERTS), min = 1, auth = false) {
            AuthorAdverts(authorId = intAt(0))
        }
        host("category", min = 1, auth = false, hint = ResolutionHint.RESOLVE_CATEGORY_ID) {
            Category(categoryId = intAt(0))
        }
        // Same destination as `category`.
        host("subcategory", min = 1, auth = false, hint = ResolutionHint.RESOLVE_CATEGORY_ID) {
            Category(categoryId = intAt(0))
        }
        // With a slug or id: one complex; without segments: the complex list.
        host(hostOf(PushTargetTypes.NEW_BUILDING), min = 1, auth = false) {
            // The segment is passed through as text, not parsed with intAt. min = 1 guarantees
            // that index 0 exists.
            NewBuilding(slug = segments[0])
        }
        // Same host as the entry above. Its 0..0 range does not overlap the 1..MAX range, so the
        // segment count alone decides which one applies.
        host(hostOf(PushTargetTypes.NEW_BUILDING), min = 0, max = 0, auth = false) { NewBuildings }
        // Blog and telegram accept any tail and hand over the raw link.
        hostRest(hostOf(PushTargetTypes.BLOG), auth = false) { Blog(raw) }
        // Passes PUBLIC_CHANNELS explicitly so that, unlike `blog`, this link also opens from
        // stories.
        hostRest(hostOf(PushTargetTypes.TELEGRAM), auth = false, channels = PUBLIC_CHANNELS) { Telegram(raw) }
        host(hostOf(PushTargetTypes.REVIEW_DEAL), min = 1, auth = false) {
            ReviewDeal(leadId = intAt(0))
        }

        // ── Chat-only `myAds` link ────────────────────────────────────────────────────
        // Opens the advert whose id is the last segment.
        add(
            DeepLinkEntry(
                DeepLinkPattern.Host("myAds", 1, 2), DeepLinkScope.PUBLIC, setOf(DeepLinkChannel.CHAT), false,
                ResolutionHint.NONE,
            ) {
                // lastIndex takes the last segment for both accepted lengths. For "myAds/123" it
                // reads index 0, and for "myAds/5/123" it reads index 1, giving adId 123. This
                // entry shares the `myAds` host with the service entries below, but it is
                // reachable only from CHAT.
                AdvertDetail(advertId = intAt(segments.lastIndex))
            },
        )

        // ── Backend-notification service channel ──────────────────────────────────────
        service("myAds", min = 2, max = 2, hint = ResolutionHint.VERIFY_OWNERSHIP) {
            MyAdStats(userId = intAt(0), adId = intAt(1))
        }
        // With one segment, that segment is the advert id and userId is null.
        service("myAds", min = 1, max = 1) { MyAdStats(userId = null, adId = intAt(0)) }
        service("history_ad", min = 2, max = 2, hint = ResolutionHint.VERIFY_OWNERSHIP) {
            HistoryAd(userId = intAt(0), adId = intAt(1))
        }
        // A single segment is read as the advert id here, with userId null. In `favorite_search_ad` a
        // single segment is read as the search id instead.
        service("history_ad", min = 1, max = 1) { HistoryAd(userId = null, adId = intAt(0)) }
        service("favsearches", min = 2, max = 2, authRequired = true, hint = ResolutionHint.VERIFY_OWNERSHIP) {
            SavedSearchResults(userId = intAt(0), searchId = intAt(1))
        }
        // The default range 0..Int.MAX_VALUE also covers the two-segment form declared above.
        service("favsearches", authRequired = true) { SavedSearchList }
        service("favorite_search_ad", min = 2, max = 2) {
            SavedSearchAd(searchId = intAt(0), adId = intAt(1))
        }
        // A single segment is read as the search id, and adId stays null.
        service("favorite_search_ad", min = 1, max = 1) { SavedSearchAd(searchId = intAt(0), adId = null) }

        // ── Marketing-push twins of service hosts ─────────────────────────────────────
        pushReemit("favsearches", min = 2, max = 2, hint = ResolutionHint.WARM_ADVERT_CACHE) {
            SearchResultFallback(searchId = segments[0], advertId = segments[1])
        }
        // Exactly one segment, which is taken as the search id. advertId stays null.
        pushReemit("favorite_search_ad", min = 1, max = 1) {
            SearchResultFallback(searchId = segments[0], advertId = null)
        }
    }

    /** The host of the deep link behind [type]; fails when that link has none. */
    private fun hostOf(type: PushTargetTypes): String =
        checkNotNull(DeepLinkUri.parse(type.value)?.host) {
            "PushTargetTypes.${type.name} = '${type.value}' has no host"
        }

    /** Exact match on one canonical string, on all public channels. */
    private fun MutableList<DeepLinkEntry>.strict(
        canonical: String,
        auth: Boolean,
        build: DeepLinkUri.() -> DeepLinkDestination,
    ) = add(
        DeepLinkEntry(
            DeepLinkPattern.Exact(canonical), DeepLinkScope.PUBLIC, PUBLIC_CHANNELS, auth,
            ResolutionHint.NONE, build,
        ),
    )

    /** Host-rooted public entry with a declared segment range. */
    private fun MutableList<DeepLinkEntry>.host(
        host: String,
        min: Int = 0,
        max: Int = Int.MAX_VALUE,
        auth: Boolean,
        hint: ResolutionHint = ResolutionHint.NONE,
        build: DeepLinkUri.() -> DeepLinkDestination,
    ) = add(
        DeepLinkEntry(
            DeepLinkPattern.Host(host, min, max), DeepLinkScope.PUBLIC, PUBLIC_CHANNELS, auth,
            hint, build,
        ),
    )

    /** Host-rooted public entry that accepts any tail. */
    private fun MutableList<DeepLinkEntry>.hostRest(
        host: String,
        auth: Boolean,
        channels: Set<DeepLinkChannel> = PUBLIC_NON_STORIES,
        build: DeepLinkUri.() -> DeepLinkDestination,
    ) = add(
        DeepLinkEntry(DeepLinkPattern.HostRest(host), DeepLinkScope.PUBLIC, channels, auth, ResolutionHint.NONE, build),
    )

    /** Service-scoped host entry, reachable only from backend notifications. */
    private fun MutableList<DeepLinkEntry>.service(
        host: String,
        min: Int = 0,
        max: Int = Int.MAX_VALUE,
        authRequired: Boolean = false,
        hint: ResolutionHint = ResolutionHint.NONE,
        build: DeepLinkUri.() -> DeepLinkDestination,
    ) = add(
        DeepLinkEntry(
            DeepLinkPattern.Host(host, min, max), DeepLinkScope.SERVICE, SERVICE_CHANNELS,
            authRequired, hint, build,
        ),
    )

    /** Public host entry reachable only from marketing pushes, without auth. */
    private fun MutableList<DeepLinkEntry>.pushReemit(
        host: String,
        min: Int,
        max: Int,
        hint: ResolutionHint = ResolutionHint.NONE,
        build: DeepLinkUri.() -> DeepLinkDestination,
    ) = add(
        DeepLinkEntry(
            DeepLinkPattern.Host(host, min, max), DeepLinkScope.PUBLIC,
            setOf(DeepLinkChannel.MARKETING_PUSH), requiresAuth = false, hint, build,
        ),
    )

}

/**
 * The segment at [index] parsed as an Int, or `-1` when the segment is missing or not a number.
 */
fun DeepLinkUri.intAt(index: Int): Int = segments.getOrNull(index)?.trim()?.toIntOrNull() ?: -1
