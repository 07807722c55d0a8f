// Stand-in for the app's backend (see BackendServer.kt): the promotion packages sellers have bought — a number of
// adverts (slots) that a service (top, premium_top) lifts for a period — as the menu's "My packages" (MyPackagesRemote)
// and the seller cabinet's promotion hub and package apply screens (SellerCabinetApi) read them. Packages are applied
// from their free slots; more adverts than that need the seller's choice (limit_exceeded), and paying for the extra
// ones takes money from the wallet, which starts empty (payments stay unpaid).
package backend

import java.util.Date

class UserPackage(val id: Int, val userId: Int, val service: String, val slots: Int, val days: Int, val bought: Date,
    val adIds: MutableList<Int> = mutableListOf()) {
    val expires: Date get() = Date(bought.time + days * 86_400_000L)
    val free: Int get() = slots - adIds.size
}

object Packages {
    /** Anna's three-advert top package, bought five days ago. */
    fun seed(): MutableList<UserPackage> =
        mutableListOf(UserPackage(1, 101, "top", 3, 30, Date(System.currentTimeMillis() - 5 * 86_400_000L)))

    /** The service's name as the app shows it (VasPackage.serviceLabel, the package's service line). */
    fun label(service: String) = if (service == "premium_top") "Premium" else "Top"

    /** What one advert over a package's slots costs from the wallet. */
    private const val EXTRA_PRICE = 30.0

    fun status(p: UserPackage) = when { p.expires.before(Date()) -> "expired"; p.free <= 0 -> "finished"; else -> "active" }

    fun name(p: UserPackage) = "${label(p.service)} for ${p.slots} adverts"

    /** MyPackagesRemote: the user's packages, newest first. */
    fun mine(st: Store, u: User): Map<String, Any?> {
        val mine = st.packages.filter { it.userId == u.id }.sortedByDescending { it.bought }
        return o("type" to if (mine.isEmpty()) "empty" else "packages", "title" to if (mine.isEmpty()) "No packages" else "My packages",
            "blocks" to mine.map { p ->
                o("block_id" to "package-${p.id}", "type" to status(p), "user_package_id" to p.id.toString(), "title" to name(p),
                    "expires_at" to "Until ${st.day(p.expires)}", "package_service" to label(p.service),
                    "usage" to o("ads_total" to p.slots, "ads_used" to p.adIds.size, "status" to status(p), "label" to "${p.adIds.size} of ${p.slots} adverts used"))
            }, "show_business_banner_package" to false)
    }

    /** VasPackageDto (and PackageApplyInfoDto with slots_available). */
    fun json(p: UserPackage) = o("id" to p.id.toLong(), "name" to name(p), "service_type" to p.service, "service_label" to label(p.service),
        "category_name" to null, "period" to "${p.days} days", "slots_total" to p.slots, "slots_used" to p.adIds.size,
        "slots_available" to p.free, "slots_label" to "${p.free} of ${p.slots} free", "progress_percent" to p.adIds.size * 100 / p.slots)

    /** The promotion hub's block of the seller's active packages (PackagesBlockDto). */
    fun hubBlock(st: Store, u: User) = o("view_type" to "packages",
        "packages" to st.packages.filter { it.userId == u.id && status(it) == "active" }.map { json(it) },
        "ui_texts" to o("section_title" to "My packages", "section_subtitle" to "Promote adverts with the slots you have", "slots_label" to "free"))

    private fun own(st: Store, q: Req): Pair<User, UserPackage> {
        val u = st.requireUser(q)
        val p = st.packages.firstOrNull { it.id == q.id() && it.userId == u.id } ?: throw HttpError(404, "Not found")
        return u to p
    }

    fun register(r: Router, s: () -> Store, myAd: (Store, Ad, Req) -> Map<String, Any?>, sorts: List<Pair<String, String>>) {
        // The seller's active adverts the package doesn't lift yet.
        r.get("/api/v2/sellers/promotion/package/{}/ads") { q ->
            val st = s(); val (u, p) = own(st, q)
            val ads = st.ads.values.filter { it.userId == u.id && it.status == Store.ACTIVE && it.id !in p.adIds }.sortedByDescending { it.created }
            val (items, next) = paged(ads, q, 20)
            ok(o("package" to json(p), "count" to ads.size, "next" to next, "results" to items.map { myAd(st, it, q) },
                "sorting" to o("current" to "newest", "options" to sorts.map { o("key" to it.first, "label" to it.second) }),
                "config" to o("over_limit_options" to listOf(
                    o("id" to "use_package_only", "label" to "Apply to {slots_available} adverts", "description" to "The first {slots_available} of the {selected} chosen", "price_formatted" to null),
                    o("id" to "pay_for_extra", "label" to "Pay for the rest", "description" to "The package's slots, then the wallet", "price_formatted" to null),
                    o("id" to "select_limited", "label" to "Choose again", "description" to "Choose up to {slots_available} adverts", "price_formatted" to null))),
                "ui_texts" to o(
                    "screen_package_apply" to o("title" to name(p), "slots_label" to "{used} of {total} used", "info_banner" to "The package lifts each advert for ${p.days} days",
                        "checkbox_select_all" to "Select all", "sort_label" to "Sort", "button_apply" to "Apply", "button_apply_disabled" to "Choose adverts",
                        "empty_title" to "No adverts to promote", "empty_subtitle" to "Publish an advert first"),
                    "sheet_confirm_apply" to o("title" to "Apply the package to {n} adverts?", "subtitle" to "", "row_package" to "Package",
                        "row_duration" to "Duration", "row_remaining" to "Slots left", "remaining_value" to "{remaining} of {total}",
                        "button_apply" to "Apply", "button_cancel" to "Cancel"),
                    "sheet_limit_exceeded" to o("title" to "Not enough slots", "subtitle" to "You chose {selected} adverts, the package has {available} of {total} free"))))
        }
        r.post("/api/v2/sellers/promotion/package/{}/apply") { q ->
            val st = s(); val (u, p) = own(st, q)
            if (status(p) == "expired") throw HttpError(400, "The package has expired")
            val ads = q.obj.getAsJsonArray("ad_ids")?.mapNotNull { st.ads[it.asInt] }.orEmpty()
                .filter { it.userId == u.id && it.status == Store.ACTIVE && it.id !in p.adIds }
            val extra = (ads.size - p.free).coerceAtLeast(0)
            val action = q.obj["over_limit_action"]?.takeIf { it.isJsonPrimitive }?.asString
            if (extra > 0 && action == null) return@post ok(o("success" to false, "code" to "limit_exceeded", "selected_count" to ads.size,
                "slots_available" to p.free, "extra_count" to extra, "extra_cost_formatted" to "${(extra * EXTRA_PRICE).toInt()} LCU"))
            val cost = if (action == "pay_for_extra") extra * EXTRA_PRICE else 0.0
            if (cost > u.balance) return@post ok(o("success" to false, "code" to "insufficient_funds", "required" to cost,
                "required_formatted" to "${cost.toInt()} LCU", "balance" to u.balance, "balance_formatted" to "${u.balance.toInt()} LCU"))
            val applied = if (action == "pay_for_extra") ads else ads.take(p.free)
            u.balance -= cost
            applied.forEach { ad -> if (p.service == "premium_top") ad.inPremium = true else ad.inTop = true }
            p.adIds += applied.take(p.free).map { it.id }
            ok(o("success" to true, "applied_count" to applied.size,
                "package" to o("slots_used" to p.adIds.size, "slots_total" to p.slots, "slots_remaining" to p.free)))
        }
    }
}
