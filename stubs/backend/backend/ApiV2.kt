// Stand-in for the app's backend (see BackendServer.kt): the v2 endpoints — advert details (blocks), the seller
// cabinet's own-adverts list and bulk hide/delete/undo, the seller card, reviews (review flow, deal dialog,
// request sheet, profile reviews, advert reviews) and the post-ad form publishing.
package backend

import com.google.gson.JsonObject
import java.util.Date

/** A buyer's contact with a seller's advert (phone shown); it becomes a review the buyer can leave. */
class Lead(val id: Int, val buyerId: Int, val advertId: Int, val created: Date)

object ApiV2 {
    private val statusKeys = mapOf(Store.ACTIVE to "active", Store.MODERATING to "moderation", Store.REJECTED to "rejected",
        Store.HIDDEN to "hidden", Store.EXPIRED to "expired", Store.DELETED to "deleted", Store.DRAFT to "draft")

    fun register(r: Router, s: () -> Store) {
        // --- advert details ---
        r.get("/api/v2/apps/adverts/{}") { q -> val st = s(); ok(details(st, st.liveAd(q), q)) }
        r.get("/api/v2/apps/adverts/{}/lead-review") { q ->
            val st = s(); val u = st.userByToken(q.token)
            val lead = u?.let { user -> st.leads.lastOrNull { it.buyerId == user.id && it.advertId == q.id() && st.reviews.none { rv -> rv.id == it.id } } }
            ok(o("lead_id" to lead?.id))
        }
        r.get("/api/v2/spa/cv/driving-license-categories") { _ ->
            ok(o("enabled" to true, "categories" to listOf("A", "B", "C", "D").map { o("key" to it, "label" to it) }))
        }
        r.get("/api/v2/apps/adverts/{}/promo-plan") { q -> val st = s(); st.ownAd(q); ok(o("advert_id" to q.id(), "plans" to emptyList<Any>(), "items" to emptyList<Any>())) }

        // --- seller cabinet ---
        r.get("/api/v2/sellers/my-ads") { q ->
            val st = s(); val u = st.requireUser(q)
            val statuses = q.q("status")?.split(',')?.toSet()
            val keyword = q.q("keyword")?.lowercase()
            val categories = q.q("category")?.split(',')?.mapNotNull { it.toIntOrNull() }?.flatMap { st.subtree(it) }?.toSet()
            var mine = st.ads.values.filter { it.userId == u.id && it.status != Store.DELETED }
                .filter { statuses == null || statusKeys[it.status] in statuses }
                .filter { keyword == null || it.title.lowercase().contains(keyword) }
                .filter { categories == null || it.rubric in categories }
            mine = when (q.q("sort")) {
                "price_asc" -> mine.sortedBy { it.price.toBigDecimalOrNull() }
                "price_desc" -> mine.sortedByDescending { it.price.toBigDecimalOrNull() }
                "oldest" -> mine.sortedBy { it.created }
                else -> mine.sortedByDescending { it.created }
            }
            val (items, next) = paged(mine, q, 20)
            ok(o("count" to mine.size, "next" to next, "results" to items.map { ad ->
                o("id" to ad.id.toLong(), "title" to ad.title, "price" to "${ad.price} ${st.currencyCode(ad.currencyId)}",
                    "price_raw" to ad.price.toDoubleOrNull(), "currency" to st.currencyCode(ad.currencyId),
                    "image_url" to ad.images.firstOrNull()?.let { st.imageUrl(q.origin, it) }, "status" to statusKeys[ad.status],
                    "meta_line" to "${st.category(ad.rubric)?.name} · ${ad.views} views", "promotion" to null, "is_selectable" to true)
            }, "config" to o("undo_timeout_seconds" to 5)))
        }
        r.post("/api/v2/sellers/my-ads/bulk/hide") { q -> bulk(s(), q, Store.HIDDEN) }
        r.post("/api/v2/sellers/my-ads/bulk/delete") { q -> bulk(s(), q, Store.DELETED) }
        r.post("/api/v2/sellers/my-ads/bulk/undo") { q ->
            val st = s(); val u = st.requireUser(q)
            val restored = st.undo.remove(q.obj["undo_token"]?.asString.orEmpty()).orEmpty()
                .mapNotNull { (id, status) -> st.ads[id]?.takeIf { it.userId == u.id }?.also { it.status = status } }
            ok(o("success" to restored.isNotEmpty(), "restored_count" to restored.size))
        }
        r.get("/api/v2/sellers/promotion") { q -> s().requireUser(q); ok(o("blocks" to emptyList<Any>())) }

        // --- seller card ---
        r.get("/api/v2/apps/users/{}/profile") { q ->
            val st = s(); val seller = st.users[q.id()] ?: throw HttpError(404, "Not found")
            val ads = st.search(q.query + ("user" to seller.id.toString()))
            val (items, next) = paged(ads, q, 20)
            val rated = st.reviews.filter { it.sellerId == seller.id }
            ok(o("seller" to o("id" to seller.id, "name" to seller.name.ifEmpty { "User ${seller.id}" }, "avatar" to seller.logo?.let { st.imageUrl(q.origin, it) },
                "since_label" to "On the site since ${st.day(seller.joined)}", "rating" to rated.map { it.rating }.average().takeIf { !it.isNaN() },
                "review_count" to rated.size, "share_link" to "${q.origin}/user/${seller.id}/"),
                "tabs" to listOf(o("type" to "items", "title" to "Adverts")),
                "seller_items" to o("count" to ads.size, "next" to next, "results" to items.map { ad ->
                    o("id" to ad.id, "title" to ad.title, "price" to ad.price, "image_url" to ad.images.firstOrNull()?.let { st.imageUrl(q.origin, it) })
                })))
        }
        for (method in listOf("POST", "DELETE")) r.on(method, "/api/v2/spa/users/favorite-searches/{s}") { q ->
            val st = s(); val path = q.q("path").orEmpty(); val owner = st.owner(q)
            val existing = st.savedSearches.firstOrNull { it.owner == owner && it.friendlyUrl == path }
            when (q.groups[0]) {
                "save" -> if (existing == null) st.savedSearches += SavedSearch(st.nextId(), owner, path.substringAfter('?', ""), path, seen = emptySet())
                "delete" -> existing?.let { st.savedSearches.remove(it) }
            }
            val now = st.savedSearches.firstOrNull { it.owner == owner && it.friendlyUrl == path }
            if (q.groups[0] == "get" && now == null) throw HttpError(404, "Not saved")
            ok(o("id" to now?.id, "path" to path, "saved" to (now != null)))
        }

        // --- reviews ---
        r.get("/api/v2/apps/review/{}") { q -> val st = s(); st.requireUser(q); ok(reviewConfig(st, st.ads[q.id()] ?: throw HttpError(404, "Not found"), q)) }
        r.post("/api/v2/apps/review/{}") { q ->
            val st = s(); val u = st.requireUser(q); val ad = st.ads[q.id()] ?: throw HttpError(404, "Not found")
            val b = q.obj
            val leadId = b["lead_id"]?.asInt ?: st.leads.lastOrNull { it.buyerId == u.id && it.advertId == ad.id }?.id ?: st.nextId()
            st.reviews.removeIf { it.id == leadId }
            st.reviews += Review(leadId, u.id, ad.userId, ad.id, b["rating"]?.takeIf { !it.isJsonNull }?.asInt ?: 0,
                b["comment"]?.takeIf { !it.isJsonNull }?.asString.orEmpty(), Date(), occurred = b["occurred"]?.asString ?: "yes",
                reasons = b.getAsJsonArray("reasons")?.map { it.asString }.orEmpty())
            ok(o("occurred" to (b["occurred"]?.asString ?: "yes"), "advert_id" to ad.id))
        }
        r.get("/api/v2/apps/deal-dialog/{}") { q ->
            val st = s(); st.requireUser(q); val ad = st.ads[q.id()] ?: throw HttpError(404, "Not found")
            ok(o("advert" to reviewAdvert(st, ad, q), "dialog" to o("title" to "Did the deal take place?", "subtitle" to ad.title,
                "cta_yes" to "Yes", "cta_no" to "No", "cta_dismiss" to "Later")))
        }
        r.post("/api/v2/apps/deal-dialog/{}") { q ->
            val st = s(); val u = st.requireUser(q); val occurred = q.obj["occurred"]?.asString ?: "no"
            if (occurred != "yes") st.leads.removeIf { it.buyerId == u.id && it.advertId == q.id() }
            ok(o("adver_id" to q.id(), "action" to if (occurred == "yes") "review" else "close"))
        }
        r.get("/api/v2/apps/adverts/chat-info/{}") { q ->
            val st = s(); val ad = st.ads[q.id()] ?: throw HttpError(404, "Not found")
            val u = st.userByToken(q.token)
            val lead = u?.let { user -> st.leads.lastOrNull { it.buyerId == user.id && it.advertId == ad.id && st.reviews.none { rv -> rv.id == it.id } } }
            ok(o("advert" to o("ad_id" to ad.id.toString(), "owner" to (st.users[ad.userId]?.name ?: ""), "subtitle" to ad.title,
                "avatar" to ad.images.firstOrNull()?.let { st.imageUrl(q.origin, it) }),
                "deal_dialog" to lead?.let { o("title" to "Did the deal take place?", "subtitle" to ad.title, "cta_yes" to "Yes", "cta_no" to "No",
                    "last_contact" to st.iso(it.created), "lead_id" to it.id.toString()) },
                "deal_dialog_repeated" to null))
        }
        r.get("/api/v2/apps/reviews/request-sheet") { q ->
            val st = s(); val u = st.userByToken(q.token) ?: return@get noContent()
            val lead = st.pendingLeads(u).lastOrNull() ?: return@get noContent()
            val ad = st.ads[lead.advertId] ?: return@get noContent()
            ok(o("lead_id" to lead.id, "places" to listOf("home", "category_listing"), "listing_exclude_rubric_ids" to emptyList<Int>(),
                "advert" to reviewAdvert(st, ad, q), "ui_texts" to o("title" to "How was the deal?", "subtitle" to ad.title), "promo" to null))
        }
        r.get("/api/v2/apps/profile/reviews") { q ->
            val st = s(); val u = st.requireUser(q)
            val pending = st.pendingLeads(u).map { leadItem(st, it, null, q) }
            val done = st.reviews.filter { it.authorId == u.id }.map { rv -> leadItem(st, Lead(rv.id, u.id, rv.advertId ?: 0, rv.created), rv, q) }
            ok(o("ui_texts" to o("toolbar_title" to "My reviews", "empty_pending_title" to "Nothing to rate", "empty_completed_title" to "No reviews yet"),
                "tabs" to listOf(o("title" to "To rate", "type" to "pending"), o("title" to "Rated", "type" to "completed")),
                "pending" to o("count" to pending.size, "next" to null, "results" to pending),
                "completed" to o("count" to done.size, "next" to null, "results" to done)))
        }
        r.get("/api/v2/apps/profile/reviews/page") { q ->
            val st = s(); val u = st.requireUser(q)
            val all = if (q.q("tab") == "completed") st.reviews.filter { it.authorId == u.id }.map { rv -> leadItem(st, Lead(rv.id, u.id, rv.advertId ?: 0, rv.created), rv, q) }
            else st.pendingLeads(u).map { leadItem(st, it, null, q) }
            val (items, next) = paged(all, q)
            ok(o("page" to (q.qInt("page") ?: 1), "next" to next, "results" to items))
        }
        r.get("/api/v2/apps/profile/reviews/counter") { q ->
            val st = s(); val u = st.userByToken(q.token)
            ok(o("pending_count" to (u?.let { st.pendingLeads(it).size } ?: 0), "completed_count" to (u?.let { user -> st.reviews.count { it.authorId == user.id } } ?: 0)))
        }
        // AdvertReviewsApi (its interface is not in the tree): the seller's reviews shown on an advert, and the seller's reply.
        r.get("/api/v2/apps/adverts/{}/reviews") { q ->
            val st = s(); val ad = st.ads[q.id()] ?: throw HttpError(404, "Not found")
            val list = st.reviews.filter { it.sellerId == ad.userId }.sortedByDescending { it.created }
            val (items, next) = paged(list, q)
            val average = list.filter { it.rating > 0 }.map { it.rating }.average().takeIf { !it.isNaN() }
            ok(o("count" to list.size, "next" to next,
                "reviews_summary" to o("average_rating" to average, "total_reviews_label" to "${list.size} reviews", "rating_description" to "Seller rating"),
                "results" to items.map { rv ->
                    o("id" to rv.id, "author_name" to (st.users[rv.authorId]?.name ?: ""), "date_label" to st.day(rv.created), "rating" to rv.rating.takeIf { it > 0 },
                        "deal_occurred" to (rv.occurred == "yes"), "deal_label" to if (rv.occurred == "yes") "Deal took place" else "No deal",
                        "tags" to rv.reasons, "comment" to rv.comment.ifEmpty { null },
                        "seller_reply" to rv.reaction?.let { o("status" to "published", "text" to it, "title" to "Seller's reply", "date_label" to st.day(rv.created)) })
                }))
        }
        r.post("/api/v2/apps/reviews/{}/reaction") { q ->
            val st = s(); val u = st.requireUser(q); val rv = st.reviews.firstOrNull { it.id == q.id() && it.sellerId == u.id } ?: throw HttpError(404, "Not found")
            rv.reaction = q.obj["text"]?.asString
            ok(o("review_id" to rv.id, "type" to q.obj["type"]?.asString, "text" to rv.reaction.orEmpty()))
        }

        // --- post-ad form (PostAdApiV2Service): steps "category" and "details"; validation keeps the values in the draft,
        // publishing creates the advert from the draft and the last values ---
        r.post("/api/v2/apps/ads/ad-form") { q ->
            val st = s(); st.requireUser(q)
            val draftId = q.q("draft_id") ?: "draft-${st.nextId()}"
            val draft = st.drafts.getOrPut(draftId) { JsonObject() }
            val step = q.q("step") ?: if (draft.has("rubric")) "details" else "category"
            ok(formStep(st, draftId, step, draft))
        }
        r.post("/api/v2/apps/ads/ad-form/validation") { q ->
            val st = s(); st.requireUser(q)
            val draftId = q.obj["draft_id"]?.takeIf { !it.isJsonNull }?.asString ?: "draft-${st.nextId()}"
            val draft = st.drafts.getOrPut(draftId) { JsonObject() }
            q.obj.getAsJsonObject("params")?.entrySet()?.forEach { (k, v) -> draft.add(k, v) }
            val step = q.obj["step"]?.takeIf { !it.isJsonNull }?.asString ?: "category"
            val errors = formErrors(st, draft, step)
            val next = if (step == "category") "details" else "publish"
            ok(o("status" to if (errors.isEmpty()) "ok" else "error", "next_step" to next, "draft_id" to draftId,
                "next_step_type" to if (next == "publish") "final" else "form", "errors" to errors.takeIf { it.isNotEmpty() }))
        }
        r.post("/api/v2/apps/ads/ad-form/publish") { q ->
            val st = s(); val u = st.requireUser(q)
            val draftId = q.obj["draft_id"]?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            val values = (st.drafts.remove(draftId) ?: JsonObject()).also { d -> q.obj.getAsJsonObject("params")?.entrySet()?.forEach { (k, v) -> d.add(k, v) } }
            val errors = formErrors(st, values, "details")
            if (errors.isNotEmpty()) return@post Res(400, o("advert_id" to null, "errors" to errors))
            val ad = st.createAd(u, values)
            ok(o("advert_id" to ad.id.toLong(), "errors" to null))
        }
    }

