// Stand-in for the app's backend (see BackendServer.kt): surveys (SurveyApiService: steps fetched and answered by
// path), the home valuation questionnaire (HomeEvaluationApiService), bank credit applications for an advert
// (CreditApplicationApi) and enquiries to new-building developers (EmailSendingApiService).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Date
import java.util.UUID

class SurveyAnswer(val owner: String, val slug: String, val step: Int, val answers: JsonElement)

/** A home valuation lead: the property kind (a real-estate category), its features, the estimate and the contact. */
class Valuation(val uuid: String, val owner: String, val postalCode: String?, var rubric: Int? = null,
                var location: Int? = null, val features: MutableMap<String, String> = linkedMapOf(),
                var estimate: Long? = null, var contact: Map<String, String>? = null)

class CreditApplication(val id: Int, val owner: String, val bank: String, val advertId: Int, val created: Date, val body: JsonObject)
class DeveloperMessage(val developerId: Long, val owner: String, val body: JsonObject, val created: Date)

object ApiFeatures {
    fun register(r: Router, s: () -> Store) {
        // --- surveys: step 1 at /api/surveys/<slug>/, step n at /api/surveys/<slug>/<n>/; answering a step gives the next one ---
        r.get("/api/surveys/{s}") { q -> ok(surveyStep(s(), q.groups[0], 1)) }
        r.get("/api/surveys/{s}/{}") { q -> ok(surveyStep(s(), q.groups[0], q.id(1))) }
        for (path in listOf("/api/surveys/{s}", "/api/surveys/{s}/{}")) r.post(path) { q ->
            val st = s(); val slug = q.groups[0]; val step = q.groups.getOrNull(1)?.toInt() ?: 1
            val steps = st.surveys[slug] ?: throw HttpError(404, "No such survey")
            if (step !in 1..steps.size()) throw HttpError(404, "No such step")
            st.surveyAnswers += SurveyAnswer(st.owner(q), slug, step, q.json)
            ok(o("next_step" to if (step < steps.size()) "/api/surveys/$slug/${step + 1}/" else ""))
        }

        // --- home valuation: kind of property (a real-estate category) → its features and place → contact ---
        r.post("/api/v2/realestate/homevaluation/start") { q ->
            val st = s(); val v = Valuation(UUID.randomUUID().toString(), st.owner(q), q.obj["postal_code"]?.takeIf { !it.isJsonNull }?.asString)
            st.valuations[v.uuid] = v
            val kinds = realEstate(st)?.let { st.children(it.id) }.orEmpty()
            ok(o("lead_uuid" to v.uuid, "url" to valuationUrl(q, v), "state" to state("question", "feature", 1, "What kind of property is it?"),
                "context" to kinds.map { o("id" to it.id, "value" to it.name) }))
        }
        r.post("/api/v2/realestate/homevaluation/question/{s}") { q ->
            val st = s(); val v = valuation(st, q)
            val chosen = q.obj.getAsJsonArray("question_ids")?.firstOrNull()?.asInt
            val kind = st.category(chosen)?.takeIf { it.parent == realEstate(st)?.id } ?: throw HttpError(400, "Choose the kind of property")
            v.rubric = kind.id
            val city = st.city(st.userByToken(q.token)?.city)
            ok(o("lead_uuid" to v.uuid, "url" to valuationUrl(q, v), "state" to state("feature", "user_info", 2, "About the property"),
                "context" to o("location_id" to city?.id, "location_name" to city?.name,
                    "features" to kind.attrs.mapIndexed { i, a ->
                        o("id" to (i + 1).toLong(), "required" to a.choices.isNotEmpty(), "feature_type" to if (a.choices.isEmpty()) "input" else "radiobuttons",
                            "label" to listOfNotNull(a.name, a.unit).joinToString(", "),
                            "values" to a.choices.map { o("key" to it, "value" to it) })
                    })))
        }
        // The first entry is the place ({id: location, key "location"}), then one entry per feature; the estimate
        // is the average price of the active adverts of the kind (same place and rooms when there are such), per m² times the area.
        r.post("/api/v2/realestate/homevaluation/feature/{s}") { q ->
            val st = s(); val v = valuation(st, q); val kind = st.category(v.rubric) ?: throw HttpError(400, "Answer the question first")
            val entries = q.json.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
            v.features.clear()
            // A feature's id is its attribute's place in the kind's list; a choice sends its key, a number the text typed.
            entries.forEach { e ->
                val id = e.asJsonObject["id"]?.asLong?.toInt() ?: return@forEach
                val key = e.asJsonObject.getAsJsonArray("features")?.firstOrNull()?.asJsonObject?.get("key")?.asString.orEmpty()
                if (key == "location") v.location = id.takeIf { it != 0 }
                else if (key.isNotEmpty()) kind.attrs.getOrNull(id - 1)?.let { v.features[it.slug] = key }
            }
            kind.attrs.firstOrNull { it.choices.isNotEmpty() && it.slug !in v.features }?.let { throw HttpError(400, "${it.name} is required") }
            v.estimate = estimate(st, v)
            ok(o("lead_uuid" to v.uuid, "url" to valuationUrl(q, v), "state" to state("user_info", if (v.contact == null) "user_info" else "completed", 3, "Where should we send the estimate?"),
                "context" to null))
        }
        r.post("/api/v2/realestate/homevaluation/user-info/{s}") { q ->
            val st = s(); val v = valuation(st, q)
            val name = q.obj["full_name"]?.asString.orEmpty().trim(); val phone = q.obj["phone_number"]?.asString.orEmpty().trim()
            val email = q.obj["email"]?.asString.orEmpty().trim()
            when {
                name.isEmpty() -> return@post Res(400, o("field" to "full_name", "message" to "Enter your name"))
                phone.count { it.isDigit() } < 7 -> return@post Res(400, o("field" to "phone_number", "message" to "Enter a phone number"))
                email.isNotEmpty() && !EMAIL.matches(email) -> return@post Res(400, o("field" to "email", "message" to "Enter a valid e-mail"))
            }
            v.contact = mapOf("name" to name, "phone" to phone, "email" to email)
            ok(o("lead_uuid" to v.uuid, "url" to valuationUrl(q, v), "state" to state("user_info", "completed", 3, "Estimate: ${v.estimate ?: 0} LCU"), "context" to null))
        }
        r.get("/api/v2/spa/auth/session-token") { q ->
            val st = s(); val u = st.requireUser(q)
            ok(o("token" to st.tokenFor(u), "expires_at" to st.iso(Date(System.currentTimeMillis() + 86_400_000))))
        }
        // Trusted agents: the business sellers with active real-estate adverts.
        r.get("/api/v2/realestate/premium-partners") { q ->
            val st = s(); val tree = realEstate(st)?.let { st.subtree(it.id) }.orEmpty()
            ok(st.visibleAds().filter { it.rubric in tree }.mapNotNull { st.users[it.userId] }.distinct().filter { it.accountType == "business" }.map { u ->
                o("id" to u.id.toString(), "name" to u.name.ifEmpty { u.companyName }, "image" to u.logo?.let { st.imageUrl(q.origin, it) }, "posting_since" to st.day(u.joined))
            })
        }

        // --- credit applications (bank code, advert): the form with the advert, currencies and terms; one application per asker ---
        r.get("/api/v2/apps/credit-application/{s}/{}") { q ->
            val st = s(); val ad = st.ads[q.id(1)]?.takeIf { it.status == Store.ACTIVE } ?: throw HttpError(404, "Not found"); val bank = q.groups[0]
            val existing = st.creditApplications.lastOrNull { it.owner == st.owner(q) && it.bank == bank && it.advertId == ad.id }
            val price = ad.price.toDoubleOrNull() ?: 0.0
            ok(o("can_apply" to (existing == null && price > 0 && st.root(ad.rubric)?.isJob != true),
                "existing_application" to existing?.let { o("id" to it.id, "created" to st.iso(it.created), "status" to "new") },
                "advert" to o("id" to ad.id, "title" to ad.title, "price" to price, "currency" to st.currencyCode(ad.currencyId)),
                "config" to o("currencies" to Store.CURRENCIES.map { c ->
                    o("id" to c["id"], "code" to c["code"], "name" to c["full_name"], "symbol" to c["short_name"], "rate" to if (c["default"] == true) 18 else 9,
                        "is_default" to c["default"], "exchange_rate" to (c["exchange"] as String).toDouble()) },
                    "terms" to TERMS, "default_term" to 24, "prepayment" to o("min_percent" to MIN_PREPAYMENT, "max_percent" to 90, "default_percent" to 30),
                    "client_types" to listOf(o("id" to "individual", "name" to "Private person", "is_default" to true), o("id" to "company", "name" to "Company", "is_default" to false))),
                "ui_texts" to o("screen_calculator" to o("title" to "Loan from $bank", "monthly_payment_label" to "Monthly payment", "currency_label" to "Currency",
                    "term_label" to "Term", "term_suffix" to "months", "prepayment_label" to "Down payment", "prepayment_hint" to "At least $MIN_PREPAYMENT%",
                    "button_continue" to "Continue"),
                    "screen_contacts" to o("title" to "Your contacts", "button_back" to "Back", "client_type_label" to "Applicant", "name_label" to "Name",
                        "name_placeholder" to "Full name", "phone_label" to "Phone", "phone_placeholder" to "+1 000 000 0000", "phone_mask" to "+XXX XXX XXX XXXX",
                        "disclaimer" to "The bank will contact you about the loan.", "button_submit" to "Send", "button_loading" to "Sending"),
                    "screen_success" to o("icon" to "success", "title" to "Application sent", "subtitle" to "The bank will contact you", "button" to "Close"),
                    "screen_error" to o("icon" to "error", "title" to "Not sent", "subtitle" to "Try again later", "button_close" to "Close"),
                    "screen_duplicate" to o("icon" to "info", "title" to "Already sent", "subtitle" to "You have applied for this advert", "button" to "Close"),
                    "number_format" to o("thousands_separator" to " ", "decimal_separator" to ".", "decimal_places" to 0)),
                "validation" to o("client_name" to o("min_length" to 2, "max_length" to 60, "required" to true, "error_required" to "Enter your name",
                    "error_min" to "The name is too short", "error_max" to "The name is too long"),
                    "client_phone_number" to o("pattern" to PHONE.pattern, "required" to true, "error_required" to "Enter a phone number", "error_format" to "Check the phone number"),
                    "prepayment" to o("min_percent" to MIN_PREPAYMENT, "error_min" to "The down payment is too small"))))
        }
        r.post("/api/v2/apps/credit-application/{s}") { q ->
            val st = s(); val b = q.obj; val bank = q.groups[0]
            val ad = st.ads[b["advert_id"]?.asInt ?: 0]?.takeIf { it.status == Store.ACTIVE } ?: throw HttpError(404, "Not found")
            if (st.creditApplications.any { it.owner == st.owner(q) && it.bank == bank && it.advertId == ad.id })
                return@post Res(409, o("success" to false, "code" to "DUPLICATE"))
            val errors = linkedMapOf<String, List<String>>()
            val name = b["client_name"]?.asString.orEmpty().trim()
            if (name.length !in 2..60) errors["client_name"] = listOf("Enter your name")
            if (!PHONE.matches(b["client_phone_number"]?.asString.orEmpty())) errors["client_phone_number"] = listOf("Check the phone number")
            val amount = (b["loan_amount"]?.asDouble ?: 0.0) + (b["prepayment"]?.asDouble ?: 0.0)
            if (amount <= 0 || (b["prepayment"]?.asDouble ?: 0.0) < amount * MIN_PREPAYMENT / 100) errors["prepayment"] = listOf("The down payment is too small")
            if ((b["loan_term"]?.asInt ?: 0) !in TERMS) errors["loan_term"] = listOf("Choose a term")
            if (errors.isNotEmpty()) return@post Res(400, o("success" to false, "code" to "VALIDATION", "errors" to errors))
            val app = CreditApplication(st.nextId(), st.owner(q), bank, ad.id, Date(), b.deepCopy())
            st.creditApplications += app
            created(o("success" to true, "id" to app.id))
        }

        // --- an enquiry to a new-building developer (name, e-mail and phone required, message optional), kept for the developer ---
        r.post("/api/v2/realestate/new_buildings/mobile/send-email/{}") { q ->
            val st = s(); val b = q.obj
            fun v(k: String) = b[k]?.takeIf { !it.isJsonNull }?.asString.orEmpty().trim()
            val errors = listOfNotNull(
                if (v("name").isEmpty()) o("id" to "name", "error_text" to "Enter your name") else null,
                if (!EMAIL.matches(v("email"))) o("id" to "email", "error_text" to "Enter a valid e-mail") else null,
                if (v("phone").isEmpty()) o("id" to "phone", "error_text" to "Enter a phone number") else null)
            if (errors.isNotEmpty()) return@post Res(400, o("errors" to errors))
            st.developerMessages += DeveloperMessage(q.id().toLong(), st.owner(q), b.deepCopy(), Date())
            created(o("status" to 0))
        }
    }

