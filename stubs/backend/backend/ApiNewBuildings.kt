// Stand-in for the app's backend (see BackendServer.kt): new-building projects and their developers (list, map, card,
// developer card, view reports) and the real-estate price statistics of an advert — StaticVersionApiService's
// realestate endpoints, in the keys the app's *Remote classes read.
package backend

/**
 * Serves new-building projects from an in-memory Store: seed adds two developers and three
 * projects, and register binds routes whose handlers fetch the Store through the supplied function
 * on each request. The list and map routes share page, which filters by developer, location ids,
 * price bounds, title text and map region, and orders by cheapest offer only when sorting is price
 * or -price. The list is cut into pages through paged, while the map returns every match with no
 * next page. The statistics route averages whole-number prices of active adverts sharing the
 * advert's category and city. An unknown slug or id raises HttpError 404.
 */
class Developer(val id: Int, val name: String, val description: String, val phone: String, val email: String)

class Project(
    val id: Int, val slug: String, val title: String, val developerId: Int, val city: Int, val district: Int?,
    val description: String, val completion: String,
    /** Flats on offer: rooms, area in m², price. */
    val offers: List<Triple<Int, Int, Int>>, var views: Int = 0,
)

object ApiNewBuildings {
    /** The seeded developers and projects (Store.init calls this after Seed.fill). */
    fun seed(st: Store) {
        st.developers += Developer(1, "Riverstone Builders", "Builds homes by the river since 2005.", "+10000000101", "sales@riverstone.example")
        st.developers += Developer(2, "Harbour Homes", "Apartments by the sea.", "+10000000102", "hello@harbour.example")
        st.projects += Project(st.nextId(), "riverside-towers", "Riverside Towers", 1, 1, 102, "Three towers on the embankment.", "2027",
            listOf(Triple(1, 42, 310000), Triple(2, 64, 450000)))
        st.projects += Project(st.nextId(), "old-town-residence", "Old Town Residence", 1, 1, 101, "A quiet courtyard house.", "2026",
            listOf(Triple(2, 58, 390000), Triple(3, 80, 540000)))
        st.projects += Project(st.nextId(), "harbour-lights", "Harbour Lights", 2, 2, 201, "Sea views from every floor.", "2028",
            listOf(Triple(1, 38, 280000), Triple(3, 90, 720000)))
    }

    fun register(r: Router, s: () -> Store) {
        r.get("/api/v2/realestate/new_buildings/list") { q -> ok(page(s(), q, map = false)) }
        r.get("/api/v2/realestate/new_buildings/apps/list/map") { q -> ok(page(s(), q, map = true)) }
        r.post("/api/v2/realestate/new_buildings/view-report/{s}") { q -> project(s(), q.groups[0]).views++; noContent() }
        r.get("/api/v2/realestate/new_buildings/mobile/developer/{}") { q ->
            val st = s(); val d = st.developers.firstOrNull { it.id == q.id() } ?: throw HttpError(404, "No such developer")
            ok(listOf(
                o("type" to "preview", "logo" to "${q.origin}/media/0.png", "preview" to "${q.origin}/media/0.png", "color" to "#1E88E5", "title" to d.name),
                o("type" to "description", "title" to "About", "description" to d.description),
                o("type" to "info", "title" to "In numbers", "infos" to listOf(
                    o("title" to st.projects.count { it.developerId == d.id }.toString(), "description" to "projects", "slug" to "projects"))),
                o("type" to "general_contacts", "title" to "Contacts", "general_contact" to contacts(d))))
        }
        r.get("/api/v2/realestate/new_buildings/{s}") { q ->
            val st = s(); val p = project(st, q.groups[0])
            ok(o("project" to projectJson(st, p, q.origin), "items" to listOf(
                o("type" to "advertising_text", "title" to "About the project", "description" to p.description),
                o("type" to "offers", "title" to "Flats", "offers" to offersJson(p)),
                o("type" to "construction_progress", "title" to "Construction", "progress" to listOf(
                    o("status" to "in_progress", "date" to p.completion, "description" to "Completion in ${p.completion}"))),
                o("type" to "projects_gallery", "title" to "More from ${developer(st, p).name}", "gallery" to st.projects
                    .filter { it.developerId == p.developerId && it.id != p.id }
                    .map { o("id" to it.id, "slug" to it.slug, "title" to it.title, "price" to priceFrom(it), "location" to location(st, it), "image" to "${q.origin}/media/0.png") }))))
        }

        // Price statistics of a real-estate advert: the adverts of its category in its city, by price per m² where the
        // area is known.
        r.get("/api/v2/realestate/askwire/statistics/{}") { q ->
            val st = s(); val ad = st.ads[q.id()] ?: throw HttpError(404, "No such advert")
            val peers = st.ads.values.filter { it.rubric == ad.rubric && it.city == ad.city && it.status == Store.ACTIVE }
            val prices = peers.mapNotNull { it.price.toBigDecimalOrNull()?.toLong() }
            val perSquare = peers.mapNotNull { a -> with(st) { a.attr("area") }?.toLongOrNull()?.takeIf { it > 0 }?.let { area -> a.price.toBigDecimalOrNull()?.toLong()?.div(area) } }
            val city = st.city(ad.city)?.name.orEmpty()
            ok(o("title" to "Prices in $city", "items" to listOf(
                o("type" to "base_statistics", "title" to "${st.category(ad.rubric)?.name} in $city", "statistics_values" to listOfNotNull(
                    o("title" to "${prices.size}", "description" to "adverts"),
                    prices.takeIf { it.isNotEmpty() }?.let { o("title" to "${it.average().toLong()} LCU", "description" to "average price") },
                    perSquare.takeIf { it.isNotEmpty() }?.let { o("title" to "${it.average().toLong()} LCU", "description" to "average price per m²") })),
                o("type" to "last_transactions", "title" to "Latest adverts", "table" to o("columns" to listOf("Date", "Type", "Price"),
                    "rows" to peers.sortedByDescending { it.created }.take(5).map { o("date" to st.day(it.created), "type" to it.title, "price" to "${it.price} LCU") })))))
        }
    }

