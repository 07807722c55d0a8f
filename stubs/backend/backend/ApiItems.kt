// Stand-in for the app's backend (see BackendServer.kt): categories, cities, listing and search, adverts (post,
// edit, hide, delete, counters, phones, complaints), favourites, saved searches, image and VIN-document upload — the
// "items/" endpoints of tj.somon.somontj.retrofit.ApiService (and the same paths called by the Ktorfit advert-details API).
package backend

import com.google.gson.JsonObject
import java.util.Date

/** Whose favourites and searches: the signed-in user, else the device key, else one shared anonymous owner. */
fun Store.owner(req: Req): String = userByToken(req.token)?.let { "u${it.id}" } ?: req.deviceKey?.let { "d$it" } ?: "anon"

fun Store.requireUser(req: Req): User = userByToken(req.token) ?: throw HttpError(401, "Authentication credentials were not provided.")

/** Page [list] by `page`/`page_size`; next is the query of the following page ("?…"), or null. */
fun <T> paged(list: List<T>, req: Req, defaultSize: Int = 20): Pair<List<T>, String?> {
    val size = (req.qInt("page_size") ?: defaultSize).coerceIn(1, 500)
    val page = (req.qInt("page") ?: 1).coerceAtLeast(1)
    val from = (page - 1) * size
    val items = list.drop(from).take(size)
    val next = if (from + size < list.size) {
        "?" + (req.query.filter { it.first != "page" } + ("page" to "${page + 1}"))
            .joinToString("&") { enc(it.first) + "=" + enc(it.second) }
    } else null
    return items to next
}

fun enc(s: String): String = java.net.URLEncoder.encode(s, "UTF-8")

object ApiItems {
    /** The CVs sent to adverts: the advert's id and the form's parts (a file by its name). */
    val sentCvs = mutableListOf<Pair<Int, Map<String, String>>>()

    /** Whether signed-in users must pass the document check (profile/country-verification/session) before they see a seller's phone. */
    var docsVerificationRequired = false

