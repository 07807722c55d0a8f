// Stand-in for the outside services the app's code names by their own hosts, served on the stand-in's origin when
// AppCustomization's services setting points at it (see BackendServer.kt): the stories service (StoriesApi: the
// carousel's and the promo stories), the fuel-prices service (FuelPricesApi: current prices and the filters' meta)
// and the home-valuation-report service (HomeEvaluationReportApiService: reports made from the valuation leads of
// ApiFeatures.kt, with the session token of /api/v2/spa/auth/session-token); and PostHog's flags and event batches, when a
// test sets PostHog up against this origin (FeatureFlags in the tests).
package backend

import java.util.Date
import java.util.UUID

class StorySlide(val text: String, val ctaText: String? = null, val ctaLink: String? = null, val durationSec: Int = 0)

/** A story of a showcase; a promo one goes to everyone, or only to [userId] when set. */
class Story(val id: String, val title: String, val sortOrder: Int, val slides: List<StorySlide>,
            val promo: Boolean = false, val showcase: String = "bz", val userId: Int? = null)

/** One station's price of one fuel; [district] is a city's slug of the store. */
class FuelPrice(val fuelType: String, val district: String, val station: String, val company: String, val address: String,
                val lat: Double, val lng: Double, val price: Double, val scraped: Date = Date())

/** A valuation report made from a lead ([Valuation]) for its user. */
class ValuationReport(val uuid: String, val userId: Int, val lead: Valuation, val created: Date = Date(),
                      var updated: Date = created, var active: Boolean = true)

/** The outside services' data, seeded small: two stories, a few stations' prices. */
class ServicesData {
    val stories = mutableListOf(
        Story("cars", "Car buying tips", 1, listOf(StorySlide("Check the service history first", "Read the article", "lc://blog/https://blog.example/car-tips"))),
        Story("sell", "Sell faster", 2, listOf(StorySlide("Raise your advert to the top of its listing", "My adverts", "lc://myAds/"),
            StorySlide("Add a few good photos"))),
    )
    val fuelPrices = mutableListOf(
        FuelPrice("unleaded_95", "northfield", "North Star", "StarFuel", "1 Main St", 38.56, 68.78, 1.459),
        FuelPrice("unleaded_95", "northfield", "River Station", "SeaOil", "7 River Rd", 38.55, 68.80, 1.499),
        FuelPrice("unleaded_95", "southport", "Harbour Gas", "SeaOil", "2 Quay St", 40.28, 69.62, 1.389),
        FuelPrice("unleaded_98", "northfield", "North Star", "StarFuel", "1 Main St", 38.56, 68.78, 1.629),
        FuelPrice("diesel", "southport", "Harbour Gas", "SeaOil", "2 Quay St", 40.28, 69.62, 1.519),
    )
    val reports = mutableListOf<ValuationReport>()
    /** Users' consent to share their reports with trusted experts; absent until asked. */
    val consent = mutableMapOf<Int, Boolean>()
    /** The feature flags PostHog hands every user: key to a variant name or true/false; none by default. */
    val featureFlags = linkedMapOf<String, Any>()
}

object ApiServices {
    val FUEL_TYPES = linkedMapOf("unleaded_95" to "Unleaded 95", "unleaded_98" to "Unleaded 98", "diesel" to "Diesel")

