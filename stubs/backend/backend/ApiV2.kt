// Stand-in for the app's backend (see BackendServer.kt): the v2 endpoints — advert details (blocks), the seller
// cabinet's own-adverts list, bulk hide/delete/undo and wallet promotion, the seller card, reviews (review flow,
// deal dialog, request sheet, profile reviews, advert reviews) and the post-ad form (bdui steps to publishing).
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
        // PromoPlanApi: the paid services (tiers by their payment slug, with the tariffs PaymentApiService sells) the
        // owner's advert does not have yet, the wallet, and free posting; paying goes through PaymentApiService.orderSlug.
        r.get("/api/v2/apps/adverts/{}/promo-plan") { q ->
            val st = s(); val ad = st.ownAd(q); val u = st.users[ad.userId]!!
            fun tariffs(slug: String) = ApiPayments.tariffList(slug).map { t -> val price = (t["price"] as String).toDouble()
                o("id" to t["id"], "days" to t["days"], "days_str" to t["days_str"], "base_price" to price, "to_pay" to price,
                    "is_default" to t["is_default"], "to_pay_str" to t["price_str"], "base_price_str" to t["price_str"]) }
            val tiers = listOf(Triple("top", "Top", ad.inTop), Triple("premium_top", "Premium", ad.inPremium)).filter { !it.third }.mapIndexed { i, (slug, title, _) ->
                o("slug" to slug, "title" to title, "subtitle" to if (slug == "top") "More views in the listing" else "Top place and highlight",
                    "highlights" to listOf(o("icon" to "views", "label" to if (slug == "top") "Up to 3x views" else "Up to 7x views")),
                    "bullets" to listOf(o("label" to "Raised to the top of the listing", "state" to "included"),
                        o("label" to "Highlighted in colour", "state" to if (slug == "premium_top") "included" else "excluded")),
                    "is_default" to (i == 0), "tariffs" to tariffs(slug))
            }
            ok(o("advert" to o("id" to ad.id.toLong(), "title" to ad.title, "price_text" to "${ad.price} ${st.currencyCode(ad.currencyId)}",
                    "image_url" to ad.images.firstOrNull()?.let { st.imageUrl(q.origin, it) }),
                "placement_info" to null, "tiers" to tiers, "wallet" to o("balance" to u.balance, "currency" to "LCU", "balance_str" to "${u.balance.toInt()} LCU"),
                "posting" to o("is_paid" to false, "bullets" to emptyList<Any>(), "tariffs" to emptyList<Any>(), "publish_button_label" to "Publish for free"),
                "listing_score" to null, "experiment_arm" to null,
                "ui_texts" to o("screen_title" to "Promote your advert", "pay_button_prefix" to "Pay", "posting_title_paid" to "Publish"),
                "free_exit" to o("label" to "Continue without promotion")))
        }

        // --- seller cabinet (SellerCabinetApi; its Ktorfit impl calls api/v2/sellers/… and api/v1.6/items/…): own adverts with
        // status/category/location/promotion/keyword/price filters and sorting ---
        r.get("/api/v2/sellers/my-ads") { q ->
            val st = s(); val u = st.requireUser(q)
            fun keys(k: String) = q.q(k)?.split(',')?.toSet()
            val statuses = keys("status"); val promotions = keys("promotion"); val places = keys("location")?.mapNotNull { it.toIntOrNull() }
            val keyword = q.q("keyword")?.lowercase()
            val categories = keys("category")?.mapNotNull { it.toIntOrNull() }?.flatMap { st.subtree(it) }?.toSet()
            val priceFrom = q.q("price_from")?.toBigDecimalOrNull(); val priceTo = q.q("price_to")?.toBigDecimalOrNull()
            val own = st.ads.values.filter { it.userId == u.id && it.status != Store.DELETED }
            val mine = sortMine(own.filter { statuses == null || statusKeys[it.status] in statuses }
                .filter { promotions == null || promotionKey(it) in promotions }
                .filter { places == null || it.city in places || it.districts.any { d -> d in places } }
                .filter { keyword == null || it.title.lowercase().contains(keyword) || it.id.toString() == keyword }
                .filter { categories == null || it.rubric in categories }
                .filter { ad -> ad.price.toBigDecimalOrNull().let { p -> (priceFrom == null || p != null && p >= priceFrom) && (priceTo == null || p != null && p <= priceTo) } },
                q.q("sort"))
            val (items, next) = paged(mine, q, 20)
            fun options(pairs: List<Pair<Any, String>>) = pairs.map { o("key" to it.first.toString(), "label" to it.second) }
            ok(o("count" to mine.size, "next" to next, "results" to items.map { myAd(st, it, q) },
                "sorting" to o("current" to (q.q("sort") ?: "newest"), "options" to options(SORTS)),
                "filters" to o(
                    "status" to o("label" to "Status", "options" to options(statusKeys.filterKeys { it != Store.DELETED }.map { it.value to it.value.replaceFirstChar { c -> c.uppercase() } })),
                    "category" to o("label" to "Category", "options" to options(own.map { it.rubric }.distinct().mapNotNull { st.category(it) }.map { it.id to it.name })),
                    "location" to o("label" to "City", "options" to options(own.map { it.city }.distinct().mapNotNull { st.city(it) }.map { it.id to it.name })),
                    "promotion" to o("label" to "Promotion", "options" to options(listOf("premium_top" to "Premium", "top" to "Top", "none" to "Without promotion"))),
                    "price" to o("label" to "Price", "label_from" to "from", "label_to" to "to", "currency_symbol" to "LCU", "currency_position" to "after"),
                    "keyword" to o("label" to "Search", "placeholder" to "Title or number")),
                "config" to o("undo_timeout_seconds" to 5),
                "ui_texts" to o("screen_my_ads" to o("title" to "My adverts", "button_promotion" to "Promote", "empty_title" to "No adverts yet", "sort_label" to "Sort"),
                    "snackbar_success" to o("hide_single" to "Advert hidden", "delete_single" to "Advert deleted", "button_undo" to "Undo"),
                    "dialog_delete" to o("icon" to "delete_warning", "title" to "Delete the advert?", "title_plural" to "Delete {n} adverts?",
                        "subtitle" to "It will be gone from the site", "subtitle_plural" to "They will be gone from the site",
                        "button_cancel" to "Cancel", "button_delete" to "Delete")),
                // the listing scores' summary: its texts, and the paid services that open a score's details (the paywall)
                "seller_score" to o("attention_count" to own.count { ad -> (listingScore(ad)["recommendations"] as List<*>).isNotEmpty() },
                    "potential_contacts" to 0, "experiment_arm" to null, "paywall_options" to listOf("top", "premium_top").map { walletService(it) },
                    "ui_texts" to o("banner_title" to "Improve your adverts", "score_badge_label" to "Quality", "score_card_title" to "Listing quality",
                        "score_screen_title" to "Listing quality", "score_growth_title" to "How to improve", "score_cta_improve" to "Improve with promotion",
                        "score_locked_promo_title" to "Promote the advert", "score_locked_promo_subtitle" to "Promotion opens what each fix is worth",
                        "score_fix_description_screen_title" to "Description", "score_fix_photos_screen_title" to "Photos", "score_fix_save" to "Save"))))
        }
        r.post("/api/v2/sellers/my-ads/bulk/hide") { q -> bulk(s(), q, Store.HIDDEN) }
        r.post("/api/v2/sellers/my-ads/bulk/delete") { q -> bulk(s(), q, Store.DELETED) }
        r.post("/api/v2/sellers/my-ads/bulk/undo") { q ->
            val st = s(); val u = st.requireUser(q)
            val restored = st.undo.remove(q.obj["undo_token"]?.asString.orEmpty()).orEmpty()
                .mapNotNull { (id, status) -> st.ads[id]?.takeIf { it.userId == u.id }?.also { it.status = status } }
            ok(o("success" to restored.isNotEmpty(), "restored_count" to restored.size))
        }
        // The promotion hub: the seller's wallet, the services it pays for and the seller's packages (blocks told apart by view_type).
        Packages.register(r, s, ::myAd, SORTS)
        r.get("/api/v2/sellers/promotion") { q ->
            val u = s().requireUser(q)
            ok(o("blocks" to listOf(
                wallet(u).apply { put("view_type", "wallet"); put("ui_texts", o("section_title" to "Wallet", "balance_label" to "Balance", "button_top_up" to "Top up")) },
                o("view_type" to "wallet_services", "services" to listOf("top", "premium_top", "update").map { walletService(it) },
                    "ui_texts" to o("section_title" to "Services", "section_subtitle" to "Paid from the wallet")),
                Packages.hubBlock(s(), u)),
                "ui_texts" to o("screen_promotion" to o("title" to "Promotion", "subtitle" to "Raise your adverts"))))
        }
        // Wallet services (top, premium_top, update) paid from the balance; no packages are sold here.
        r.get("/api/v2/sellers/promotion/wallet/{s}/ads") { q ->
            val st = s(); val u = st.requireUser(q); val service = walletService(q.groups[0])
            val mine = sortMine(st.ads.values.filter { it.userId == u.id && it.status == Store.ACTIVE }, q.q("sort"))
            val (items, next) = paged(mine, q, 20)
            ok(o("service" to service, "wallet" to wallet(u), "count" to mine.size, "next" to next, "results" to items.map { myAd(st, it, q) },
                "sorting" to o("current" to (q.q("sort") ?: "newest"), "options" to SORTS.map { o("key" to it.first, "label" to it.second) }),
                "ui_texts" to o("screen_wallet_apply" to o("title" to service["title"], "button_apply" to "Continue", "empty_title" to "No active adverts"))))
        }
        r.get("/api/v2/sellers/promotion/wallet/{s}/pricing") { q ->
            val u = s().requireUser(q); val count = q.q("ad_ids")?.split(',')?.count { it.isNotBlank() } ?: 0
            ok(o("service" to walletService(q.groups[0]), "wallet" to wallet(u), "ad_count" to count,
                "periods" to PERIODS.map { days -> val total = walletPrice(q.groups[0], days) * count
                    o("days" to days, "label" to "$days days", "total" to total, "total_formatted" to "${total.toInt()} LCU", "is_default" to (days == PERIODS.first())) },
                "ui_texts" to o("sheet_pricing" to o("title" to "Promotion", "button_pay" to "Pay", "button_topup" to "Top up the wallet",
                    "insufficient_funds_message" to "Not enough money in the wallet")),
                "number_format" to o("thousands_separator" to " ", "decimal_separator" to ".", "decimal_places" to 0, "currency_symbol" to "LCU", "currency_position" to "after")))
        }
        r.post("/api/v2/sellers/promotion/wallet/apply") { q ->
            val st = s(); val u = st.requireUser(q); val type = q.obj["service_type"]?.asString ?: "top"
            val ads = q.obj.getAsJsonArray("ad_ids")?.mapNotNull { st.ads[it.asInt] }.orEmpty().filter { it.userId == u.id }
            val total = walletPrice(type, q.obj["period_days"]?.asInt ?: PERIODS.first()) * ads.size
            if (total > u.balance) return@post ok(o("success" to false, "code" to "insufficient_funds", "required" to total, "required_formatted" to "${total.toInt()} LCU",
                "balance" to u.balance, "balance_formatted" to "${u.balance.toInt()} LCU"))
            u.balance -= total
            ads.forEach { if (type == "update") it.raised = Date() else if (type == "premium_top") it.inPremium = true else it.inTop = true }
            st.transactions += Transaction(st.nextId().toLong(), u.id, walletService(type)["title"] as String, total.toString(), ads.firstOrNull()?.id, Date(), "completed")
            ok(o("success" to true, "applied_count" to ads.size, "total_charged" to total, "total_charged_formatted" to "${total.toInt()} LCU",
                "wallet_balance_after" to u.balance, "wallet_balance_after_formatted" to "${u.balance.toInt()} LCU"))
        }

        // --- seller card (SellerCardApi): the seller, tabs seller_items/about/contacts, and a page of the seller's adverts
        // filtered by the card's fast filters (rubric, price_min/price_max) and sorted by `sort` ---
        r.get("/api/v2/apps/users/{}/profile") { q ->
            val st = s(); val seller = st.users[q.id()] ?: throw HttpError(404, "Not found")
            val sort = q.q("sort") ?: "newest"
            val all = st.search(listOf("user" to seller.id.toString()))
            val ads = st.search(q.query.filter { it.first in setOf("rubric", "price_min", "price_max") } + listOf("user" to seller.id.toString(), "ordering" to sort))
            val (items, next) = paged(ads, q, 20)
            val rated = st.reviews.filter { it.sellerId == seller.id && it.rating > 0 }
            val name = seller.name.ifEmpty { "User ${seller.id}" }
            val contacts = listOfNotNull(
                o("type" to "phone", "label" to "Phone", "value" to (seller.contactPhone.ifEmpty { seller.phone })),
                seller.email.takeIf { it.isNotEmpty() }?.let { o("type" to "email", "label" to "E-mail", "value" to it) },
                seller.website.takeIf { it.isNotEmpty() }?.let { o("type" to "website", "label" to "Website", "value" to it) },
                st.city(seller.city)?.let { o("type" to "location", "label" to "City", "value" to it.name) })
            ok(o("seller" to o("id" to seller.id, "name" to name, "avatar" to seller.logo?.let { st.imageUrl(q.origin, it) },
                "avatar_background_color" to "#5B8DEF", "is_verified" to (seller.accountType == "business"), "adverts_count" to all.size,
                "review_count" to rated.size, "member_since" to st.day(seller.joined).take(4).toInt(),
                "rating" to rated.map { it.rating }.average().takeIf { !it.isNaN() }, "share_link" to "${q.origin}/user/${seller.id}/"),
                "tabs" to listOf(o("id" to "seller_items", "title" to "Adverts", "type" to "seller_items"),
                    o("id" to "about", "title" to "About", "type" to "about"), o("id" to "contacts", "title" to "Contacts", "type" to "contacts")),
                "seller_items" to o("count" to ads.size, "next" to next,
                    "sorting" to o("current" to sort, "options" to listOf(o("key" to "newest", "label" to "Newest first"),
                        o("key" to "cheapest", "label" to "Cheapest first"), o("key" to "most_expensive", "label" to "Most expensive first"))),
                    "fast_filters" to listOf(
                        o("name" to "Category", "slug" to "rubric", "item_type" to "select",
                            "choices" to all.map { it.rubric }.distinct().mapNotNull { st.category(it) }.associate { it.id.toString() to it.name },
                            "values" to listOfNotNull(q.q("rubric"))),
                        o("name" to "Price", "slug" to "price", "item_type" to "text_range", "values" to listOf(q.q("price_min"), q.q("price_max")),
                            "measure_unit" to "LCU")),
                    "results" to items.map { ad ->
                        o("id" to ad.id, "title" to ad.title, "price" to "${ad.price} ${st.currencyCode(ad.currencyId)}",
                            "image_url" to ad.images.firstOrNull()?.let { st.imageUrl(q.origin, it) },
                            "promotion" to if (ad.inTop) o("type" to "top", "label" to "Top", "color" to "#FFB800") else null,
                            "salary" to if (st.root(ad.rubric)?.isJob == true) "${ad.price} ${ad.priceDescription}".trim() else null,
                            "is_negotiable" to ad.negotiable)
                    }),
                "about" to o("portfolio" to listOfNotNull(o("label" to "On the site since", "value" to st.day(seller.joined)),
                    seller.companyName.takeIf { it.isNotEmpty() }?.let { o("label" to "Company", "value" to it) }),
                    "description" to seller.legalName.takeIf { it.isNotEmpty() }?.let { o("title" to name, "text" to it) }),
                "contacts" to contacts,
                "ui_texts" to o("header" to o("since_label" to "on the site since", "reviews_label" to "reviews"),
                    "toolbar" to o("back_content_description" to "Back", "favorite_content_description" to "Follow the seller", "share_content_description" to "Share"),
                    "seller_items_tab" to o("empty_title" to "No adverts", "filter_settings_label" to "Filters"),
                    "contacts_tab" to o("empty_title" to "No contacts"))))
        }
        for (method in listOf("POST", "DELETE")) r.on(method, "/api/v2/spa/users/favorite-searches/{s}") { q ->
            val st = s(); val path = q.q("path").orEmpty(); val owner = st.owner(q)
            val existing = st.savedSearches.firstOrNull { it.owner == owner && it.friendlyUrl == path }
            when (q.groups[0]) {
                "save" -> if (existing == null) path.substringAfter('?', "").let { raw ->
                    st.savedSearches += SavedSearch(st.nextId(), owner, raw, path, seen = st.search(ApiItems.queryOf(raw)).map { it.id }.toSet())
                }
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
                b["comment"]?.takeIf { !it.isJsonNull }?.asString.orEmpty(), Date(), occurred = b["occurred"]?.asString ?: "completed",
                reasons = b["reasons"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty())
            if (b["occurred"]?.asString == "declined") st.reviews.removeIf { it.id == leadId }
            ok(o("occurred" to (b["occurred"]?.asString ?: "completed"), "advert_id" to ad.id))
        }
        // The deal dialog is addressed by the lead (the buyer's contact with an advert); answers are completed, failed or declined.
        r.get("/api/v2/apps/deal-dialog/{}") { q ->
            val st = s(); val u = st.requireUser(q); val ad = st.leadAd(u, q.id())
            ok(o("advert" to reviewAdvert(st, ad, q), "dialog" to o("title" to "Did the deal take place?", "subtitle" to ad.title,
                "cta_yes" to "Yes", "cta_no" to "No", "cta_dismiss" to "Later")))
        }
        r.post("/api/v2/apps/deal-dialog/{}") { q ->
            val st = s(); val u = st.requireUser(q); val ad = st.leadAd(u, q.id()); val occurred = q.obj["occurred"]?.asString ?: "declined"
            if (occurred != "completed" && occurred != "failed") st.leads.removeIf { it.id == q.id() }
            ok(o("adver_id" to ad.id, "action" to if (occurred == "completed" || occurred == "failed") "start_review" else "skip"))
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
                "advert" to o("ad_id" to ad.id, "owner" to (st.users[ad.userId]?.name ?: ""), "subtitle" to ad.title, "last_contact" to st.iso(lead.created),
                    "image" to ad.images.firstOrNull()?.let { st.imageUrl(q.origin, it) }),
                "ui_texts" to o("title" to "Did the deal take place?", "cta_yes" to "Yes", "cta_no" to "No"), "promo" to null))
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
            val st = s(); val ad = st.ads[q.id()] ?: throw HttpError(404, "Not found"); val viewer = st.userByToken(q.token)
            val all = st.reviews.filter { it.sellerId == ad.userId }
            val list = when (q.q("sort")) {
                "oldest" -> all.sortedBy { it.created }
                "rating_high" -> all.sortedByDescending { it.rating }
                "rating_low" -> all.sortedBy { it.rating }
                else -> all.sortedByDescending { it.created }
            }
            val (items, next) = paged(list, q)
            val average = list.filter { it.rating > 0 }.map { it.rating }.average().takeIf { !it.isNaN() }
            val lead = viewer?.let { u -> st.pendingLeads(u).lastOrNull { it.advertId == ad.id } }
            ok(o("count" to list.size, "next" to next,
                "advert" to o("id" to ad.id, "owner_id" to ad.userId, "lead_id" to lead?.id, "title" to (st.users[ad.userId]?.name ?: ""), "subtitle" to ad.title,
                    "avatar_url" to st.users[ad.userId]?.logo?.let { st.imageUrl(q.origin, it) }),
                "reviews_summary" to o("average_rating" to average, "total_reviews_label" to "${list.size} reviews", "rating_description" to "Seller rating"),
                "sorting" to o("current" to (q.q("sort") ?: "newest"), "sheet_title" to "Sort", "apply_button_title" to "Apply",
                    "options" to listOf("newest" to "Newest first", "oldest" to "Oldest first", "rating_high" to "Best first", "rating_low" to "Worst first").map { o("key" to it.first, "label" to it.second) }),
                "results" to items.map { rv ->
                    o("id" to rv.id, "author_name" to (st.users[rv.authorId]?.name ?: ""), "date_label" to st.day(rv.created), "rating" to rv.rating.takeIf { it > 0 },
                        "deal_occurred" to (rv.occurred == "completed"), "deal_label" to if (rv.occurred == "completed") "Deal took place" else "No deal",
                        "tags" to reasonLabels(rv), "comment" to rv.comment.ifEmpty { null },
                        "seller_reply" to rv.reaction?.let { o("status" to "approved", "text" to it, "title" to "Seller's reply", "date_label" to st.day(rv.created)) },
                        "reaction_menu" to if (viewer?.id == ad.userId && rv.reaction == null)
                            listOf(o("type" to "reply", "label" to "Reply", "text_limit" to 500), o("type" to "complaint", "label" to "Complain", "text_limit" to 500)) else null)
                }))
        }
        // A reply is shown under the review; a complaint goes to moderation and is not shown.
        r.post("/api/v2/apps/reviews/{}/reaction") { q ->
            val st = s(); val u = st.requireUser(q); val rv = st.reviews.firstOrNull { it.id == q.id() && it.sellerId == u.id } ?: throw HttpError(404, "Not found")
            val text = q.obj["text"]?.asString.orEmpty()
            if (q.obj["type"]?.asString == "reply") rv.reaction = text
            ok(o("review_id" to rv.id, "type" to q.obj["type"]?.asString, "text" to text))
        }

        // --- post-ad form (PostAdApiV2Service): bdui steps "category" (pickers), "details" (inputs, city radios) and one picker
        // step per choice attribute of the category, then the "final" step; validation keeps the values in the draft,
        // publishing creates the advert from the draft and the final step's values ---
        r.post("/api/v2/apps/ads/ad-form") { q ->
            val st = s(); val u = st.requireUser(q)
            val draftId = q.q("draft_id") ?: "draft-${st.nextId()}"
            val draft = st.drafts.getOrPut(draftId) { JsonObject() }
            ok(formStep(st, draftId, q.q("step") ?: "category", draft, q.origin, u))
        }
        r.post("/api/v2/apps/ads/ad-form/validation") { q ->
            val st = s(); val u = st.requireUser(q)
            val draftId = q.obj["draft_id"]?.takeIf { !it.isJsonNull }?.asString ?: "draft-${st.nextId()}"
            val draft = st.drafts.getOrPut(draftId) { JsonObject() }
            mergeForm(draft, q.obj)
            val step = q.obj["step"]?.takeIf { !it.isJsonNull }?.asString ?: "category"
            val errors = formErrors(st, draft, step)
            // back from the document check's page: the step stays until a session of this user was completed there
            val checkPending = step == "document_verification" && ApiAccount.verificationSessions.none { (id, user) -> user == u.id && id in ApiAccount.verifiedSessions }
            val next = if (checkPending) step else if (q.q("final") == "true") "final" else formSteps(st, draft).let { it.getOrNull(it.indexOf(step) + 1) ?: "final" }
            ok(o("status" to if (errors.isEmpty()) "ok" else "error", "next_step" to if (errors.isEmpty()) next else step, "draft_id" to draftId,
                "next_step_type" to stepType(if (errors.isEmpty()) next else step), "errors" to errors))
        }
        r.post("/api/v2/apps/ads/ad-form/publish") { q ->
            val st = s(); val u = st.requireUser(q)
            val draftId = q.obj["draft_id"]?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            val values = (st.drafts[draftId] ?: JsonObject()).also { mergeForm(it, q.obj) }
            val errors = formErrors(st, values, "final")
            if (errors.isNotEmpty()) return@post Res(400, o("advert_id" to null, "errors" to errors))
            st.drafts.remove(draftId)
            // the floor plan is one of the advert's pictures (marked as a plan when uploaded)
            values.getAsJsonArray("floor_plan")?.let { plans -> values.add("images", (values.getAsJsonArray("images") ?: com.google.gson.JsonArray()).apply { addAll(plans) }) }
            val ad = st.createAd(u, values)
            ok(o("advert_id" to ad.id.toLong(), "errors" to null))
        }
    }

    private fun stepType(step: String) = when (step) { "final" -> "final_step"; "images" -> "image_batch"; "location" -> "location"; "vin" -> "vin"
        "video" -> "video"; "imei" -> "imei"; "floor_plan" -> "floor_plan"; "document_verification" -> "document_verification"; else -> "bdui" }

    /**
     * The steps of a draft: real estate asks for the place on a location step, cars for the VIN papers and a video, phones
     * for the IMEI, flats for rent for a floor plan and the landlord's document check; its category's choice attributes
     * each get a step.
     */
    private fun formSteps(st: Store, draft: JsonObject): List<String> {
        val cat = st.category(draft["rubric"]?.asString?.toIntOrNull())
        return listOf("category", "details", "images") + listOfNotNull("floor_plan".takeIf { cat?.slug == "apartments-rent" }) +
            listOfNotNull("location".takeIf { cat != null && st.root(cat.id)?.slug == "real-estate" }, "vin".takeIf { cat?.slug == "cars" },
                "imei".takeIf { cat?.slug == "phones" }) +
            cat?.attrs.orEmpty().filter { it.choices.isNotEmpty() }.map { "attr_${it.slug}" } +
            listOfNotNull("video".takeIf { cat?.slug == "cars" }, "document_verification".takeIf { cat?.slug == "apartments-rent" }) + "final"
    }

    /** Copies the request's params into the draft; a radio or picker sends its key `<field>:<value>`, stored as the value. */
    private fun mergeForm(draft: JsonObject, body: JsonObject) {
        body.getAsJsonObject("params")?.entrySet()?.forEach { (k, v) ->
            if (v.isJsonNull) return@forEach
            // The location step sends {location_id, coordinates}: a city's or a district's id, kept as the city.
            if (v.isJsonObject && v.asJsonObject.has("location_id")) return@forEach draft.addProperty("city", v.asJsonObject["location_id"].asString)
            val text = v.takeIf { it.isJsonPrimitive }?.asString
            if (text != null && text.startsWith("$k:")) draft.addProperty(k, text.removePrefix("$k:")) else draft.add(k, v)
        }
    }

    private fun formStep(st: Store, draftId: String, step: String, draft: JsonObject, origin: String, user: User? = null): Map<String, Any?> {
        fun value(k: String) = draft[k]?.takeIf { it.isJsonPrimitive }?.asString
        fun picker(field: String, choice: String, name: String) =
            o("view_type" to "item_picker", "key" to "$field:$choice", "value_key" to field, "name" to name, "value" to if (value(field) == choice) "$field:$choice" else null)
        fun input(type: String, key: String, placeholder: String, required: Boolean, formatter: Map<String, Any?>) =
            o("view_type" to type, "key" to key, "value_key" to key, "value" to value(key).orEmpty(), "placeholder" to placeholder, "required" to required, "formatter" to formatter)
        val cat = st.category(value("rubric")?.toIntOrNull())
        val textInputs = listOf(input("text_input", "title", "Title", true, o("max_length" to 70)),
            input("text_input", "description", "Description", false, o("min_lines" to 3, "max_lines" to 8)),
            input("number_input", "price", "Price, LCU", true, o("keyboard" to "number", "digits_only" to true, "thousand_separator" to true)))
        if (step == "images") {
            // The photo step (UploadImagesViewModel): pictures go up through items/pics, their ids come back as "images".
            val ids = draft.getAsJsonArray("images")?.mapNotNull { it.asString.toIntOrNull() }.orEmpty().filter { it in st.images }
            return o("step" to step, "totalSteps" to formSteps(st, draft).size, "step_type" to stepType(step), "draft_id" to draftId,
                "bottom_control" to listOf(o("title" to "Next", "type" to "primary_button", "action" to "next"), o("title" to "Skip", "type" to "ghost_button", "action" to "skip")),
                "action_bar" to o("title" to "Photos"), "blocks" to emptyList<Any>(),
                "flow" to o("image_batch_payload" to o("value_key" to "images", "min_count" to 0, "max_count" to 10, "hint" to "The first photo is the main one",
                    "existing" to ids.map { id -> st.imageUrl(origin, id).let { o("id" to id.toLong(), "image_url" to it, "image_preview_url" to it, "is_flatplan" to false) } },
                    "ui_texts" to o("empty_title" to "Add photos", "main_photo_title" to "Main photo"))))
        }
        if (step == "location") {
            // The location step (LocationFlowViewModel) opens the app's place picker and sends the place under "location".
            return o("step" to step, "totalSteps" to formSteps(st, draft).size, "step_type" to stepType(step), "draft_id" to draftId,
                "bottom_control" to emptyList<Any>(), "action_bar" to o("title" to "Location"), "blocks" to emptyList<Any>(),
                "flow" to o("location_payload" to o("value_key" to "location", "title" to "Where is it?", "rubric_id" to cat?.id)))
        }
        if (step == "video") {
            // The video step (UploadVideoViewModel): a video widget (uploaded to the video host) and a link input, each under its value key.
            return o("step" to step, "totalSteps" to formSteps(st, draft).size, "step_type" to stepType(step), "draft_id" to draftId,
                "bottom_control" to listOf(o("title" to "Next", "type" to "primary_button", "action" to "next"), o("title" to "Skip", "type" to "ghost_button", "action" to "skip")),
                "action_bar" to o("title" to "Video"), "flow" to null,
                "blocks" to listOf(o("view_type" to "upload_video_widget", "key" to "video", "value_key" to "video", "value" to value("video")?.ifEmpty { null }, "required" to false,
                    "profile_id" to (user?.id ?: 0), "cloudinary_api_key" to "", "video_widget_info" to o("title" to "Show the car in a video",
                        "description" to "Adverts with a video get more calls", "add_video_label" to "Add a video", "uploading_video_label" to "Uploading the video")),
                    input("text_input", "video_link", "Link to a video", false, o("max_length" to 200))))
        }
        if (step == "imei") {
            // The IMEI step (ImeiFlowViewModel) sends the typed or scanned IMEI under its value key.
            return o("step" to step, "totalSteps" to formSteps(st, draft).size, "step_type" to stepType(step), "draft_id" to draftId,
                "bottom_control" to listOf(o("title" to "Next", "type" to "primary_button", "action" to "next")), "action_bar" to o("title" to "IMEI"), "blocks" to emptyList<Any>(),
                "flow" to o("imei_payload" to o("value_key" to "imei", "value" to value("imei").orEmpty(), "title" to "The phone's IMEI",
                    "subtitle" to "Buyers trust phones with a checked IMEI", "placeholder" to "IMEI", "scan_button_title" to "Scan the barcode",
                    "hint_title" to "Where to find it", "benefits" to listOf("The IMEI is checked against lost and stolen phones"), "hints" to listOf("Dial *#06#"),
                    "formatter" to o("keyboard" to "number", "digits_only" to true, "max_length" to 15))))
        }
        if (step == "floor_plan") {
            // The floor-plan step (FloorPlanFlowViewModel): one plan uploaded through items/pics as a floor plan, its id sent under the value key.
            val ids = draft.getAsJsonArray("floor_plan")?.mapNotNull { it.asString.toIntOrNull() }.orEmpty().filter { it in st.images }
            return o("step" to step, "totalSteps" to formSteps(st, draft).size, "step_type" to stepType(step), "draft_id" to draftId,
                "bottom_control" to listOf(o("title" to "Next", "type" to "primary_button", "action" to "next"), o("title" to "Skip", "type" to "ghost_button", "action" to "skip")),
                "action_bar" to o("title" to "Floor plan"), "blocks" to emptyList<Any>(),
                "flow" to o("floor_plan_payload" to o("value_key" to "floor_plan", "min_count" to 0, "max_count" to 1, "hint" to "A plan of the flat helps buyers decide",
                    "existing" to ids.map { id -> st.imageUrl(origin, id).let { o("id" to id.toLong(), "image_url" to it, "image_preview_url" to it, "is_flatplan" to true) } },
                    "ui_texts" to o("empty_title" to "Add a floor plan", "loading_title" to "Uploading", "error_title" to "Not uploaded"))))
        }
        if (step == "document_verification") {
            // The document check (DocumentVerificationViewModel) opens the session's page in the browser; back from it, the
            // validation says whether the check was done there.
            val session = ApiAccount.verificationSession(origin, user?.id ?: 0)
            return o("step" to step, "totalSteps" to formSteps(st, draft).size, "step_type" to stepType(step), "draft_id" to draftId,
                "bottom_control" to listOf(o("title" to "Verify documents", "type" to "primary_button", "action" to "next")),
                "action_bar" to o("title" to "Document check"), "blocks" to emptyList<Any>(),
                "flow" to o("verification_payload" to o("verification_url" to session["verification_url"], "session_id" to session["session_id"],
                    "session_token" to session["client_session_token"], "value_key" to "verification_session")))
        }
        if (step == "vin") {
            // The VIN step (VinFlowViewModel) opens the app's document scanner and sends the uploaded papers' ids under
            // "vin_documents_ids", the key the advert keeps them under (applyAd).
            return o("step" to step, "totalSteps" to formSteps(st, draft).size, "step_type" to stepType(step), "draft_id" to draftId,
                "bottom_control" to emptyList<Any>(), "action_bar" to o("title" to "VIN"), "blocks" to emptyList<Any>(),
                "flow" to o("vin_payload" to o("value_key" to "vin_documents_ids", "documents" to o(), "front_label" to "Front", "back_label" to "Back")))
        }
        val blocks = when {
            step == "category" -> listOf(o("view_type" to "title", "title" to "Choose a category")) +
                st.categories.filter { st.children(it.id).isEmpty() }.map { c -> picker("rubric", c.id.toString(), st.path(c.id).joinToString(" / ") { it.name }) }
            step == "details" -> listOf(o("view_type" to "title", "title" to "About the item")) + textInputs +
                cat?.attrs.orEmpty().filter { it.choices.isEmpty() && !it.geo }.map { a ->
                    input("number_input", "attrs.${a.slug}", a.name, false, o("keyboard" to "number", "digits_only" to true, "suffix" to a.unit))
                } + o("view_type" to "subtitle", "subtitle" to "City") +
                st.cities.map { c -> o("view_type" to "item_radio", "key" to "city:${c.id}", "value_key" to "city", "name" to c.name,
                    "value" to if (value("city") == c.id.toString()) "city:${c.id}" else "") }
            step.startsWith("attr_") -> cat?.attrs.orEmpty().firstOrNull { "attr_${it.slug}" == step }?.let { a ->
                listOf(o("view_type" to "title", "title" to a.name)) + a.choices.map { picker("attrs.${a.slug}", it, it) }
            } ?: throw HttpError(400, "No such step")
            else -> listOf(o("view_type" to "title", "title" to "Check and publish"),
                o("view_type" to "help_text", "text" to listOfNotNull(cat?.let { st.path(it.id).joinToString(" / ") { c -> c.name } },
                    st.city(value("city")?.toIntOrNull())?.name).joinToString(", "))) +
                // The final step (PostAdFinalStepBduiScreen) shows fields as text areas that open an input dialog.
                textInputs.map { f -> o("view_type" to "text_area", "key" to f["key"], "value_key" to f["key"], "value" to f["value"],
                    "placeholder" to f["placeholder"], "required" to f["required"], "has_next_action" to true,
                    "dialog" to o("type" to "text_input", "title" to f["placeholder"], "payload" to o("formatter" to f["formatter"]))) }
        }
        val control = if (step == "final") o("title" to "Publish", "type" to "primary_button", "action" to "publish")
            else o("title" to "Next", "type" to "primary_button", "action" to "next")
        val steps = formSteps(st, draft)
        return o("step" to step, "totalSteps" to steps.size, "step_type" to stepType(step), "draft_id" to draftId,
            "bottom_control" to listOf(control), "action_bar" to o("title" to "New advert"), "blocks" to blocks, "flow" to null,
            "analytics" to cat?.let { o("category_id" to it.id, "category_name" to it.name) })
    }

    private fun formErrors(st: Store, values: JsonObject, step: String): List<Map<String, Any?>> {
        fun value(k: String) = values[k]?.takeIf { it.isJsonPrimitive }?.asString
        val errors = mutableListOf<Map<String, Any?>>()
        if (st.category(value("rubric")?.toIntOrNull()) == null) errors += o("field" to "rubric", "code" to "required", "message" to "Choose a category")
        if (step == "category") return errors
        if (value("title").isNullOrBlank()) errors += o("field" to "title", "code" to "required", "message" to "Enter a title")
        if (value("price")?.takeIf { it.isNotBlank() }?.let { it.replace(" ", "").toBigDecimalOrNull() == null } == true)
            errors += o("field" to "price", "code" to "invalid", "message" to "Enter a number")
        if (value("imei")?.takeIf { it.isNotEmpty() }?.let { !st.imeiChecked(it) } == true)
            errors += o("field" to "imei", "code" to "invalid", "message" to "Enter the phone's 15-digit IMEI")
        return errors
    }

    private val SORTS = listOf("newest" to "Newest first", "oldest" to "Oldest first", "price_asc" to "Cheapest first", "price_desc" to "Most expensive first")
    private val PERIODS = listOf(7, 14, 30)

    private fun sortMine(ads: List<Ad>, sort: String?): List<Ad> = when (sort) {
        "price_asc" -> ads.sortedBy { it.price.toBigDecimalOrNull() }
        "price_desc" -> ads.sortedByDescending { it.price.toBigDecimalOrNull() }
        "oldest" -> ads.sortedBy { it.created }
        else -> ads.sortedByDescending { it.created }
    }

    private fun promotionKey(ad: Ad) = if (ad.inPremium) "premium_top" else if (ad.inTop) "top" else "none"

    private fun myAd(st: Store, ad: Ad, q: Req) = o("id" to ad.id.toLong(), "title" to ad.title, "price" to "${ad.price} ${st.currencyCode(ad.currencyId)}",
        "price_raw" to ad.price.toDoubleOrNull(), "currency" to st.currencyCode(ad.currencyId),
        "image_url" to ad.images.firstOrNull()?.let { st.imageUrl(q.origin, it) }, "status" to statusKeys[ad.status],
        "meta_line" to "No. ${ad.id} · ${st.category(ad.rubric)?.name} · ${ad.views} views",
        "promotion" to promotionKey(ad).takeIf { it != "none" }?.let { o("type" to it, "label" to if (it == "top") "Top" else "Premium", "color" to "#FFB800") },
        "is_selectable" to (ad.status != Store.MODERATING), "listing_score" to listingScore(ad))

    // "name" is what the service's badge shows
    private fun walletService(type: String) = o("type" to type, "name" to when (type) { "premium_top" -> "VIP"; "update" -> "UP"; else -> "TOP" },
        "title" to when (type) { "premium_top" -> "Premium"; "update" -> "Raise"; else -> "Top" }, "badge_color" to "#FFB800")

    /** Price per advert of a wallet service for [days]. */
    private fun walletPrice(type: String, days: Int) = days * when (type) { "premium_top" -> 3.0; "update" -> 0.5; else -> 1.0 }

    private fun wallet(u: User) = o("balance" to u.balance, "balance_formatted" to "${u.balance.toInt()} LCU", "currency" to "LCU")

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
        val isJob = st.root(ad.rubric)?.isJob == true
        // a vacancy takes CVs too (the form SendCVActivity sends to send_cv)
        val channels = listOf(o("type" to "call", "title" to "Call"), o("type" to "chat", "title" to "Write")) +
            listOfNotNull(o("type" to "cv_form", "title" to "Send CV").takeIf { isJob })
        val contact = o("contact_label" to "Contact the seller", "channels" to channels)
        val cat = st.category(ad.rubric)
        val features = cat?.attrs.orEmpty().mapNotNull { a -> st.run { ad.attr(a.slug) }?.let { o("label" to a.name, "value" to listOfNotNull(it, a.unit).joinToString(" ")) } }
        val coords = st.coords(ad)
        val favorites = st.favorites.values.count { ad.id in it }
        val header = o("view_type" to (if (isJob) "advert_jobs_header" else "advert_header"),
            "gallery" to ad.images.map { id -> val url = st.imageUrl(q.origin, id); o("type" to "image", "id" to id.toString(), "src" to o("preview" to url, "original" to url)) },
            "stats" to o("favorites_count" to favorites, "views" to ad.views, "published" to published(ad.raised)),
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
                // a phone whose IMEI passed the check: the check's fields
                st.imeiInfo(ad.imei).takeIf { it.isNotEmpty() }?.let { info -> o("view_type" to "advert_imei_badges", "imei_verified_status" to "verify",
                    "title" to "IMEI checked", "feature" to info.map { (label, value) -> o("label" to label, "value" to value) }) },
                o("view_type" to "advert_description", "title" to "Description", "text" to ad.description,
                    "translations" to st.translationLanguages.map { o("key" to it.key, "value" to it.name) }, "collapsed_limit" to 8),
                coords?.let { o("view_type" to "advert_location", "title" to st.city(ad.city)?.name, "description" to st.city(ad.city)?.districts?.filter { d -> d.id in ad.districts }?.joinToString { d -> d.name },
                    "location" to o("lat" to it["latitude"], "lng" to it["longitude"], "approximate" to (ad.lat == null), "zoom" to 12.0)) },
                // a real-estate advert's deals nearby (ApiRealEstate), opened from this block's button
                o("view_type" to "askwire_top", "title" to "Similar deals", "description" to "Prices of similar ${cat?.name?.lowercase()} nearby",
                    "button" to "Show deals").takeIf { st.root(ad.rubric)?.slug == "real-estate" },
                o("view_type" to "advert_category", "title" to cat?.name, "description" to st.path(ad.rubric).joinToString(" / ") { it.name }, "url" to "/${st.path(ad.rubric).joinToString("/") { it.slug }}/"),
                seller?.let { u -> o("view_type" to "advert_seller", "name" to u.name.ifEmpty { "User ${u.id}" }, "author_id" to u.id.toString(),
                    "member_since_label" to "On the site since ${st.day(u.joined)}", "active_ads_count" to st.ads.values.count { it.userId == u.id && it.status == Store.ACTIVE }.toString(),
                    "logo" to o("url" to u.logo?.let { st.imageUrl(q.origin, it) }, "brand_color" to null), "badges" to emptyList<String>(),
                    "advert_number" to "No. ${ad.id}", "send_complain" to "Complain", "is_online" to false, "contact" to contact) },
                // the seller's reviews, once there are any: their average and count (the page opens them on a tap)
                st.reviews.filter { it.sellerId == ad.userId }.takeIf { it.isNotEmpty() }?.let { rs -> o("view_type" to "advert_reviews",
                    "reviews_summary" to o("average_rating" to (rs.filter { it.rating > 0 }.map { it.rating }.average().takeIf { !it.isNaN() } ?: 0.0),
                        "reviews_count" to rs.size, "reviews_label" to "reviews")) },
            ),
        )
    }

    /** The page shows `stats.published` as it comes (RemoteStats/StatsDto keep it a string): the date and time in words of the app's own dates. */
    private fun published(d: Date): String =
        java.text.SimpleDateFormat("dd.MM.yyyy HH:mm", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(d)

    private fun reviewAdvert(st: Store, ad: Ad, q: Req) = o("ad_id" to ad.id, "owner" to (st.users[ad.userId]?.name ?: ""), "subtitle" to ad.title,
        "title" to ad.title, "last_contact" to null, "avatar" to ad.images.firstOrNull()?.let { st.imageUrl(q.origin, it) })

    /** Reason groups of the review form: id, title, the ratings they show for (null: always) and their options (id to label). */
    private val REASONS = listOf(
        Triple("bad", "What went wrong?", listOf(1, 2, 3)) to listOf("31" to "Late", "32" to "Not as described", "33" to "Impolite"),
        Triple("good", "What did you like?", listOf(4, 5)) to listOf("41" to "On time", "42" to "As described", "43" to "Polite"),
        Triple("failed", "Why did the deal fail?", null) to listOf("61" to "Seller did not come", "62" to "Item already sold", "63" to "Price changed"))

    private fun reasonLabels(rv: Review) = rv.reasons.map { id -> REASONS.flatMap { it.second }.firstOrNull { it.first == id }?.second ?: id }

    /** The review form: positive flow (rating, reasons by rating, comment) and negative flow (reasons, comment). */
    private fun reviewConfig(st: Store, ad: Ad, q: Req): Map<String, Any?> {
        fun block(type: String, rating: Any? = null, reasons: Any? = null, comment: Any? = null) =
            o("view_type" to type, "rating_block" to rating, "reasons_block" to reasons, "comment_block" to comment)
        fun reasons(vararg ids: String) = REASONS.filter { it.first.first in ids }.map { (group, options) ->
            o("id" to group.first, "title" to group.second, "subtitle" to "Choose all that apply", "ratings" to group.third,
                "options" to options.map { o("id" to it.first, "label" to it.second) })
        }
        val rating = block("rating_block", rating = o("title" to "Rate the seller", "subtitle" to ad.title, "required" to true,
            "scale" to o("min" to 1, "max" to 5), "labels" to listOf(1, 2, 3, 4, 5)))
        val comment = block("comment_block", comment = o("title" to "Comment", "subtitle" to "Optional", "placeholder" to "Tell others about the deal"))
        return o("advert" to reviewAdvert(st, ad, q), "success" to o("title" to "Thank you!", "subtitle" to "Your review is sent", "cta_close" to "Close"),
            "positive_flow" to listOf(rating, block("reasons_block", reasons = reasons("bad", "good")), comment),
            "negative_flow" to listOf(block("reasons_block", reasons = reasons("failed")), comment),
            "promo" to null)
    }

    private fun leadItem(st: Store, lead: Lead, rv: Review?, q: Req): Map<String, Any?> {
        val ad = st.ads[lead.advertId]
        return o("lead_id" to lead.id, "ad_id" to lead.advertId, "ad_title" to (ad?.title ?: ""), "ad_image_url" to ad?.images?.firstOrNull()?.let { st.imageUrl(q.origin, it) },
            "executor_name" to (ad?.let { st.users[it.userId]?.name } ?: ""), "date_label" to st.day(lead.created),
            "channel" to o("type" to "phone", "label" to "Call"), "deal_occurred" to rv?.let { it.occurred == "completed" },
            "publish_status" to rv?.let { "published" }, "rating" to rv?.rating, "tags" to rv?.let { reasonLabels(it) }.orEmpty(), "comment" to rv?.comment,
            "seller_reply" to rv?.reaction?.let { o("title" to "Seller's reply", "text" to it, "date_label" to st.day(rv.created)) })
    }
}

/** The advert of [u]'s lead [leadId]. */
fun Store.leadAd(u: User, leadId: Int): Ad =
    leads.firstOrNull { it.id == leadId && it.buyerId == u.id }?.let { ads[it.advertId] } ?: throw HttpError(404, "Not found")

fun Store.pendingLeads(u: User): List<Lead> = leads.filter { l -> l.buyerId == u.id && reviews.none { it.id == l.id } }
