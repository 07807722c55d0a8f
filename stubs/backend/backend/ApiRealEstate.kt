// Stand-in for the app's backend (see BackendServer.kt): the similar deals of a real-estate advert
// (StaticVersionApiService.getRealEstateSimilarDealCard), in the keys RealEstateSimilarDealCardRemote reads: the other
// active adverts of its category, nearest to it first, each with its point, price and attributes. The real server sends
// each deal's point encrypted with a key of the app's, which this stand-in doesn't have: it sends the point as the
// plain JSON the app's decrypt would give (the app decrypts with its placeholder key, which AES refuses, so it drops each deal).
package backend

import com.google.gson.Gson

object ApiRealEstate {
    fun register(r: Router, s: () -> Store) {
        r.get("/api/v2/realestate/askwire/similar-transactions/{}") { q ->
            val st = s(); val ad = st.ads[q.id()] ?: throw HttpError(404, "No such advert")
            val here = st.coords(ad)
            val deals = st.ads.values.filter { it.rubric == ad.rubric && it.id != ad.id && it.status == Store.ACTIVE }
                .sortedBy { deal -> distance(here, st.coords(deal)) }.take(MAX_DEALS)
            ok(o("title" to "Similar ${st.category(ad.rubric)?.name?.lowercase()}", "items" to deals.map { deal ->
                val price = "${deal.price} ${st.currencyCode(deal.currencyId)}"
                o("location" to st.coords(deal)?.let { Gson().toJson(it) }, "title" to deal.title, "display_name" to price, "features" to listOf(
                    o("name" to "Price", "value" to price), o("name" to "Date", "value" to st.day(deal.created))) +
                    st.attrsVisible(deal).map { a -> o("name" to a["verbose_name"], "value" to listOfNotNull(a["value"], a["measure_unit"]).joinToString(" ")) })
            }))
        }
    }

    private const val MAX_DEALS = 20

    /** Squared degrees between two points (enough to order nearby deals); an advert without a point comes last. */
    private fun distance(a: Map<String, Any?>?, b: Map<String, Any?>?): Double {
        if (a == null || b == null) return Double.MAX_VALUE
        val dLat = (a["latitude"] as Double) - (b["latitude"] as Double)
        val dLng = (a["longitude"] as Double) - (b["longitude"] as Double)
        return dLat * dLat + dLng * dLng
    }
}
