// Stand-in for the app's backend (see BackendServer.kt): the in-memory store behind every route, seeded from
// Seed.kt, and the JSON views of its records in the keys the app's response classes read.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

class Category(
    val id: Int, val parent: Int?, val name: String, val slug: String, val order: Int,
    val isJob: Boolean = false, val attrs: List<Attr> = emptyList(),
)

/**
 * An attribute of a category's adverts; [choices] empty means a number. [filter] is the listing's fast-filter type when
 * not the default one ("choice_range": a range of the choices, "select": one choice); [geo] marks the advert's point on
 * the map (value type 7), which the forms pick on a map rather than type.
 */
class Attr(val slug: String, val name: String, val choices: List<String> = emptyList(), val unit: String? = null,
    val filter: String? = null, val geo: Boolean = false)

/** A city's district and its point, inside its city. */
class District(val id: Int, val name: String, val slug: String, val lat: Double, val lng: Double)
class City(val id: Int, val name: String, val slug: String, val lat: Double, val lng: Double, val districts: List<District>)

class User(
    val id: Int, var phone: String, var name: String, val joined: Date,
    var email: String = "", var accountType: String = "private", var companyName: String = "",
    var legalName: String = "", var website: String = "", var contactPhone: String = "",
    var city: Int? = null, var district: Int? = null, var logo: Int? = null, var balance: Double = 0.0,
    var pin: String? = null, val disabledNotifications: MutableList<Int> = mutableListOf(),
    var showPriceChanging: Boolean = true, var creditAllowed: Boolean = false,
    /** Notification channels turned off: "global:<channel>" or "<topic id>:<channel>". */
    val notificationsOff: MutableSet<String> = mutableSetOf(),
)

class Ad(
    val id: Int, var userId: Int, var title: String, var description: String, var price: String, var rubric: Int,
    var city: Int, var districts: List<Int>, val images: MutableList<Int>, var attrs: JsonObject,
    val created: Date, var raised: Date, var status: Int = Store.ACTIVE,
    var lat: Double? = null, var lng: Double? = null, var currencyId: Int = 1, var priceDescription: String = "",
    var exchange: Boolean = false, var negotiable: Boolean = false, var freeStuff: Boolean = false,
    var phoneHide: Boolean = false, var phone: String? = null, var views: Int = 0, var phoneViews: Int = 0,
    var inTop: Boolean = false, var inPremium: Boolean = false, var deleteReason: Int? = null,
    /** The ids of the VIN papers' photos (uploaded through motors/vins/new-vin) the advert carries. */
    var vinDocuments: List<Long> = emptyList(),
    /** The phone's IMEI and the link to a video of the item, as the seller gave them. */
    var imei: String? = null, var videoLink: String? = null,
    /** The price the advert had before its price was lowered; null while it never was. */
    var startPrice: String? = null,
    /** The seller's link to where the item can be bought (the page's "Buy now"); null while the seller gave none. */
    var itemLink: String? = null,
)

class Image(val id: Int, val data: ByteArray, val contentType: String, var floorPlan: Boolean = false)
class SavedSearch(val id: Int, val owner: String, val rawQuery: String, val friendlyUrl: String, var pushActive: Boolean = true, var seen: Set<Int>)
class Review(
    val id: Int, val authorId: Int, val sellerId: Int, val advertId: Int?, val rating: Int, val comment: String, val created: Date,
    val occurred: String = "completed", val reasons: List<String> = emptyList(), var reaction: String? = null,
)
class Claim(val advertId: Int, val reason: String?, val text: String?)
/** A complaint about a chat partner (items/scam): who sent it, the chat's customer, seller and advert, whom it is about, and its text. */
class ChatComplaint(val reporterId: Int?, val customerId: Int, val sellerId: Int, val advertId: Int, val scammerId: Int, val text: String?)

class Store {
    companion object {
        const val DRAFT = 0; const val ACTIVE = 1; const val MODERATING = 2; const val REJECTED = 3
        const val HIDDEN = 4; const val EXPIRED = 5; const val DELETED = 6
        val CURRENCIES = listOf(
            o("id" to 1, "full_name" to "Local currency", "short_name" to "LCU", "code" to "LCU", "exchange" to "1", "default" to true,
                "auto_update" to false, "code_for_auto_update" to null, "use_in_multicurrency" to true),
            o("id" to 2, "full_name" to "US dollar", "short_name" to "USD", "code" to "USD", "exchange" to "10.9", "default" to false,
                "auto_update" to false, "code_for_auto_update" to null, "use_in_multicurrency" to true))
    }

