// Stand-in for the app's backend (see BackendServer.kt): the home feed (MainScreenApiService), locations,
// notification settings and sales stats of StaticVersionApiService, and the empty new-building lists.
package backend

object ApiHome {
    fun register(r: Router, s: () -> Store) {
        r.get("/api/v2/apps/adverts/index") { q ->
            val st = s(); val counts = st.counts()
            val rubrics = st.children(null).map { st.categoryLiteJson(it, q.origin, counts) }
            val total = st.visibleAds().size
            ok(o("adverts_count" to total.toString(), "adverts_count_label" to "$total adverts",
                // The feed's first recommendations page comes from index/recommendation (HomePageUseCase.firstLoad).
                "items" to listOf(o("type" to "rubric_view", "rubrics" to rubrics)) + Galleries.homeItems(st, q)))
        }
        r.get("/api/v2/apps/adverts/index/recommendation") { q -> ok(recommendations(s(), q, "Fresh adverts", false)) }
        r.get("/api/v2/apps/users/recommendation") { q -> ok(recommendations(s(), q, "Recommended for you", true)) }
        // MainScreenInfoRemote (the older index): the count, the newest adverts and the top categories.
        r.get("/api/items/index") { q ->
            val st = s(); val counts = st.counts(); val fav = st.favoritesOf(st.owner(q))
            ok(o("adverts_count" to st.visibleAds().size, "adverts" to st.visibleAds().sortedByDescending { it.raised }.take(20).map { st.liteJson(it, q.origin, fav) },
                "rubrics" to st.children(null).map { st.categoryLiteJson(it, q.origin, counts) }))
        }

        // --- locations: cities (level 0) and their districts (level 1), zero-based as the app reads them ---
        r.get("/api/v2/locations") { q -> ok(locations(s(), q.q("parent_id")?.toIntOrNull(), null)) }
        r.get("/api/v2/locations/post/{}") { q -> ok(locations(s(), q.q("parent_id")?.toIntOrNull(), null)) }
        r.get("/api/v2/locations/suggests-for-filtering") { q -> ok(locations(s(), null, q.q("q").orEmpty())) }
        r.get("/api/v2/locations/suggests-for-post-ad") { q -> ok(locations(s(), null, q.q("q").orEmpty())) }
        r.get("/api/v2/locations/{}") { q -> ok(locations(s(), null, "").firstOrNull { it["id"] == q.id().toLong() } ?: throw HttpError(404, "Not found")) }

        // Notification settings as bdui items: the push and e-mail switches, then one topic per subject with its channels.
        // A PATCH {id, channel_type, group, enabled} turns a global channel or a topic's channel on or off.
        r.get("/api/v2/apps/notifications/settings") { q -> val st = s(); ok(notificationItems(st.requireUser(q))) }
        r.patch("/api/v2/apps/notifications/settings") { q ->
            val u = s().requireUser(q)
            val channel = q.obj["channel_type"]?.asString.orEmpty()
            val key = if (q.obj["group"]?.asString == "topic_item") "${q.obj["id"]?.asString}:$channel" else "global:$channel"
            if (q.obj["enabled"]?.asBoolean == false) u.notificationsOff += key else u.notificationsOff -= key
            ok(notificationItems(u))
        }
        // IncomeRemote: what the user's adverts closed as sold (closure reason 1) brought in.
        r.get("/api/v2/apps/users/sales-stats") { q ->
            val st = s(); val u = st.requireUser(q); val mine = st.ads.values.filter { it.userId == u.id }
            val sold = mine.filter { it.deleteReason == 1 }
            val profit = sold.mapNotNull { it.price.toBigDecimalOrNull() }.fold(java.math.BigDecimal.ZERO, java.math.BigDecimal::add)
            ok(o("title" to "Sold through the site", "profit" to "${profit.toPlainString()} LCU", "profit_description" to "${sold.size} adverts sold",
                "info" to listOf(o("icon" to null, "text" to "${mine.count { it.status == Store.ACTIVE }} active adverts"),
                    o("icon" to null, "text" to "${mine.sumOf { it.views }} views"))))
        }
    }

    /** One page of adverts, newest first; personal ones put the categories of the viewer's favourites first. */
    private fun recommendations(st: Store, q: Req, title: String, personal: Boolean): MutableMap<String, Any?> {
        val fav = st.favoritesOf(st.owner(q))
        var ads = st.visibleAds().sortedByDescending { it.raised }
        if (personal) {
            val liked = fav.mapNotNull { st.ads[it]?.rubric }.toSet()
            ads = ads.filter { it.id !in fav }.sortedByDescending { it.rubric in liked }
        }
        val (items, next) = paged(ads, q, 20)
        return o("title" to title, "count" to ads.size, "next_page" to next, "adverts" to items.map { st.liteJson(it, q.origin, fav) })
    }

    private fun locations(st: Store, parent: Int?, query: String?): List<Map<String, Any?>> {
        val all = st.cities.flatMap { c ->
            listOf(o("id" to c.id.toLong(), "name" to c.name, "slug" to c.slug, "parent_id" to null, "is_final" to c.districts.isEmpty(), "level" to 0,
                "display_name" to c.name, "coordinates" to o("latitude" to c.lat, "longitude" to c.lng, "zoom" to 11.0))) +
                c.districts.map { d ->
                    o("id" to d.id.toLong(), "name" to d.name, "slug" to d.slug, "parent_id" to c.id.toLong(), "is_final" to true, "level" to 1,
                        "display_name" to "${d.name}, ${c.name}", "coordinates" to o("latitude" to d.lat, "longitude" to d.lng, "zoom" to 14.0))
                }
        }
        return if (query != null) all.filter { (it["display_name"] as String).contains(query, ignoreCase = true) }
        else all.filter { it["parent_id"] == parent?.toLong() }
    }

    private fun notificationItems(u: User): List<Map<String, Any?>> {
        val channels = listOf("push" to "Push notifications", "email" to "E-mail")
        return channels.map { (type, name) -> o("view_type" to "global_notification_item", "notification_type" to type, "title" to name, "enable" to ("global:$type" !in u.notificationsOff)) } +
            listOf("1" to "New messages", "2" to "Saved searches", "3" to "Price changes").map { (id, title) ->
                o("view_type" to "topic_item", "topic_id" to id, "topic_key" to title.lowercase().replace(' ', '_'), "title" to title, "subtitle" to "", "description" to "",
                    "channels" to channels.map { (type, name) -> o("notification_type" to type, "name" to name, "enable" to ("$id:$type" !in u.notificationsOff)) })
            }
    }
}