    private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    private val PHONE = Regex("^\\+?\\d{7,15}$")
    private val TERMS = listOf(6, 12, 24, 36, 48, 60)
    private const val MIN_PREPAYMENT = 10

    /** A survey step: its name and questions, every key the app's SurveyResponse/Question/Choice read. */
    private fun surveyStep(st: Store, slug: String, step: Int): Map<String, Any?> {
        val s = st.surveys[slug]?.takeIf { step in 1..it.size() }?.get(step - 1)?.asJsonObject ?: throw HttpError(404, "No such survey")
        return o("name" to s["name"].asString, "questions" to s.getAsJsonArray("questions").map { e ->
            val qn = e.asJsonObject
            o("id" to qn["id"].asInt, "name" to (qn["name"]?.asString ?: ""), "input_type" to qn["input_type"].asString, "label" to (qn["label"]?.asString ?: ""),
                "placeholder" to (qn["placeholder"]?.asString ?: ""), "choices" to qn.getAsJsonArray("choices")?.map { c ->
                    val co = c.asJsonObject
                    o("id" to co["id"].asInt, "choice" to co["choice"].asString, "add_textarea" to (co["add_textarea"]?.asBoolean ?: false),
                        "textarea_placeholder" to (co["textarea_placeholder"]?.asString ?: ""))
                }.orEmpty())
        })
    }