    private fun formStep(st: Store, draftId: String, step: String, draft: JsonObject): Map<String, Any?> {
        fun value(k: String) = draft[k]?.takeIf { it.isJsonPrimitive }?.asString
        val blocks = if (step == "category") listOf(
            o("view_type" to "title", "text" to "Choose a category"),
            o("view_type" to "item_radio", "key" to "rubric", "value_key" to "rubric", "value" to value("rubric"), "required" to true,
                "values" to st.categories.filter { st.children(it.id).isEmpty() }.map { c -> o("id" to c.id.toString(), "value" to c.id.toString(), "title" to st.path(c.id).joinToString(" / ") { it.name }) }),
        ) else listOf(
            o("view_type" to "title", "text" to "About the item"),
            o("view_type" to "text_input", "key" to "title", "value_key" to "title", "value" to value("title"), "required" to true, "placeholder" to "Title", "formatter" to o()),
            o("view_type" to "text_area", "key" to "description", "value_key" to "description", "value" to value("description"), "required" to false, "placeholder" to "Description"),
            o("view_type" to "number_input", "key" to "price", "value_key" to "price", "value" to value("price"), "required" to true, "placeholder" to "Price", "formatter" to o()),
            o("view_type" to "item_picker", "key" to "city", "value_key" to "city", "value" to value("city"), "required" to false,
                "values" to st.cities.map { c -> o("id" to c.id.toString(), "value" to c.id.toString(), "title" to c.name) }),
        ) + st.category(value("rubric")?.toIntOrNull())?.attrs.orEmpty().map { a ->
            if (a.choices.isEmpty()) o("view_type" to "number_input", "key" to "attrs.${a.slug}", "value_key" to a.slug, "placeholder" to a.name, "required" to false, "formatter" to o())
            else o("view_type" to "item_picker", "key" to "attrs.${a.slug}", "value_key" to a.slug, "placeholder" to a.name, "required" to false,
                "values" to a.choices.map { c -> o("id" to c, "value" to c, "title" to c) })
        }
        return o("step" to step, "totalSteps" to 2, "step_type" to if (step == "category") "form" else "final", "draft_id" to draftId,
            "bottom_control" to emptyList<Any>(), "action_bar" to o("title" to "New advert"), "blocks" to blocks, "flow" to null, "analytics" to null)
    }