    private fun project(st: Store, slug: String) = st.projects.firstOrNull { it.slug == slug } ?: throw HttpError(404, "No such project")
    private fun developer(st: Store, p: Project) = st.developers.first { it.id == p.developerId }
    private fun priceFrom(p: Project) = "from ${p.offers.minOf { it.third }} LCU"
    private fun location(st: Store, p: Project) =
        listOfNotNull(st.cities.flatMap { it.districts }.firstOrNull { it.id == p.district }?.name, st.city(p.city)?.name).joinToString(", ")
    private fun contacts(d: Developer) = o("phones" to listOf(d.phone), "whatsapp" to d.phone, "email" to d.email)

    private fun offersJson(p: Project) = p.offers.mapIndexed { i, (rooms, area, price) ->
        o("id" to (p.id * 10L + i), "title" to "$rooms-room, $area m²", "description" to "", "price" to "$price LCU",
            "square_meter_price" to "${price / area} LCU/m²", "images" to emptyList<Any>(),
            "features" to listOf(o("slug" to "rooms", "name" to "$rooms", "title" to "Rooms"), o("slug" to "area", "name" to "$area m²", "title" to "Area")))
    }

    private fun projectJson(st: Store, p: Project, origin: String): MutableMap<String, Any?> {
        val d = developer(st, p)
        val city = st.city(p.city)
        return o("id" to p.id.toLong(), "slug" to p.slug, "title" to p.title, "price" to priceFrom(p),
            "price_per_square" to "from ${p.offers.minOf { it.third / it.second }} LCU/m²", "description" to p.description,
            "images" to listOf("$origin/media/0.png"), "agents" to emptyList<Any>(), "logo" to "$origin/media/0.png",
            "location" to location(st, p), "publish_date" to p.completion,
            "developer" to o("id" to d.id.toLong(), "name" to d.name, "logo" to "$origin/media/0.png", "color" to "#1E88E5",
                "description" to d.description, "address" to city?.name, "address_link" to null, "url_slug" to d.name.lowercase().replace(' ', '-'),
                "info" to emptyList<Any>(), "url" to null),
            "offers" to offersJson(p), "info" to listOf(o("title" to p.completion, "description" to "completion", "slug" to "completion")),
            "contacts" to contacts(d), "files" to emptyList<Any>(), "offers_extra_count" to 0, "labels" to emptyList<Any>(),
            "coordinates" to city?.let { o("latitude" to it.lat, "longitude" to it.lng, "zoom" to 14.0) })
    }

    /** The map's visible region (sw_/ne_ lat, lon), where the map sends one. */
    private fun inRegion(c: City?, q: Req): Boolean {
        fun d(k: String) = q.q(k)?.toDoubleOrNull()
        val (s, w, n, e) = listOf(d("sw_lat"), d("sw_lon"), d("ne_lat"), d("ne_lon"))
        return c == null || ((s == null || c.lat >= s) && (n == null || c.lat <= n) && (w == null || c.lng >= w) && (e == null || c.lng <= e))
    }

    /** Projects filtered by developer, location (city or district ids) and price, sorted as asked; the list comes in pages of 20. */
    private fun page(st: Store, q: Req, map: Boolean): Map<String, Any?> {
        val places = q.q("location")?.split(',')?.mapNotNull { it.toIntOrNull() }
        val min = q.q("price_min")?.toIntOrNull(); val max = q.q("price_max")?.toIntOrNull()
        val found = st.projects
            .filter { p -> q.qInt("developer").let { it == null || p.developerId == it } }
            .filter { p -> places == null || p.city in places || p.district in places }
            .filter { p -> (min == null || p.offers.any { it.third >= min }) && (max == null || p.offers.any { it.third <= max }) }
            .filter { p -> q.q("q").let { it == null || p.title.contains(it, ignoreCase = true) } }
            .filter { p -> inRegion(st.city(p.city), q) }
            .let { list -> when (q.q("sorting")) { "price" -> list.sortedBy { p -> p.offers.minOf { it.third } }; "-price" -> list.sortedByDescending { p -> p.offers.minOf { it.third } }; else -> list } }
        val (items, next) = if (map) found to null else paged(found, q)
        return o("count" to found.size, "next_page" to next, "page_title" to if (map) null else "New buildings",
            "sorting" to (q.q("sorting") ?: ""), "sorting_choices" to listOf(o("label" to "Newest", "value" to ""), o("label" to "Cheapest first", "value" to "price"), o("label" to "Most expensive first", "value" to "-price")),
            "fast_filters" to emptyList<Any>(), "items" to items.map { projectJson(st, it, q.origin) })
    }
}