    /** Where the start command prints issued login codes; tests read [issuedCode] instead. */
    var log: (String) -> Unit = {}

    val categories = mutableListOf<Category>()
    /** When the category tree last changed (whole seconds, as HTTP dates carry them): tree requests since then get 304. */
    var treeModified = System.currentTimeMillis() / 1000 * 1000
    val cities = mutableListOf<City>()
    val users = mutableMapOf<Int, User>()
    val ads = linkedMapOf<Int, Ad>()
    val images = mutableMapOf<Int, Image>()
    val favorites = mutableMapOf<String, LinkedHashSet<Int>>()
    val savedSearches = mutableListOf<SavedSearch>()
    val reviews = mutableListOf<Review>()
    val leads = mutableListOf<Lead>()
    val transactions = mutableListOf<Transaction>()
    /** The wallet top-up methods the settings offer Android (api_settings' payment_options_android), in order. */
    val paymentOptionsAndroid = mutableListOf("JCC", "terminal", "inApp", "mob_phone_balance", "Qpay")
    /** The area filter's circle sizes (api_settings' location_settings.radii): metres to name. None: the listing and filters
     *  keep the list of places for their location row; with some, that row opens the area picker. */
    val locationRadii = mutableListOf<Pair<Int, String>>()
    /** Whether the settings let the app offer its rating dialog (api_settings' is_show_rating_dialog). */
    var showRatingDialog = false
    /** The app ratings sent from the rating dialog ({stars, text, …}), in order. */
    val feedbacks = mutableListOf<JsonObject>()
    /** Undo tokens of the seller cabinet's bulk actions: advert id to the status it had. */
    val undo = mutableMapOf<String, List<Pair<Int, Int>>>()
    /** Values of the post-ad form per draft id, filled step by step. */
    val drafts = mutableMapOf<String, JsonObject>()
    val claims = mutableListOf<Claim>()
    val chatComplaints = mutableListOf<ChatComplaint>()
    /** Surveys by slug: their steps, each {name, questions}. */
    val surveys = mutableMapOf<String, com.google.gson.JsonArray>()
    val surveyAnswers = mutableListOf<SurveyAnswer>()
    val valuations = mutableMapOf<String, Valuation>()
    /** The outside services' data (ApiServices.kt): stories, fuel prices, valuation reports. */
    val services = ServicesData()
    val creditApplications = mutableListOf<CreditApplication>()
    val developerMessages = mutableListOf<DeveloperMessage>()
    /** New-building projects and their developers (ApiNewBuildings.kt). */
    val developers = mutableListOf<Developer>()
    val projects = mutableListOf<Project>()
    /** The languages descriptions and chat messages translate to, with their word tables (Translations.kt). */
    val translationLanguages = Translations.seed()
    /** The promotion packages sellers have bought (Packages.kt). */
    val packages = Packages.seed()
    /** The home's and listings' galleries (Galleries.kt). */
    val galleries = Galleries.seed()
    /** Car-history reports by advert id, and the checks and report purchases asked for (CarChecks.kt). */
    val carCheckReports = mutableMapOf<Int, CarCheckReport>()
    val carCheckRequests = mutableListOf<CarCheckRequest>()
    val devices = mutableMapOf<String, MutableMap<String, Any?>>()
    val pushTokens = mutableMapOf<String, String>()
    /** Analytics events the app sent ({event_name, params}) and recommendation events ({event, advert_id}), in order. */
    val events = java.util.Collections.synchronizedList(mutableListOf<JsonObject>())
    val recentSearches = mutableMapOf<String, MutableList<String>>()
    private val codes = mutableMapOf<String, String>()
    private val tokens = mutableMapOf<String, Int>()
    private val ids = AtomicInteger(1000)
    fun nextId() = ids.incrementAndGet()

    init { Seed.fill(this); ApiNewBuildings.seed(this); CarChecks.seed(this) }

    // --- login -----------------------------------------------------------------------------------

    /** Issues a fresh 4-digit code for [phone] (what an SMS would carry). */
    @Synchronized
    fun issueCode(phone: String): String {
        val code = (1000 + Random.nextInt(9000)).toString()
        codes[normPhone(phone)] = code
        log("Login code for $phone: $code")
        return code
    }

