// Stand-in for the app's backend (see BackendServer.kt): custom galleries — a titled strip of adverts that a listing
// query picks from the store — as the home index (`custom_gallery` items) and items/custom_galleries carry them
// (CustomGalleryRemote: url is the gallery's raw listing query, which "show more" opens).
package backend

class Gallery(val id: Int, val name: String, val rawQuery: String, val rubric: Int? = null)

object Galleries {
    fun seed(): MutableList<Gallery> = mutableListOf(Gallery(1, "Cars from City Motors", "?rubric=11&user=102", rubric = 11))

    /** CustomGalleryRemote: the gallery with the first ten adverts its query finds. */
    fun json(st: Store, g: Gallery, q: Req): Map<String, Any?> {
        val fav = st.favoritesOf(st.owner(q))
        return o("id" to g.id, "url" to g.rawQuery, "name" to g.name, "show_more_target" to "listing", "recommendations_url" to null,
            "adverts" to st.search(ApiItems.queryOf(g.rawQuery)).take(10).map { st.liteJson(it, q.origin, fav) })
    }

    /** The galleries of a listing of [rubric] (those under the same top category), or all of them. */
    fun of(st: Store, rubric: Int?): List<Gallery> =
        st.galleries.filter { rubric == null || it.rubric == null || st.root(it.rubric) == st.root(rubric) }

    /** The home index's gallery items. */
    fun homeItems(st: Store, q: Req) = st.galleries.map { o("type" to "custom_gallery", "title" to it.name, "content" to json(st, it, q)) }
}