    private fun formErrors(st: Store, values: JsonObject, step: String): List<Map<String, Any?>> {
        fun value(k: String) = values[k]?.takeIf { it.isJsonPrimitive }?.asString
        val errors = mutableListOf<Map<String, Any?>>()
        if (st.category(value("rubric")?.toIntOrNull()) == null) errors += o("key" to "rubric", "field" to "rubric", "message" to "Choose a category")
        if (step != "category" && value("title").isNullOrBlank()) errors += o("key" to "title", "field" to "title", "message" to "Enter a title")
        return errors
    }

    private fun bulk(st: Store, q: Req, status: Int): Res {
        val u = st.requireUser(q)
        val ads = q.obj.getAsJsonArray("ad_ids")?.mapNotNull { st.ads[it.asInt] }.orEmpty().filter { it.userId == u.id }
        val token = "undo-${st.nextId()}"
        st.undo[token] = ads.map { it.id to it.status }
        ads.forEach { it.status = status }
        return ok(o("success" to true, "affected_count" to ads.size, "undo_token" to token))
    }

    /** The advert page as blocks (the keys of RemoteAdvertDetailResponse and the KMP AdvertDetailResponseDto). */
    private fun details(st: Store, ad: Ad, q: Req): Map<String, Any?> {
        val seller = st.users[ad.userId]
        val signedIn = st.userByToken(q.token) != null
        val channels = listOf(o("type" to "call", "title" to "Call"), o("type" to "chat", "title" to "Write"))
        val contact = o("contact_label" to "Contact the seller", "channels" to channels)
        val cat = st.category(ad.rubric)
        val features = cat?.attrs.orEmpty().mapNotNull { a -> st.run { ad.attr(a.slug) }?.let { o("label" to a.name, "value" to listOfNotNull(it, a.unit).joinToString(" ")) } }
        val coords = st.coords(ad)
        val favorites = st.favorites.values.count { ad.id in it }
        val header = o("view_type" to (if (st.root(ad.rubric)?.isJob == true) "advert_jobs_header" else "advert_header"),
            "gallery" to ad.images.map { id -> val url = st.imageUrl(q.origin, id); o("type" to "image", "id" to id.toString(), "src" to o("preview" to url, "original" to url)) },
            "stats" to o("favorites_count" to favorites, "views" to ad.views, "published" to st.iso(ad.raised)),
            "price" to o("price" to "${ad.price} ${st.currencyCode(ad.currencyId)}", "price_amount" to ad.price, "extras" to listOfNotNull(ad.priceDescription.ifEmpty { null })),
            "description" to o("text" to ad.title, "max_lines" to 2), "title" to ad.title)
        return o(
            "ad_id" to ad.id.toString(), "rubric_id" to ad.rubric.toString(), "share_url" to "${q.origin}/adv/${ad.id}_${st.slug(ad)}/",
            "permissions" to ApiItems.permissions(signedIn).filterKeys { it in setOf("phone", "whatsapp", "email", "cv_form", "chat", "delivery") },
            "bottom_bar" to o("contact" to contact), "action_bar" to o("title" to ad.title, "menu" to listOf("share", "complain")),
            "driving_license_enabled" to false, "in_top" to ad.inTop, "in_premium" to ad.inPremium,
            "blocks" to listOfNotNull(
                header,
                features.takeIf { it.isNotEmpty() }?.let { o("view_type" to "advert_features", "items" to it, "collapsed_limit" to 6) },
                o("view_type" to "advert_description", "title" to "Description", "text" to ad.description, "translations" to emptyList<Any>(), "collapsed_limit" to 8),
                coords?.let { o("view_type" to "advert_location", "title" to st.city(ad.city)?.name, "description" to st.city(ad.city)?.districts?.filter { d -> d.id in ad.districts }?.joinToString { d -> d.name },
                    "location" to o("lat" to it["latitude"], "lng" to it["longitude"], "approximate" to (ad.lat == null), "zoom" to 12.0)) },
                o("view_type" to "advert_category", "title" to cat?.name, "description" to st.path(ad.rubric).joinToString(" / ") { it.name }, "url" to "/${st.path(ad.rubric).joinToString("/") { it.slug }}/"),
                seller?.let { u -> o("view_type" to "advert_seller", "name" to u.name.ifEmpty { "User ${u.id}" }, "author_id" to u.id.toString(),
                    "member_since_label" to "On the site since ${st.day(u.joined)}", "active_ads_count" to st.ads.values.count { it.userId == u.id && it.status == Store.ACTIVE }.toString(),
                    "logo" to o("url" to u.logo?.let { st.imageUrl(q.origin, it) }, "brand_color" to null), "badges" to emptyList<String>(),
                    "advert_number" to "No. ${ad.id}", "send_complain" to "Complain", "is_online" to false, "contact" to contact) },
            ),
        )
    }

