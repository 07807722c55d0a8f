// Stand-in for the app's backend (see BackendServer.kt): car-history checks of car adverts (ApiService.requestCarCheck
// and buyCarCheckReport). A check is asked for with the buyer's contacts (what it costs is api_settings'
// carcheck_request_price); a car's ready report is bought through a payment page the answer redirects to, so it stays
// unpaid here.
package backend

import java.util.Date

class CarCheckReport(val id: String, val advertId: Int, val date: Date, val price: String, var purchased: Boolean = false)
/** A check asked for ([reportId] null) or a report's purchase begun, with the contacts given. */
class CarCheckRequest(val id: Int, val advertId: Int?, val reportId: String?, val phone: String, val name: String, val email: String)

object CarChecks {
    const val PRICE = "150 LCU"

    /** The Toyota's report, made a week ago. */
    fun seed(st: Store) {
        val toyota = st.ads.values.first { it.title == "Toyota Corolla 2015" }
        st.carCheckReports[toyota.id] = CarCheckReport("R-${toyota.id}", toyota.id, Date(System.currentTimeMillis() - 7 * 86_400_000L), "250 LCU")
    }

    /** Cars can be checked. */
    fun checkable(st: Store, ad: Ad) = st.category(ad.rubric)?.slug == "cars"

    /** The keys of the advert's car check on AdItem (read with lower-case-with-underscores field names). */
    fun adFields(st: Store, ad: Ad, origin: String) = o("is_has_car_check" to checkable(st, ad),
        "car_check_report" to st.carCheckReports[ad.id]?.let { r ->
            o("id" to r.id, "report_date" to st.iso(r.date), "price" to r.price, "url" to "$origin/carcheck/report/${r.id}/", "purchased" to r.purchased)
        })

    /** Field errors for missing contacts, as the app reads them (phone, name, email). */
    private fun missing(phone: String, name: String, email: String) = listOf("phone" to phone, "name" to name, "email" to email)
        .filter { it.second.isBlank() }.associate { it.first to listOf("This field is required.") }

    fun register(r: Router, s: () -> Store) {
        r.post("/api/carcheck") { q ->
            val st = s(); fun field(k: String) = q.obj[k]?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
            val errors = missing(field("phone"), field("name"), field("email"))
            if (errors.isNotEmpty()) return@post Res(400, errors)
            val ad = st.ads[field("advert").toIntOrNull()]?.takeIf { it.status == Store.ACTIVE && checkable(st, it) } ?: throw HttpError(404, "No such car")
            val request = CarCheckRequest(st.nextId(), ad.id, null, field("phone"), field("name"), field("email"))
            st.carCheckRequests += request
            created(o("id" to request.id, "advert" to ad.id, "price" to PRICE, "status" to "new"))
        }
        r.post("/api/carcheck/report/buy") { q ->
            val st = s(); fun field(k: String) = q.obj[k]?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
            val report = st.carCheckReports.values.firstOrNull { it.id == field("report") }
            val errors = missing(field("phone"), field("name"), field("email")) + (if (report == null) mapOf("report" to listOf("No such report.")) else emptyMap())
            if (errors.isNotEmpty()) return@post ok(o("success" to false, "redirect" to "", "errors" to errors))
            val order = CarCheckRequest(st.nextId(), report!!.advertId, report.id, field("phone"), field("name"), field("email"))
            st.carCheckRequests += order
            ok(o("success" to true, "redirect" to "/carcheck/report/${report.id}/pay/${order.id}/", "errors" to null))
        }
    }
}