    fun register(r: Router, s: () -> Store) {
        // --- PostHog: the flags of the store, each also as its result (enabled, variant); events are taken and dropped ---
        r.post("/flags") { _ ->
            val flags = s().services.featureFlags.toMap()
            ok(o("errorsWhileComputingFlags" to false, "featureFlags" to flags, "featureFlagPayloads" to o(),
                "flags" to flags.entries.mapIndexed { i, (k, v) -> k to o("key" to k, "enabled" to (v != false), "variant" to (v as? String),
                    "metadata" to o("id" to i + 1, "version" to 1, "payload" to null),
                    "reason" to o("code" to "condition_match", "description" to "Matched condition set 1", "condition_index" to 0)) }.toMap()))
        }
        r.post("/batch") { _ -> ok(o("status" to 1)) }

        // --- stories: the showcase's carousel stories, and the promo ones meant for everyone or for user_id ---
        r.get("/api/v2/stories") { q ->
            val list = s().services.stories.filter { !it.promo && it.showcase == q.q("showcase") }
            ok(o("stories" to storiesJson(list, q), "config" to o("default_slide_duration_sec" to 5, "cache_ttl_sec" to 300),
                "ui_texts" to o("stories_carousel_label" to "Stories, {count} items", "stories_loading" to "Loading stories",
                    "story_viewer_label" to "Story {title}", "story_progress_label" to "Slide {current} of {total}",
                    "story_close_label" to "Close", "story_load_error" to "Could not load the story",
                    "story_unviewed_label" to "not viewed", "story_viewed_label" to "viewed")))
        }
        r.get("/api/v2/promo/stories") { q ->
            val user = q.qInt("user_id")
            val list = s().services.stories.filter { it.promo && it.showcase == q.q("showcase") && (it.userId == null || it.userId == user) }
            ok(o("stories" to storiesJson(list, q), "ui_texts" to o("story_progress_label" to "Slide {current} of {total}",
                "story_close_label" to "Close", "story_load_error" to "Could not load the story")))
        }

        // --- fuel prices: every station's latest price, banded within its fuel; the fuels and districts there are ---
        r.get("/prices/latest") { q ->
            val st = s(); val prices = st.services.fuelPrices
            ok(o("count" to prices.size, "prices" to prices.map { p ->
                val same = prices.filter { it.fuelType == p.fuelType }.map { it.price }
                val span = same.max() - same.min()
                val band = if (span == 0.0) "average" else ((p.price - same.min()) / span).let { if (it < 1 / 3.0) "cheap" else if (it > 2 / 3.0) "expensive" else "average" }
                o("fuel_type" to p.fuelType, "fuel_type_label" to FUEL_TYPES[p.fuelType], "price" to p.price, "scraped_at" to st.iso(p.scraped),
                    "district" to p.district, "district_label" to st.cities.firstOrNull { it.slug == p.district }?.name, "area" to p.district,
                    "company_name" to p.company, "station_name" to p.station, "address" to p.address, "latitude" to p.lat, "longitude" to p.lng,
                    "price_category" to band, "logo_url" to "${q.origin}/media/0.png")
            }))
        }
        r.get("/meta") { _ ->
            val st = s(); val prices = st.services.fuelPrices
            ok(o("fuel_types" to FUEL_TYPES.filterKeys { k -> prices.any { it.fuelType == k } }.map { (k, v) -> o("key" to k, "label" to v) },
                "districts" to listOf(o("key" to "all", "label" to "All")) + prices.map { it.district }.distinct().map { d ->
                    o("key" to d, "label" to (st.cities.firstOrNull { it.slug == d }?.name ?: d))
                }))
        }

        // --- home valuation reports (/api/[lang/]v1/hv/…, the version dropped by BackendServer.normalize) ---
        r.post("/api/hv/init/{s}") { q ->
            val st = s(); val u = hvUser(st, q)
            val lead = st.valuations[q.groups[0]]?.takeIf { it.owner == "u${u.id}" } ?: throw HttpError(404, "No such valuation")
            val report = st.services.reports.firstOrNull { it.lead === lead && it.active }
                ?: ValuationReport(UUID.randomUUID().toString(), u.id, lead).also { st.services.reports += it }
            lead.estimate = ApiFeatures.estimate(st, lead)
            ok(o("uuid" to report.uuid))
        }
        r.get("/api/hv/all") { q ->
            val st = s(); val u = hvUser(st, q)
            ok(o("valuations" to mine(st, u).map { o("uuid" to it.uuid, "status" to "active", "title" to title(st, it), "short_title" to st.category(it.lead.rubric)?.name) }))
        }
        r.get("/api/hv/count") { q -> val st = s(); ok(o("count" to mine(st, hvUser(st, q)).size)) }
        r.get("/api/hv/detail/{s}") { q -> val st = s(); ok(detail(st, report(st, q))) }
        // A refresh estimates again from the adverts active now.
        r.post("/api/hv/refresh/{s}") { q ->
            val st = s(); val rep = report(st, q)
            rep.lead.estimate = ApiFeatures.estimate(st, rep.lead); rep.updated = Date()
            ok(detail(st, rep))
        }
        r.get("/api/hv/deactivate/{s}") { q -> val st = s(); report(st, q).active = false; noContent() }
        r.post("/api/hv/consent/give") { q -> val st = s(); st.services.consent[hvUser(st, q).id] = true; noContent() }
        r.post("/api/hv/consent/revoke") { q -> val st = s(); st.services.consent[hvUser(st, q).id] = false; noContent() }
    }