    private fun reviewAdvert(st: Store, ad: Ad, q: Req) = o("ad_id" to ad.id, "owner" to (st.users[ad.userId]?.name ?: ""), "subtitle" to ad.title,
        "title" to ad.title, "last_contact" to null, "avatar" to ad.images.firstOrNull()?.let { st.imageUrl(q.origin, it) })

    private fun reviewConfig(st: Store, ad: Ad, q: Req): Map<String, Any?> {
        val rating = o("view_type" to "rating", "rating_block" to o("title" to "Rate the seller", "subtitle" to ad.title, "required" to true,
            "scale" to o("min" to 1, "max" to 5), "labels" to listOf(1, 2, 3, 4, 5)), "reasons_block" to null, "comment_block" to null)
        val comment = o("view_type" to "comment", "rating_block" to null, "reasons_block" to null,
            "comment_block" to o("title" to "Comment", "subtitle" to "Optional", "placeholder" to "Tell others about the deal"))
        val reasons = o("view_type" to "reasons", "rating_block" to null, "comment_block" to null, "reasons_block" to listOf(o("id" to "why",
            "title" to "What went wrong?", "subtitle" to "", "ratings" to listOf(1, 2, 3), "options" to listOf(
                o("id" to "no_show", "label" to "Seller did not come"), o("id" to "not_as_described", "label" to "Not as described")))))
        return o("advert" to reviewAdvert(st, ad, q), "success" to o("title" to "Thank you!", "subtitle" to "Your review is sent", "cta_close" to "Close"),
            "negative_flow" to listOf(reasons, comment), "positive_flow" to listOf(rating, comment), "promo" to null)
    }

    private fun leadItem(st: Store, lead: Lead, rv: Review?, q: Req): Map<String, Any?> {
        val ad = st.ads[lead.advertId]
        return o("lead_id" to lead.id, "ad_id" to lead.advertId, "ad_title" to (ad?.title ?: ""), "ad_image_url" to ad?.images?.firstOrNull()?.let { st.imageUrl(q.origin, it) },
            "executor_name" to (ad?.let { st.users[it.userId]?.name } ?: ""), "date_label" to st.day(lead.created),
            "channel" to o("type" to "call", "title" to "Call"), "deal_occurred" to rv?.let { it.occurred == "yes" },
            "publish_status" to rv?.let { "published" }, "rating" to rv?.rating, "tags" to rv?.reasons.orEmpty(), "comment" to rv?.comment,
            "seller_reply" to rv?.reaction?.let { o("title" to "Seller's reply", "text" to it, "date_label" to st.day(rv.created)) })
    }
}

fun Store.pendingLeads(u: User): List<Lead> = leads.filter { l -> l.buyerId == u.id && reviews.none { it.id == l.id } }