    /** The last code issued for [phone], for tests. */
    @Synchronized
    fun issuedCode(phone: String): String? = codes[normPhone(phone)]

    /** Checks the code and returns a token for the phone's user (created on first login), or null. */
    @Synchronized
    fun verify(phone: String, code: String): String? {
        val key = normPhone(phone)
        if (codes[key] == null || codes[key] != code) return null
        codes.remove(key)
        return tokenFor(userByPhone(phone) ?: createUser(phone))
    }

    @Synchronized
    fun tokenFor(user: User): String = java.util.UUID.randomUUID().toString().replace("-", "").also { tokens[it] = user.id }

    fun userByToken(token: String?): User? = token?.let { tokens[it] }?.let { users[it] }
    fun userByPhone(phone: String): User? = users.values.firstOrNull { normPhone(it.phone) == normPhone(phone) }
    fun logout(token: String?) { token?.let { tokens.remove(it) } }

    fun createUser(phone: String): User = User(nextId(), phone, "", Date()).also { users[it.id] = it }

    private fun normPhone(p: String) = p.filter { it.isDigit() }

    // --- adverts ---------------------------------------------------------------------------------

    fun category(id: Int?) = categories.firstOrNull { it.id == id }
    fun children(id: Int?) = categories.filter { it.parent == id }.sortedBy { it.order }
    fun subtree(id: Int): Set<Int> = setOf(id) + children(id).flatMap { subtree(it.id) }
    fun root(id: Int): Category? = category(id)?.let { c -> if (c.parent == null) c else root(c.parent) }
    fun path(id: Int): List<Category> = category(id)?.let { c -> (c.parent?.let { path(it) } ?: emptyList()) + c } ?: emptyList()
    fun city(id: Int?) = cities.firstOrNull { it.id == id }

    fun visibleAds() = ads.values.filter { it.status == ACTIVE }

    /**
     * Filters the active adverts by the listing's query: rubric (with sub-rubrics), cities, city_districts, q,
     * price_min/price_max, only_exchange, user (or user_id), ids, a circle (lat, lng, radius in metres: the adverts whose point
     * lies within it) and any attribute as `<slug>`, `<slug>_min`, `<slug>_max`; sorted by `ordering`.
     */
    fun search(params: List<Pair<String, String>>, base: List<Ad> = visibleAds()): List<Ad> {
        fun p(k: String) = params.lastOrNull { it.first == k }?.second?.takeIf { it.isNotEmpty() }
        fun ints(k: String) = params.filter { it.first == k }.flatMap { it.second.split(',') }.mapNotNull { it.trim().toIntOrNull() }
        var list = base
        p("rubric")?.toIntOrNull()?.let { r -> val tree = subtree(r); list = list.filter { it.rubric in tree } }
        ints("category_ids").takeIf { it.isNotEmpty() }?.let { ids -> val tree = ids.flatMap { subtree(it) }.toSet(); list = list.filter { it.rubric in tree } }
        val cityIds = ints("cities"); val districtIds = ints("city_districts")
        if (cityIds.isNotEmpty() || districtIds.isNotEmpty()) {
            list = list.filter { it.city in cityIds || it.districts.any { d -> d in districtIds } }
        }
        ints("location").takeIf { it.isNotEmpty() }?.let { ids -> list = list.filter { it.city in ids || it.districts.any { d -> d in ids } } }
        p("q")?.lowercase()?.let { q ->
            val words = q.split(' ').filter { it.isNotBlank() }
            list = list.filter { ad -> val text = (ad.title + " " + ad.description).lowercase(); words.all { it in text } }
        }
        p("price_min")?.toBigDecimalOrNull()?.let { min -> list = list.filter { (it.price.toBigDecimalOrNull() ?: return@filter false) >= min } }
        p("price_max")?.toBigDecimalOrNull()?.let { max -> list = list.filter { (it.price.toBigDecimalOrNull() ?: return@filter false) <= max } }
        if (p("only_exchange") == "1") list = list.filter { it.exchange }
        (p("user") ?: p("user_id"))?.toIntOrNull()?.let { u -> list = list.filter { it.userId == u } }
        ints("ids").takeIf { it.isNotEmpty() }?.let { ids -> list = list.filter { it.id in ids } }
        val lat = p("lat")?.toDoubleOrNull(); val lng = p("lng")?.toDoubleOrNull(); val radius = p("radius")?.toDoubleOrNull()
        if (lat != null && lng != null && radius != null && radius > 0) {
            list = list.filter { ad -> coords(ad)?.let { metres(lat, lng, it["latitude"] as Double, it["longitude"] as Double) <= radius } ?: false }
        }
        val attrSlugs = list.flatMap { it.attrs.keySet() }.toSet()
        // a key given more than once is one choice of any of its values, as a comma list is
        for ((k, values) in params.filter { it.second.isNotEmpty() }.groupBy({ it.first }, { it.second })) {
            val slug = k.removeSuffix("_min").removeSuffix("_max")
            if (slug !in attrSlugs) continue
            val v = values.last()
            list = when {
                k.endsWith("_min") -> list.filter { ad -> ad.attr(slug)?.toBigDecimalOrNull()?.let { it >= (v.toBigDecimalOrNull() ?: it) } ?: false }
                k.endsWith("_max") -> list.filter { ad -> ad.attr(slug)?.toBigDecimalOrNull()?.let { it <= (v.toBigDecimalOrNull() ?: it) } ?: false }
                else -> { val wanted = values.flatMap { it.split(',') }; list.filter { ad -> ad.attr(slug) in wanted } }
            }
        }
        val byPrice = compareBy<Ad> { it.price.toBigDecimalOrNull() }
        return when (p("ordering")) {
            "cheapest", "price" -> list.sortedWith(byPrice)
            "most_expensive", "expensive", "-price" -> list.sortedWith(byPrice.reversed())
            "oldest", "created" -> list.sortedBy { it.raised }
            else -> list.sortedWith(compareByDescending<Ad> { it.inTop }.thenByDescending { it.raised })
        }
    }