    private fun storiesJson(list: List<Story>, q: Req) = list.sortedBy { it.sortOrder }.map { story ->
        o("id" to story.id, "title" to story.title, "preview_image_url" to "${q.origin}/media/0.png", "sort_order" to story.sortOrder,
            "slides" to story.slides.map { sl ->
                o("media_url" to "${q.origin}/media/0.png", "media_type" to "image", "poster_url" to null, "overlay_text" to sl.text,
                    "cta_text" to sl.ctaText, "cta_deeplink" to sl.ctaLink, "duration_sec" to sl.durationSec)
            })
    }

    /** The user of the session token that X-Api-Authorization carries. */
    private fun hvUser(st: Store, q: Req): User =
        st.userByToken(q.header("x-api-authorization")) ?: throw HttpError(401, "Invalid session token")

    private fun mine(st: Store, u: User) = st.services.reports.filter { it.userId == u.id && it.active }.sortedByDescending { it.created }

    private fun report(st: Store, q: Req): ValuationReport {
        val u = hvUser(st, q)
        return st.services.reports.firstOrNull { it.uuid == q.groups[0] && it.userId == u.id && it.active } ?: throw HttpError(404, "No such report")
    }

    private fun title(st: Store, rep: ValuationReport): String =
        listOfNotNull(st.category(rep.lead.rubric)?.name, (st.city(rep.lead.location) ?: st.cities.firstOrNull { c -> c.districts.any { it.id == rep.lead.location } })?.name)
            .joinToString(", ")

    /**
     * The report: the estimate ±5 % as the price range, reliable as far as there are adverts of the kind near by, the
     * lead's features, and the kind's active adverts by rooms with their prices.
     */
    private fun detail(st: Store, rep: ValuationReport): Map<String, Any?> {
        val lead = rep.lead; val kind = st.category(lead.rubric)
        val all = st.search(listOf("rubric" to lead.rubric.toString()))
        val near = lead.location?.let { loc -> all.filter { it.city == loc || loc in it.districts } }.orEmpty()
        val est = lead.estimate
        fun money(v: Double) = "%,d".format(java.util.Locale.US, v.toLong())
        return o("uuid" to rep.uuid, "status" to "active", "title" to title(st, rep), "short_title" to kind?.name,
            "ml_result" to o("price_range" to est?.let { "${money(it * 0.95)} – ${money(it * 1.05)} LCU" },
                "level" to when { near.size >= 5 -> "high"; near.size >= 2 -> "medium"; else -> "low" },
                "reliability_level" to "Similar adverts near by: ${near.size}"),
            "features" to kind?.attrs.orEmpty().mapIndexedNotNull { i, a ->
                lead.features[a.slug]?.let { o("id" to i + 1, "slug" to a.slug, "value" to listOfNotNull(it, a.unit).joinToString(" "), "icon" to null) }
            },
            "analytics" to o(
                "base_statistics" to o("title" to "Adverts of this kind", "total_count" to all.size,
                    "data" to all.groupBy { st.run { it.attr("rooms") } ?: "-" }.toSortedMap().map { (rooms, ads) -> o("title" to "$rooms rooms", "value" to ads.size) }),
                "charts" to listOf(o("type" to "vertical_chart", "title" to "Prices of similar adverts", "legend" to "LCU",
                    "data" to all.map { o("value" to it.price.toFloatOrNull(), "display_value" to it.price, "legend_value" to it.title) }))),
            "created_at" to st.iso(rep.created), "updated_at" to st.iso(rep.updated),
            "home_evaluation_consent" to o("given" to (st.services.consent[rep.userId] ?: false)))
    }
}