    private fun realEstate(st: Store) = st.categories.firstOrNull { it.slug == "real-estate" }

    private fun valuation(st: Store, q: Req) = st.valuations[q.groups[0]] ?: throw HttpError(404, "No such valuation")

    private fun valuationUrl(q: Req, v: Valuation) = "${q.origin}/valuation/${v.uuid}/"

    private fun state(state: String, next: String, step: Int, title: String) =
        o("state" to state, "next_state" to next, "steps_count" to 3, "step" to step, "step_title" to title)

    fun estimate(st: Store, v: Valuation): Long? {
        val all = st.search(listOf("rubric" to v.rubric.toString()))
        val near = v.location?.let { loc -> all.filter { it.city == loc || loc in it.districts } }?.takeIf { it.isNotEmpty() } ?: all
        val alike = v.features["rooms"]?.let { r -> near.filter { st.run { it.attr("rooms") } == r } }?.takeIf { it.isNotEmpty() } ?: near
        val area = v.features["area"]?.toDoubleOrNull()
        val perSqm = alike.mapNotNull { ad -> st.run { ad.attr("area") }?.toDoubleOrNull()?.takeIf { it > 0 }?.let { a -> ad.price.toDoubleOrNull()?.div(a) } }
        return if (area != null && perSqm.isNotEmpty()) (perSqm.average() * area).toLong()
        else alike.mapNotNull { it.price.toDoubleOrNull() }.takeIf { it.isNotEmpty() }?.average()?.toLong()
    }
}