    /** The great-circle distance in metres between two points. */
    private fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val h = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2.0) +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2.0)
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h))
    }

    fun Ad.attr(slug: String): String? = attrs.get(slug)?.takeIf { it.isJsonPrimitive }?.asString

    fun favoritesOf(owner: String) = favorites.getOrPut(owner) { LinkedHashSet() }

    fun addImage(data: ByteArray, contentType: String?, floorPlan: Boolean = false): Image =
        Image(nextId(), data, contentType ?: "image/jpeg", floorPlan).also { images[it.id] = it }

    // --- JSON views ------------------------------------------------------------------------------

    fun imageUrl(origin: String, id: Int) = "$origin/media/$id.jpg"

    fun userJson(u: User, origin: String) = o(
        "id" to u.id, "name" to u.name.ifEmpty { "User ${u.id}" }, "phone" to u.phone, "email" to u.email,
        "joined" to day(u.joined), "has_email" to u.email.isNotEmpty(), "verified" to true, "banned" to false,
        "account_type" to u.accountType, "logo" to u.logo?.let { imageUrl(origin, it) },
        "company_name" to u.companyName, "legal_name" to u.legalName, "website" to u.website,
        "contact_phone" to u.contactPhone, "custom_fields" to emptyList<Any>(), "card_header_colour" to null,
        "all_phones" to listOf(o("phone" to u.phone)), "currency" to "LCU", "balance" to u.balance,
    )

    /**
     * An advert as listings carry it: the keys of LiteAdRemote and of LiteAd (read with snake_case field names).
     * `internal_key` fills LiteAdRemote.internalKey, which the home page's mapping reads before anything sets it.
     */
    fun liteJson(ad: Ad, origin: String, favoriteIds: Set<Int> = emptySet()): MutableMap<String, Any?> {
        val urls = ad.images.map { imageUrl(origin, it) }
        val user = users[ad.userId]
        val cat = category(ad.rubric)
        return o(
            "id" to ad.id, "internal_key" to "ad.${ad.id}", "title" to ad.title, "templated_title" to ad.title, "description" to ad.description,
            "slug" to slug(ad), "price" to ad.price, "start_price" to ad.startPrice, "price_short" to ad.price,
            "price_description" to ad.priceDescription, "currency_id" to ad.currencyId, "currency" to currencyCode(ad.currencyId),
            "price_from" to false, "is_from_price" to false, "in_top" to ad.inTop, "in_premium" to ad.inPremium,
            "all_images" to urls, "images" to urls, "thumb_url" to urls.firstOrNull(), "img_count" to urls.size,
            "images_count" to urls.size, "is_favorite" to (ad.id in favoriteIds), "favorite" to (ad.id in favoriteIds),
            "user" to user?.let { userJson(it, origin) }, "rubric" to ad.rubric, "category" to ad.rubric,
            "city" to ad.city, "city_id" to ad.city, "city_districts" to ad.districts, "district_ids" to ad.districts,
            "created_dt" to iso(ad.created), "raise_dt" to iso(ad.raised), "created" to iso(ad.created), "raised" to iso(ad.raised),
            "show_publish_time" to true, "coordinates" to coords(ad), "status" to ad.status,
            "free_stuff" to ad.freeStuff, "phone_hide" to ad.phoneHide, "is_phone_hidden" to ad.phoneHide,
            "disallow_chat" to false, "is_disallow_chat" to false, "flatplan" to false, "is_carcheck" to false,
            "labels" to emptyList<Any>(), "attrs_visible" to attrsVisible(ad), "view_type" to viewType(ad),
            "is_job_rubric" to (root(ad.rubric)?.isJob ?: false), "job_rubric" to (root(ad.rubric)?.isJob ?: false),
            "rubric_name" to cat?.name, "hidden" to false, "not_paid" to false,
        )
    }

    /** An advert in full: the keys AdItem reads (the app stores it with Advertises.createOrUpdateAd). */
    fun fullJson(ad: Ad, origin: String, favoriteIds: Set<Int> = emptySet()): MutableMap<String, Any?> {
        val user = users[ad.userId]
        return liteJson(ad, origin, favoriteIds).apply {
            put("images", imagesJson(ad, origin))
            put("user", user?.let { userJson(it, origin) })
            put("category", ad.rubric)
            put("phone", if (ad.phoneHide) null else ad.phone ?: user?.phone)
            put("raise_date", iso(ad.raised))
            put("created_date", iso(ad.created))
            put("hit_count", ad.views)
            put("phone_hit_count", ad.phoneViews)
            put("attrs", ad.attrs)
            put("attributes", ad.attrs.toString())
            put("imei", ad.imei)
            // the legacy page's IMEI block: the IMEI passed the check, and what the check gives
            put("is_imei_checked", imeiChecked(ad.imei))
            put("imei_info_fields", imeiInfo(ad.imei).map { (name, value) -> o("name" to name, "value" to value) })
            put("video_link", ad.videoLink)
            put("city_districts", ad.districts.map { it.toString() })
            put("location", (ad.districts.firstOrNull() ?: ad.city).toString())
            put("exchange", ad.exchange)
            put("negotiable_price", ad.negotiable)
            put("hide_phone", ad.phoneHide)
            put("is_editable", true)
            put("can_change_rubric", true)
            put("category_type", root(ad.rubric)?.slug)
            put("item_link", ad.itemLink)
            put("status_description", emptyList<String>())
            put("flags", emptyList<String>())
            put("waiting_transactions", emptyList<Any>())
            put("allow_deferred_remove", ad.status != DELETED)
            put("allow_cancel_remove", ad.status == DELETED)
            putAll(CarChecks.adFields(this@Store, ad, origin))
        }
    }

    /** The advert's pictures as objects, the `images` of full adverts (AdModel); listings (LiteAd) and `all_images` carry bare URLs. */
    fun imagesJson(ad: Ad, origin: String) = ad.images.map { id ->
        val url = imageUrl(origin, id)
        o("id" to id, "url" to url, "orig" to url, "is_flatplan" to (images[id]?.floorPlan ?: false))
    }

    fun attrsVisible(ad: Ad): List<Map<String, Any?>> {
        val attrs = category(ad.rubric)?.attrs.orEmpty()
        return attrs.mapNotNull { a ->
            ad.attr(a.slug)?.let { o("icon_id" to 0, "verbose_name" to a.name, "value" to it, "measure_unit" to (a.unit ?: ""), "splitter" to ", ") }
        }
    }

    fun viewType(ad: Ad) = if (root(ad.rubric)?.isJob == true) "job_list" else "list"
    fun coords(ad: Ad): Map<String, Any?>? {
        val c = city(ad.city)
        val lat = ad.lat ?: c?.lat ?: return null
        val lng = ad.lng ?: c?.lng ?: return null
        return o("latitude" to lat, "longitude" to lng, "zoom" to 14.0)
    }
    fun currencyCode(id: Int) = CURRENCIES.firstOrNull { it["id"] == id }?.get("code") ?: "LCU"
    fun slug(ad: Ad) = ad.title.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-').ifEmpty { "advert" }

    fun categoryLiteJson(c: Category, origin: String, counts: Map<Int, Int>): MutableMap<String, Any?> = o(
        "id" to c.id, "name" to c.name, "slug" to c.slug, "path" to path(c.id).joinToString("/") { it.slug },
        "parent" to c.parent, "image" to "$origin/media/0.png", "url" to "$origin/media/0.png", "adverts_count" to (counts[c.id] ?: 0),
        "price_required" to priceRequired(c), "is_job_rubric" to (root(c.id)?.isJob ?: false), "is_service_rubric" to false,
        "is_delivery_rubric" to false, "is_virtual_tour_rubric" to false, "is_shop_delivery_rubric" to false,
        "order" to c.order, "server_order" to c.order,
        "children" to children(c.id).map { categoryLiteJson(it, origin, counts) },
    )

    fun categoryFullJson(c: Category, origin: String, counts: Map<Int, Int>): MutableMap<String, Any?> =
        categoryLiteJson(c, origin, counts).apply {
            put("children", children(c.id).map { categoryFullJson(it, origin, counts) })
            put("logo", null); put("auto_title", autoTitled(c.id)); put("allow_free_stuff", !c.isJob); put("free_stuff_rubric", false)
            // The category's attributes as the app reads them (AdAttributeDescription): choices as a select, numbers as a range.
            put("features", c.attrs.map { a ->
                o("name" to a.slug, "verbose_name" to a.name, "measure_unit" to a.unit, "value_type" to if (a.geo) 7 else if (a.choices.isEmpty()) 0 else 3,
                    "filter_type" to if (a.choices.isEmpty()) 3 else 1, "filter_choices" to a.choices.associateWith { it })
            })
            put("view_types", o("default" to "line", "available" to listOf("line", "map"))) // the app's ViewType names
            put("flatplan_enabled", false); put("can_phone_hide", true); put("cloudinary_video_enabled", false)
            put("imei_check_enabled", false); put("exchange_possible", true); put("show_other_regions_adverts", false)
            put("panorama_enabled", false); put("collect_vins_enabled", c.slug == "cars")
        }

    /** Whether the category's adverts need a price (the category's price_required). */
    fun priceRequired(c: Category) = !c.isJob

    /** An IMEI passes the check when it is 15 digits, the last one the Luhn check digit of the others. */
    fun imeiChecked(imei: String?) = imei != null && imei.length == 15 && imei.all { it.isDigit() } &&
        imei.reversed().mapIndexed { i, c -> (c - '0') * (1 + i % 2) }.sumOf { it / 10 + it % 10 } % 10 == 0

    /** What the IMEI check gives of a checked IMEI (name to value): the IMEI; nothing for others. */
    fun imeiInfo(imei: String?): List<Pair<String, String>> = if (imeiChecked(imei)) listOf("IMEI" to imei!!) else emptyList()

    /** Transport adverts are titled by the server from their category and attributes (the app sends "AutoTitle"). */
    fun autoTitled(id: Int) = root(id)?.slug == "transport"

    /** Active adverts per category, counting sub-categories into their parents. */
    fun counts(): Map<Int, Int> {
        val visible = visibleAds()
        return categories.associate { c -> val tree = subtree(c.id); c.id to visible.count { it.rubric in tree } }
    }

    fun cityJson(c: City, withDistricts: Boolean = true) = o(
        "id" to c.id, "name" to c.name, "slug" to c.slug, "coordinates" to o("latitude" to c.lat, "longitude" to c.lng, "zoom" to 11.0),
        "server_order" to c.id, "city" to null,
        "city_districts" to if (withDistricts) c.districts.map { d ->
            o("id" to d.id, "name" to d.name, "slug" to d.slug, "post_codes" to emptyList<Int>(), "coordinates" to o("latitude" to d.lat, "longitude" to d.lng, "zoom" to 14.0), "city_id" to c.id, "server_order" to d.id)
        } else emptyList(),
    )

    fun iso(d: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(d)
    fun day(d: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(d)

    fun parseAttrs(text: String?): JsonObject = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: JsonObject()
}