    fun register(r: Router, s: () -> Store) {
        // --- categories and places ---
        r.get("/api/items/tree_light") { q -> val st = s(); val n = st.counts(); if (unchangedTree(st, q)) Res(304, null) else ok(st.children(null).map { st.categoryLiteJson(it, q.origin, n) }) }
        r.get("/api/items/tree_v2") { q -> val st = s(); val n = st.counts(); if (unchangedTree(st, q)) Res(304, null) else ok(st.children(null).map { st.categoryFullJson(it, q.origin, n) }) }
        r.get("/api/items/rubric_types") { _ -> ok(s().children(null).map { o("id" to it.id, "title" to it.name, "slug" to typeSlug(it)) }) }
        r.get("/api/items/rubric_form/{}") { q ->
            val st = s(); val root = st.root(q.id()) ?: throw HttpError(404, "No such rubric")
            ok(o("name" to st.category(q.id())?.name, "rubric_type" to root.id, "rubric_type_slug" to typeSlug(root),
                "attributes" to st.category(q.id())?.attrs.orEmpty().map { attrForm(it) }))
        }
        r.get("/api/items/simple_rubrics_form") { q ->
            val st = s(); val type = q.qInt("rubric_type")
            val list = st.categories.filter { type == null || st.root(it.id)?.id == type }
            ok(list.map { c -> suggested(st, c, q.origin) })
        }
        r.post("/api/items/category") { q ->
            val st = s(); val url = q.obj["url"]?.asString.orEmpty()
            val segments = url.substringBefore('?').split('/').filter { it.isNotEmpty() }
            val c = segments.reversed().firstNotNullOfOrNull { seg -> st.categories.firstOrNull { it.slug == seg } }
            ok(o("rubric_id" to (c?.id ?: 0)))
        }
        r.get("/api/items/permissions/chat") { q -> ok(permissions(s().userByToken(q.token) != null)) }
        r.get("/api/items/permissions/{}") { q -> ok(permissions(s().userByToken(q.token) != null)) }
        r.get("/api/items/all_cities") { _ -> ok(s().cities.map { s().cityJson(it, false) }) }
        r.get("/api/items/all_cities_districts") { _ -> val c = s().cities.map { s().cityJson(it) }; ok(o("count" to c.size, "next" to null, "results" to c)) }
        r.get("/api/items/districts/find-closest-by-point") { q ->
            val st = s(); val lat = q.q("lat")?.toDoubleOrNull() ?: 0.0; val lng = q.q("lng")?.toDoubleOrNull() ?: 0.0
            val c = st.cities.minByOrNull { (it.lat - lat) * (it.lat - lat) + (it.lng - lng) * (it.lng - lng) }
            ok(listOfNotNull(c?.let { st.cityJson(it) }))
        }
        r.get("/api/items/currency") { _ -> ok(Store.CURRENCIES) }
        r.get("/api/items/count") { q ->
            val st = s(); val base = st.search(q.query.filter { it.first == "cities" } + q.query.filter { it.first == "district" }.map { "city_districts" to it.second })
            ok(st.children(null).map { c -> val tree = st.subtree(c.id); o("id" to c.id, "name" to c.name, "count" to base.count { it.rubric in tree }) })
        }
        r.get("/api/items/custom_galleries") { q -> val st = s(); ok(Galleries.of(st, q.qInt("rubric")).map { Galleries.json(st, it, q) }) }

        // --- listing and search ---
        r.get("/api/items/listing") { q -> ok(listing(s(), q)) }
        r.get("/api/items/listing-metadata") { q ->
            val st = s(); val found = st.search(q.query)
            ok(o("count" to found.size, "child_rubrics" to childRubrics(st, q, found), "fast_filters" to fastFilters(st, q.qInt("rubric"), q.query)))
        }
        r.head("/api/items") { q -> Res(200, null, mapOf("count" to s().search(q.query).size.toString())) }
        r.get("/api/items") { q -> val st = s(); litePage(st, q, st.search(q.query)) }
        r.get("/api/items/user/{}") { q -> val st = s(); litePage(st, q, st.search(q.query + ("user" to q.groups[0]))) }
        r.get("/api/items/search-suggestions") { q ->
            val st = s(); val text = q.q("q")?.lowercase().orEmpty()
            val ads = if (text.isEmpty()) emptyList() else st.search(listOf("q" to text))
            val rubrics = ads.map { it.rubric }.distinct().mapNotNull { st.category(it) }
            st.recentSearches.getOrPut(st.owner(q)) { mutableListOf() }.apply { if (text.isNotEmpty()) { remove(text); add(0, text) } }
            ok(o("titles" to ads.map { it.title }.distinct().take(10), "shops" to emptyList<Any>(),
                "rubrics" to rubrics.map { suggested(st, it, q.origin) }))
        }
        r.get("/api/items/recent-searches") { q ->
            val st = s(); ok(st.recentSearches[st.owner(q)].orEmpty().take(10).map { o("friendly_url" to "?q=" + enc(it), "title" to it) })
        }
        r.get("/api/items/image-suggestions/{}") { _ -> ok(emptyList<Any>()) }
        r.get("/api/items/recommendations") { q ->
            val st = s(); val fav = st.favoritesOf(st.owner(q))
            ok(st.children(null).mapNotNull { c ->
                val ads = st.search(listOf("rubric" to c.id.toString())).take(10)
                if (ads.isEmpty()) null else o("friendly_url" to "/${c.slug}/", "title" to c.name, "adverts" to ads.map { st.liteJson(it, q.origin, fav) })
            })
        }
        r.get("/api/items/similar/adverts/{}") { q ->
            val st = s(); val ad = st.ads[q.id()] ?: throw HttpError(404, "Not found")
            val similar = st.search(listOf("rubric" to (st.category(ad.rubric)?.parent ?: ad.rubric).toString())).filter { it.id != ad.id }
            val fav = st.favoritesOf(st.owner(q))
            ok(o("count" to similar.size, "next" to null, "results" to similar.take(20).map { st.liteJson(it, q.origin, fav) + ("images" to st.imagesJson(it, q.origin)) }))
        }

        // cars multiselect (CarsMultiselectApi): the sub-rubrics of the listing's rubric (of its parent when it has none,
        // else of transport) with what the listing's other filters find in each, and the count of what a choice finds
        r.get("/api/v2/apps/adverts/multiselect/catalog") { q ->
            val st = s(); val found = st.search(q.query.filter { it.first != "category_ids" && it.first != "rubric" })
            fun n(id: Int) = st.subtree(id).let { tree -> found.count { it.rubric in tree } }
            val rubric = st.category(q.qInt("rubric"))
            val base = rubric?.takeIf { st.children(it.id).isNotEmpty() } ?: st.category(rubric?.parent) ?: st.categories.first { it.slug == "transport" }
            ok(o("items" to st.children(base.id).map { c ->
                o("id" to c.id, "name" to c.name, "count" to n(c.id), "count_str" to n(c.id).toString(),
                    "children" to st.children(c.id).map { ch -> o("id" to ch.id, "name" to ch.name, "count" to n(ch.id), "count_str" to n(ch.id).toString()) })
            }))
        }
        r.get("/api/v2/apps/adverts/multiselect/count") { q -> val n = s().search(q.query).size; ok(o("count" to n, "count_str" to n.toString(), "count_label" to "Show $n adverts")) }

        // --- one advert ---
        r.get("/api/items/{}") { q ->
            val st = s(); val ad = st.ads[q.id()]
            if (ad == null || (ad.status != Store.ACTIVE && st.userByToken(q.token)?.id != ad.userId)) throw HttpError(404, "Not found")
            ok(st.fullJson(ad, q.origin, st.favoritesOf(st.owner(q))))
        }
        r.post("/api/items") { q -> val st = s(); val user = st.requireUser(q); val ad = st.createAd(user, q.obj); created(st.fullJson(ad, q.origin)) }
        r.post("/api/validate_ad") { q -> val errors = validate(s(), q.obj); Res(if (errors.isEmpty()) 200 else 400, errors) }
        r.post("/api/items/{}") { q ->
            val st = s(); val ad = st.ownAd(q)
            // the same check as validate_ad, on the advert as the edit would leave it
            val edited = JsonObject().apply { addProperty("title", ad.title); addProperty("rubric", ad.rubric); addProperty("price", ad.price); q.obj.entrySet().forEach { (k, v) -> add(k, v) } }
            validate(st, edited).takeIf { it.isNotEmpty() }?.let { return@post Res(400, it) }
            st.applyAd(ad, q.obj); ad.status = Store.ACTIVE
            ok(st.fullJson(ad, q.origin))
        }
        r.patch("/api/items/{}/partial_update") { q -> val st = s(); val ad = st.ownAd(q); st.applyAd(ad, q.obj); ok(st.fullJson(ad, q.origin)) }
        r.get("/api/items/my/count") { q ->
            val st = s(); val u = st.requireUser(q)
            ok(st.ads.values.filter { it.userId == u.id }.groupingBy { it.status.toString() }.eachCount())
        }
        r.get("/api/items/my") { q ->
            val st = s(); val u = st.requireUser(q); val status = q.qInt("status")
            val mine = st.ads.values.filter { it.userId == u.id && (status == null || it.status == status) }.sortedByDescending { it.created }
            val (items, next) = paged(mine, q, 25)
            // The list's rows are read as AdItem: "user" is the owner's id, "city_districts" a comma-separated string and
            // "all_images" holds AdImage rows.
            ok(o("count" to mine.size, "next" to next, "previous" to null, "results" to items.map { ad ->
                st.fullJson(ad, q.origin) + o("user" to ad.userId, "city_districts" to ad.districts.joinToString(","), "all_images" to ad.images.map { id ->
                    o("m_advert_id" to ad.id, "m_image_id" to id, "m_url" to st.imageUrl(q.origin, id), "m_uploaded" to true, "is_floor_plan" to (st.images[id]?.floorPlan ?: false))
                })
            }))
        }
        r.get("/api/items/my/{}") { q -> val st = s(); val ad = st.ownAd(q); ok(st.fullJson(ad, q.origin) + ownExtras(st, ad) + ("publish_block" to ApiPayments.publishBlocks(ad))) }
        r.post("/api/items/toggle_active/{}") { q ->
            val st = s(); val ad = st.ownAd(q)
            ad.status = if (ad.status == Store.ACTIVE) Store.HIDDEN else Store.ACTIVE
            ad.deleteReason = q.obj["closure_reason"]?.takeIf { !it.isJsonNull }?.asInt
            ok(st.fullJson(ad, q.origin) + ("survey_api_url" to if (ad.status == Store.HIDDEN) st.surveyPath(q, "deactivate") else ""))
        }
        r.post("/api/items/to_remove/{}") { q ->
            val st = s(); val ad = st.ownAd(q); ad.status = Store.DELETED
            ad.deleteReason = q.obj["closure_reason"]?.takeIf { !it.isJsonNull }?.asInt
            ok(o("status" to 0, "id" to ad.id, "survey_api_url" to st.surveyPath(q, "deactivate")))
        }
        r.post("/api/items/cancel_remove/{}") { q -> val st = s(); val ad = st.ownAd(q); ad.status = Store.ACTIVE; ok(o("status" to 0, "id" to ad.id)) }
        r.post("/api/items/pickup/{}") { q ->
            val st = s(); val ad = st.ownAd(q); ad.raised = Date()
            ok(o("status" to 0, "advert" to st.fullJson(ad, q.origin)))
        }
        r.post("/api/items/inc_counters") { q ->
            val st = s()
            q.obj.getAsJsonArray("adverts")?.forEach { st.ads[it.asInt]?.let { ad -> ad.views++ } }
            q.obj.getAsJsonArray("phones")?.forEach { st.ads[it.asInt]?.let { ad -> ad.phoneViews++ } }
            ok(o("success" to true, "error" to "", "code" to 200, "errors" to o()))
        }
        r.get("/api/items/item-log/{}") { q ->
            val st = s(); val ad = st.ownAd(q)
            ok(listOf(o("action" to "created", "created" to st.iso(ad.created), "moderator" to null, "own_event" to true, "text" to "Advert created"),
                o("action" to "raised", "created" to st.iso(ad.raised), "moderator" to null, "own_event" to true, "text" to "Advert raised")).filter { ad.raised != ad.created || it["action"] == "created" })
        }
        r.get("/api/items/item_stats/{}") { q ->
            val st = s(); val ad = st.ownAd(q); val today = st.day(Date())
            val favCount = st.favorites.values.count { ad.id in it }
            ok(o("adv_views" to listOf(o("date" to today, "views" to ad.views)), "phone_views" to listOf(o("date" to today, "views" to ad.phoneViews)),
                "adv_favorites" to listOf(o("date" to today, "favorites" to favCount, "added" to favCount, "removed" to 0)), "start_dt" to st.day(ad.created), "end_dt" to today))
        }
        r.get("/api/items/get_phone/{}") { q ->
            val st = s(); val ad = st.liveAd(q)
            st.userByToken(q.token)?.takeIf { docsVerificationRequired }?.let { u ->
                return@get ok(o("phone" to null, "permissions" to "show_verification_dialogue", "docs_verification" to ApiAccount.verificationSession(q.origin, u.id)))
            }
            ad.phoneViews++
            st.userByToken(q.token)?.takeIf { it.id != ad.userId && st.leads.none { l -> l.buyerId == it.id && l.advertId == ad.id } }
                ?.let { st.leads += Lead(st.nextId(), it.id, ad.id, Date()) }
            ok(o("phone" to st.phoneOf(ad), "permissions" to "show_data")) }
        r.get("/api/items/get_whatsapp/{}") { q -> val st = s(); val ad = st.liveAd(q); ok(o("whatsapp" to st.phoneOf(ad), "permissions" to "show_data")) }
        r.get("/api/items/claims/reasons") { _ -> ok(CLAIMS.map { o("slug" to it.first, "reason" to it.second) }) }
        r.post("/api/items/claim/{}") { q ->
            val st = s(); st.liveAd(q); st.claims += Claim(q.id(), q.obj["reason"]?.asString, (q.obj["claim"] ?: q.obj["text"] ?: q.obj["message"])?.asString)
            ok(o("status" to 0, "error" to null, "errors" to null))
        }
        r.post("/api/items/scam") { q ->
            val st = s(); val b = q.obj
            fun id(k: String) = b[k]?.takeIf { !it.isJsonNull }?.asInt ?: 0
            st.chatComplaints += ChatComplaint(st.userByToken(q.token)?.id, id("customer"), id("seller"), id("advert"), id("scammer"), b["text"]?.takeIf { !it.isJsonNull }?.asString)
            ok(o("status" to 0, "error" to null, "errors" to null))
        }
        r.get("/api/items/chat-phrases/advert/{}") { q ->
            s().liveAd(q); ok(listOf("Is it still available?", "What is the final price?", "Where can I see it?").map { o("common" to true, "phrase" to it) })
        }
        r.post("/api/items/send_cv/{}") { q ->
            s().liveAd(q)
            // field errors as CvPresenter reads them: each field with its messages
            if (q.part("sender_phone")?.text.isNullOrBlank()) return@post Res(400, o("sender_phone" to listOf("Enter your phone number")))
            sentCvs += q.id() to q.parts.associate { it.name to (it.filename ?: it.text) }; ok(o("status" to 0))
        }
        r.get("/api/items/translate-description/languages") { _ -> ok(listOf(o("key" to "", "value" to "Original")) + s().translationLanguages.map { o("key" to it.key, "value" to it.name) }) }
        r.get("/api/items/translate-description/{}/{s}") { q -> val st = s(); val ad = st.liveAd(q); Translations.answer(Translations.translate(st, ad.description, q.groups[1])) }
        // Chat messages live in the chat database (Translations.chatMessage).
        r.post("/api/items/translate-chat-message/{s}") { q -> val st = s(); Translations.answer(Translations.translate(st, Translations.chatMessage(st, q), q.groups[0])) }

        // --- favourites ---
        r.post("/api/items/favorite/items") { q ->
            val st = s(); val fav = st.favoritesOf(st.owner(q))
            q.obj.getAsJsonArray("ids")?.map { it.asInt }?.filter { it in st.ads }?.forEach { fav += it }
            ok(o("ids" to fav.toList()))
        }
        r.patch("/api/items/favorite/items") { q ->
            val st = s(); val fav = st.favoritesOf(st.owner(q))
            q.obj.getAsJsonArray("ids")?.forEach { fav -= it.asInt }
            ok(o("ids" to fav.toList()))
        }
        r.get("/api/items/favorite/items") { q ->
            val st = s(); val fav = st.favoritesOf(st.owner(q))
            if (q.q("page") == null && q.q("page_size") == null) return@get ok(fav.toList())
            val rubric = q.qInt("rubric__tree_id")
            val ads = fav.mapNotNull { st.ads[it] }.filter { it.status == Store.ACTIVE && (rubric == null || st.root(it.rubric)?.id == rubric) }.reversed()
            litePage(st, q, ads)
        }

        // --- saved searches ---
        r.get("/api/items/favorite/searches") { q ->
            val st = s(); val mine = st.savedSearches.filter { it.owner == st.owner(q) }
            val (items, next) = paged(mine, q)
            ok(o("count" to mine.size, "next" to next, "previous" to null, "results" to items.map { st.savedJson(it) }))
        }
        r.post("/api/items/favorite/searches") { q ->
            val st = s(); val raw = q.obj["raw_query"]?.asString.orEmpty()
            if (st.savedSearches.any { it.owner == st.owner(q) && it.rawQuery == raw }) return@post Res(400, o("errors" to listOf("Search is already saved"), "detail" to "Search is already saved"))
            val saved = SavedSearch(st.nextId(), st.owner(q), raw, q.obj["friendly_url"]?.asString.orEmpty(), seen = st.search(queryOf(raw)).map { it.id }.toSet())
            st.savedSearches += saved
            created(st.savedJson(saved))
        }
        r.patch("/api/items/favorite/searches/{}") { q ->
            val st = s(); val saved = st.savedSearches.firstOrNull { it.id == q.id() && it.owner == st.owner(q) } ?: throw HttpError(404, "Not found")
            val push = q.obj["push_active"]
            if (push != null && !push.isJsonNull) saved.pushActive = push.asBoolean else saved.seen = st.search(queryOf(saved.rawQuery)).map { it.id }.toSet()
            ok(st.savedJson(saved))
        }
        r.delete("/api/items/favorite/searches/{}") { q ->
            val st = s(); if (!st.savedSearches.removeIf { it.id == q.id() && it.owner == st.owner(q) }) throw HttpError(404, "Not found")
            noContent()
        }

        // --- images ---
        for (path in listOf("/api/items/pics", "/api/items/chat_pics")) r.post(path) { q ->
            val st = s(); val part = q.part("img") ?: q.parts.firstOrNull { it.filename != null } ?: throw HttpError(400, "No image")
            val image = st.addImage(part.data, part.contentType, q.part("is_flatplan")?.text == "true")
            val url = st.imageUrl(q.origin, image.id)
            ok(o("id" to image.id, "full_image_url" to url, "preview_image_url" to url, "image_url" to url, "image_preview_url" to url, "url" to url, "orig" to url, "is_flatplan" to image.floorPlan))
        }

        // VIN documents (photos of the registration papers) are stored as images; deleting one drops the picture.
        r.post("/api/v2/motors/vins/new-vin") { q ->
            val st = s(); st.requireUser(q); val part = q.parts.firstOrNull { it.filename != null } ?: throw HttpError(400, "No image")
            val image = st.addImage(part.data, part.contentType); val url = st.imageUrl(q.origin, image.id)
            ok(o("document_id" to image.id.toLong(), "big" to url, "small" to url))
        }
        r.delete("/api/v2/motors/vins/delete_vin") { q -> s().requireUser(q); q.qInt("document_id")?.let { s().images.remove(it) }; noContent() }
    }

    /** The app asks for a tree with If-Modified-Since (the Date of its last tree answer): unchanged since then is 304. */
    private fun unchangedTree(st: Store, q: Req): Boolean {
        val since = q.header("if-modified-since")?.let {
            runCatching { java.time.ZonedDateTime.parse(it, java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli() }.getOrNull()
        } ?: return false
        return since >= st.treeModified
    }

    private val CLAIMS = listOf("sold" to "The item is sold", "wrong_price" to "Wrong price", "fraud" to "Fraud", "other" to "Other")

    fun permissions(signedIn: Boolean): Map<String, Any?> {
        val auth = if (signedIn) "show_data" else "show_auth_dialogue"
        val phone = if (signedIn && docsVerificationRequired) "show_verification_dialogue" else "show_data"
        return o("phone" to phone, "whatsapp" to phone, "email" to "show_data", "cv_form" to "show_data", "chat" to auth,
            "delivery" to "show_data", "user_chat" to auth, "post_ad" to auth, "edit" to "show_data", "activate" to "show_data",
            "update" to "show_data", "top" to "show_data", "pay" to "show_data", "cancel_remove" to "show_data", "deferred_remove" to "show_data")
    }

    fun attrForm(a: Attr) = o("name" to a.slug, "slug" to a.slug, "title" to a.name, "verbose_name" to a.name, "measure_unit" to a.unit,
        "item_type" to if (a.choices.isEmpty()) "text_range" else "select", "choices" to a.choices.associateWith { it })

    /** The rubric type of a top category in the words the app's post-ad wizard reads (its Slug values). */
    fun typeSlug(root: Category) = when (root.slug) { "transport" -> "motors"; "real-estate" -> "property"; "jobs" -> "jobs"; else -> "things" }

    fun suggested(st: Store, c: Category, origin: String) = o(
        "id" to c.id, "name" to c.name, "has_children" to st.children(c.id).isNotEmpty(), "img" to "$origin/media/0.png",
        "rubric_type" to st.root(c.id)?.id, "rubric_type_slug" to st.root(c.id)?.let { typeSlug(it) }, "is_auto_rubric" to (st.root(c.id)?.slug == "transport"),
        "is_job_rubric" to c.isJob, "is_adult_rubric" to false, "breadcrumbs" to st.path(c.id).map { it.name },
    )

    fun queryOf(raw: String): List<Pair<String, String>> = raw.removePrefix("?").split('&').filter { '=' in it }.map {
        java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun childRubrics(st: Store, q: Req, found: List<Ad>): List<Map<String, Any?>> =
        st.children(q.qInt("rubric")).map { c -> val tree = st.subtree(c.id); o("id" to c.id, "name" to c.name, "count" to found.count { it.rubric in tree }) }

    /** The category's fast filters, each with the values the request chose ([min, max] of a range) and their words. */
    fun fastFilters(st: Store, rubric: Int?, query: List<Pair<String, String>>): List<Map<String, Any?>> = st.category(rubric)?.attrs.orEmpty().filter { !it.geo }.map { a ->
        val type = a.filter ?: if (a.choices.isEmpty()) "text_range" else "multiselect"
        fun chosen(k: String) = query.filter { it.first == k }.flatMap { it.second.split(',') }.filter { it.isNotEmpty() }
        val values = if (type.endsWith("_range")) listOf("_min", "_max").map { chosen(a.slug + it).lastOrNull().orEmpty() }.takeIf { it.any { v -> v.isNotEmpty() } }
            else chosen(a.slug).takeIf { it.isNotEmpty() }
        o("name" to a.name, "slug" to a.slug, "item_type" to type,
            "choices" to a.choices.takeIf { it.isNotEmpty() }?.associateWith { it }, "measure_unit" to a.unit, "values" to values, "verbose_values" to values)
    }

    private fun listing(st: Store, q: Req): Map<String, Any?> {
        val found = st.search(q.query)
        val (items, next) = paged(found, q, 18)
        val fav = st.favoritesOf(st.owner(q))
        val root = q.qInt("rubric")?.let { st.root(it) }
        return o(
            "count" to found.size, "is_real_estate_rubric" to (root?.slug == "real-estate"), "ordering" to (q.q("ordering") ?: "newest"),
            "ordering_choices" to listOf(o("value" to "newest", "label" to "Newest first"), o("value" to "cheapest", "label" to "Cheapest first"),
                o("value" to "most_expensive", "label" to "Most expensive first")),
            "rubric_type" to root?.slug, "next" to next,
            "results" to items.map { ad -> o("view_type" to st.viewType(ad), "type" to if (ad.inPremium) "premium" else if (ad.inTop) "top" else "regular", "liteAd" to st.liteJson(ad, q.origin, fav)) },
            "child_rubrics" to childRubrics(st, q, found), "fast_filters" to fastFilters(st, q.qInt("rubric"), q.query),
            "multiselect" to o("enabled" to false), "survey_slug" to st.surveyPath(q, "listing"), "new_buildings_link" to null, "supplementary_feed" to null,
        )
    }

    private fun litePage(st: Store, q: Req, ads: List<Ad>): Res {
        val (items, next) = paged(ads, q)
        val fav = st.favoritesOf(st.owner(q))
        return ok(o("count" to ads.size, "total_count" to ads.size, "next" to next, "results" to items.map { st.liteJson(it, q.origin, fav) },
            "child_rubrics" to emptyList<Any>(), "fast_filters" to emptyList<Any>(), "galleries_position" to emptyList<Int>(),
            "rubrics" to ads.mapNotNull { st.root(it.rubric) }.distinct().map {
                o("id" to it.id, "tree_id" to it.id, "name" to it.name, "icon" to "${q.origin}/media/0.png", "count" to ads.count { a -> st.root(a.rubric) == it },
                    "selected" to (q.qInt("rubric__tree_id") == it.id))
            }))
    }

    private fun validate(st: Store, body: JsonObject): Map<String, List<String>> {
        val errors = linkedMapOf<String, List<String>>()
        if (body["title"]?.takeIf { !it.isJsonNull }?.asString.isNullOrBlank()) errors["title"] = listOf("This field is required.")
        val rubric = body["rubric"]?.takeIf { !it.isJsonNull }?.asInt
        if (rubric == null || st.category(rubric) == null) errors["rubric"] = listOf("Choose a category.")
        // a price above zero where the category requires one, unless the item is given away
        val price = body["price"]?.takeIf { it.isJsonPrimitive }?.asString?.toBigDecimalOrNull()
        if (st.category(rubric)?.let { st.priceRequired(it) } == true && body["free_stuff"]?.takeIf { it.isJsonPrimitive }?.asString != "true" &&
            (price == null || price.signum() <= 0)) errors["price"] = listOf("This field is required.")
        return errors
    }
}

/** Days between free raises of an advert (the settings' free_up_period, ApiAccount). */
private const val FREE_UP_DAYS = 7

/** What the owner's view of an advert (MyAdModel) adds: its status in words, the actions its status allows and its counters. */
private fun ownExtras(st: Store, ad: Ad): Map<String, Any?> {
    val words = mapOf(Store.DRAFT to "Draft", Store.ACTIVE to "Active", Store.MODERATING to "On moderation", Store.REJECTED to "Rejected",
        Store.HIDDEN to "Hidden", Store.EXPIRED to "Expired", Store.DELETED to "Deleted")
    val shown = mapOf("edit" to (ad.status != Store.DELETED), "activate" to (ad.status == Store.HIDDEN), "deactivate" to (ad.status == Store.ACTIVE),
        "cancel_remove" to (ad.status == Store.DELETED), "top" to (ad.status == Store.ACTIVE), "update" to (ad.status == Store.ACTIVE))
    // the own-advert card opens every fix
    return o("listing_score" to listingScore(ad).apply { put("detail_locked", false) }, "score_ui_texts" to o("score_card_title" to "Listing quality", "score_badge_label" to "Quality",
        "score_fix_description_screen_title" to "Description", "score_fix_save" to "Save"),
        "status_description" to listOfNotNull(words[ad.status]), "phone_hitcount" to ad.phoneViews,
        "favourite_ads_count" to st.favorites.values.count { ad.id in it },
        // when the free raise comes round again: the settings' free_up_period after the last raise, while that is ahead
        "following_lifting" to Date(ad.raised.time + FREE_UP_DAYS * 86_400_000L).takeIf { it.after(Date()) }?.let { st.iso(it) },
        "controls" to shown.map { (action, show) -> o("action" to action, "name" to action, "info" to null, "popup" to null, "show" to show) })
}

/**
 * The listing score: what the advert lacks (a fuller description, three photos), each fix worth its points. The
 * seller cabinet opens what each fix is worth (detail_locked false) for promoted adverts; for the others its
 * recommendations lead to the paid promotion.
 */
fun listingScore(ad: Ad): MutableMap<String, Any?> {
    val recs = listOfNotNull(
        o("key" to "description", "title" to "Describe the item in more detail", "score_gain" to 15).takeIf { ad.description.length < 100 },
        o("key" to "photos", "title" to "Add at least 3 photos", "score_gain" to 20, "current_photos" to ad.images.size, "recommended_photos" to 3).takeIf { ad.images.size < 3 })
    val score = 100 - recs.sumOf { it["score_gain"] as Int }
    return o("score" to score, "potential" to 100, "grade" to when { score >= 80 -> "excellent"; score >= 60 -> "good"; score >= 40 -> "problems"; else -> "critical" },
        "price_status" to "normal", "detail_locked" to !(ad.inTop || ad.inPremium), "recommendations" to recs, "points_label" to "+${100 - score} points possible".takeIf { score < 100 })
}

fun Store.ownAd(q: Req): Ad {
    val user = requireUser(q)
    val ad = ads[q.id()] ?: throw HttpError(404, "Not found")
    if (ad.userId != user.id) throw HttpError(403, "Not your advert")
    return ad
}

fun Store.liveAd(q: Req): Ad = ads[q.id()]?.takeIf { it.status == Store.ACTIVE } ?: throw HttpError(404, "Not found")

/** The path of survey [slug] (SurveyApiService), or "" once the asker has answered it. */
fun Store.surveyPath(q: Req, slug: String): String =
    if (slug !in surveys || surveyAnswers.any { it.owner == owner(q) && it.slug == slug }) "" else "/api/surveys/$slug/"

fun Store.phoneOf(ad: Ad): String = ad.phone ?: users[ad.userId]?.phone.orEmpty()

fun Store.savedJson(s: SavedSearch): Map<String, Any?> {
    val found = search(ApiItems.queryOf(s.rawQuery))
    val query = ApiItems.queryOf(s.rawQuery)
    val titles = query.filter { it.first !in setOf("mode", "no_limit", "page", "page_size", "ordering", "only_exchange") }.associate { (k, v) ->
        k to o("name" to (if (k == "rubric") "Category" else if (k == "q") "Search" else k),
            "value" to (if (k == "rubric") category(v.toIntOrNull())?.name ?: v else v))
    }
    return o("id" to s.id, "adverts_cnt" to found.size, "new_adverts" to found.map { it.id }.filter { it !in s.seen },
        "raw_query" to s.rawQuery, "friendly_url" to s.friendlyUrl, "push_active" to s.pushActive, "verbose_title" to titles)
}

/** A new advert of [user] from the app's JSON (AdItemHelper.toJsonObject / the post-ad form's values); active at once. */
fun Store.createAd(user: User, body: JsonObject): Ad {
    val now = Date()
    val ad = Ad(nextId(), user.id, "", "", "0", 0, user.city ?: cities.first().id, emptyList(), mutableListOf(), JsonObject(), now, now)
    applyAd(ad, body)
    // an auto-titled category's advert is titled from its category and attributes
    if (autoTitled(ad.rubric) && (ad.title.isBlank() || ad.title.equals("AutoTitle", ignoreCase = true)))
        ad.title = (listOf(category(ad.rubric)!!.name) + attrsVisible(ad).map { "${it["value"]} ${it["measure_unit"]}".trim() }).joinToString(", ")
    if (ad.title.isBlank() || category(ad.rubric) == null) throw HttpError(400, "title and rubric are required")
    ads[ad.id] = ad
    return ad
}

/** Copies the fields the app sends (create, edit, partial update) onto [ad]. */
fun Store.applyAd(ad: Ad, b: JsonObject) {
    fun str(k: String) = b[k]?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.asString
    str("title")?.let { ad.title = it }
    str("description")?.let { ad.description = it }
    str("price")?.let { ad.price = it.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: it }
    str("rubric")?.toIntOrNull()?.let { ad.rubric = it }
    (str("city") ?: str("location_id"))?.toIntOrNull()?.let { id ->
        city(id)?.let { ad.city = it.id }
        cities.firstOrNull { c -> c.districts.any { it.id == id } }?.let { ad.city = it.id; ad.districts = listOf(id) }
    }
    b.getAsJsonArray("city_districts")?.let { arr -> ad.districts = arr.mapNotNull { it.asString.toIntOrNull() } }
    str("currency_id")?.toIntOrNull()?.let { ad.currencyId = it }
    str("price_description")?.let { ad.priceDescription = it }
    str("exchange")?.let { ad.exchange = it.toBoolean() }
    str("negotiable_price")?.let { ad.negotiable = it.toBoolean() }
    str("free_stuff")?.let { ad.freeStuff = it.toBoolean() }
    str("phone_hide")?.let { ad.phoneHide = it.toBoolean() }
    str("chosen_phone")?.let { ad.phone = it }
    b.getAsJsonObject("coordinates")?.let { c -> ad.lat = c["latitude"]?.asDouble; ad.lng = c["longitude"]?.asDouble }
    str("imei")?.let { ad.imei = it }
    str("video_link")?.let { ad.videoLink = it }
    str("item_link")?.let { ad.itemLink = it.ifEmpty { null } }
    b.getAsJsonArray("vin_documents_ids")?.let { arr -> ad.vinDocuments = arr.map { it.asLong } }
    b.getAsJsonArray("images")?.let { arr -> ad.images.clear(); arr.forEach { e -> e.asString.toIntOrNull()?.takeIf { it in images }?.let { ad.images += it } } }
    b.getAsJsonObject("attrs")?.let { ad.attrs = it.deepCopy() }
    b.entrySet().filter { it.key.startsWith("attrs.") && it.value.isJsonPrimitive }.forEach { ad.attrs.add(it.key.removePrefix("attrs."), it.value) }
}
