// Stand-in for the app's backend (see BackendServer.kt): login by phone with a code this server issues (and by
// PIN), the token that then authorises, profile, settings, extra phones, account deletion, device keys and push
// tokens — AuthApiService, DeviceApiService and the account endpoints of ApiService.
package backend

import java.util.Date

object ApiAccount {
    /** The site's languages (key, URL prefix, name) that api_settings offers; none by default, as a one-language site. */
    val languages = mutableListOf<Triple<String, String, String>>()
    /** How the login sends its code (api_settings' auth_type, the first one tried): "sms" and/or "call". */
    val authTypes = mutableListOf("sms")
    /** The document-check sessions opened: session id to user id. */
    val verificationSessions = mutableMapOf<String, Int>()
    /** The sessions whose page was opened (the check done there). */
    val verifiedSessions = mutableSetOf<String>()

    /** Opens a document-check session for [userId]: the page it is done on. */
    fun verificationSession(origin: String, userId: Int): Map<String, Any?> {
        val session = java.util.UUID.randomUUID().toString()
        verificationSessions[session] = userId
        return o("success" to true, "verification_url" to "$origin/verify/$session", "session_id" to session, "client_session_token" to "t-$session")
    }

    fun register(r: Router, s: () -> Store) {
        // --- login ---
        r.get("/api/items/phone_verify") { q ->
            val phone = q.q("phone") ?: return@get ok(o("status" to 1, "errors" to listOf("Enter the phone number")))
            s().issueCode(phone)
            ok(o("status" to 0, "errors" to null))
        }
        r.post("/api/items/phone_verify") { q ->
            val st = s(); val phone = q.obj["phone"]?.asString.orEmpty(); val code = q.obj["code"]?.asString.orEmpty()
            val token = st.verify(phone, code)
            ok(if (token != null) o("status" to 0, "success" to true, "token" to token, "errors" to null)
            else o("status" to 1, "success" to false, "token" to null, "errors" to listOf("Wrong code")))
        }
        r.post("/api/items/pincode/check") { q ->
            val user = s().userByPhone(q.obj["phone"]?.asString.orEmpty())
            ok(if (user?.pin != null) o("status" to 0) else o("status" to 1, "errors" to listOf("No PIN code set")))
        }
        r.post("/api/items/pincode/create") { q -> val u = s().requireUser(q); u.pin = q.obj["code"]?.asString; ok(o("status" to 0)) }
        r.delete("/api/items/pincode/delete") { q -> s().requireUser(q).pin = null; ok(o("status" to 0)) }
        r.post("/api/items/pincode/auth") { q ->
            val st = s(); val user = st.userByPhone(q.obj["phone"]?.asString.orEmpty())
            ok(if (user?.pin != null && user.pin == q.obj["code"]?.asString) o("status" to 0, "success" to true, "token" to st.tokenFor(user))
            else o("status" to 1, "success" to false, "errors" to listOf("Wrong PIN code")))
        }
        r.post("/api/items/im/auth") { _ -> ok(o("status" to 1, "success" to false, "errors" to listOf("Messenger login is not available"))) }
        r.post("/api/items/im/auth/state") { _ -> ok(o("status" to 1, "state" to "unavailable")) }
        r.get("/profile/country-verification/session") { q -> ok(verificationSession(q.origin, s().requireUser(q).id)) }
        // The session's page, where the user shows the documents: opening it completes the check.
        r.get("/verify/{s}") { q ->
            if (q.groups[0] !in verificationSessions) throw HttpError(404, "No such session")
            verifiedSessions += q.groups[0]
            ok(o("verified" to true))
        }

        // --- profile and settings ---
        r.get("/api/items/profile") { q -> val st = s(); ok(profile(st, st.requireUser(q), q.origin)) }
        r.get("/api/items/user_settings") { q -> val st = s(); ok(settings(st, st.requireUser(q), q.origin)) }
        r.post("/api/items/user_settings") { q ->
            val st = s(); val u = st.requireUser(q)
            fun p(name: String) = q.part(name)?.text
            // field errors as the profile's edit reads them: each field with its messages
            if (p("name")?.isBlank() == true) return@post Res(400, o("name" to listOf("Enter your name")))
            p("name")?.let { u.name = it }
            p("email")?.let { u.email = it }
            p("company_name")?.let { u.companyName = it }
            p("legal_name")?.let { u.legalName = it }
            p("website")?.let { u.website = it }
            p("contact_phone")?.let { u.contactPhone = it }
            p("show_price_changing")?.let { u.showPriceChanging = it.toBoolean() }
            p("credit_allowed")?.let { u.creditAllowed = it.toBoolean() }
            p("city")?.toIntOrNull()?.let { u.city = it }
            p("city_district")?.toIntOrNull()?.let { u.district = it }
            q.parts.filter { it.name == "disabled_notifications" }.takeIf { it.isNotEmpty() }?.let { parts ->
                u.disabledNotifications.clear(); parts.forEach { part -> u.disabledNotifications += part.text.split(',').mapNotNull { it.trim().toIntOrNull() } }
            }
            q.parts.firstOrNull { it.filename != null }?.let { u.logo = st.addImage(it.data, it.contentType).id }
            ok(settings(st, u, q.origin))
        }
        r.patch("/api/items/user_settings/partial_update") { q ->
            val st = s(); val u = st.requireUser(q)
            val logo = q.parts.firstOrNull { it.name == "logo" }
            u.logo = logo?.takeIf { it.data.isNotEmpty() && it.filename != null }?.let { st.addImage(it.data, it.contentType).id }
            ok(settings(st, u, q.origin))
        }

        // --- extra phones ---
        r.get("/api/items/manage_phone") { q ->
            val st = s(); st.requireUser(q); val phone = q.q("phone") ?: return@get ok(phoneStatus(1, "Enter the phone number"))
            if (q.q("confirmed") == null) st.issueCode(phone)
            ok(phoneStatus(0, null))
        }
        r.post("/api/items/manage_phone") { q ->
            val st = s(); val u = st.requireUser(q); val phone = q.obj["phone"]?.asString.orEmpty()
            if (st.issuedCode(phone) != q.obj["code"]?.asString) return@post ok(phoneStatus(1, "Wrong code"))
            u.contactPhone = phone
            ok(phoneStatus(0, null))
        }
        r.patch("/api/items/manage_phone") { q -> val u = s().requireUser(q); if (u.contactPhone == q.obj["phone"]?.asString) u.contactPhone = ""; ok(phoneStatus(0, null)) }

        // --- account deletion ---
        r.delete("/api/items/user_delete") { q -> val st = s(); st.issueCode(st.requireUser(q).phone); ok(o("status" to 0)) }
        r.post("/api/items/user_confirm_delete") { q -> val st = s(); st.issueCode(st.requireUser(q).phone); ok(phoneStatus(0, null)) }
        r.delete("/api/items/user_confirm_delete/{s}") { q ->
            val st = s(); val u = st.requireUser(q)
            if (st.issuedCode(u.phone) != q.groups[0]) return@delete ok(o("status" to 1, "message" to "Wrong code"))
            st.ads.values.filter { it.userId == u.id }.forEach { it.status = Store.DELETED }
            st.users.remove(u.id); st.logout(q.token)
            ok(o("status" to 0, "message" to "Account deleted"))
        }

        // --- device and push ---
        r.post("/api/items/device_api_key") { q ->
            val st = s(); val key = java.util.UUID.randomUUID().toString()
            val device = o("id" to key, "user" to st.userByToken(q.token)?.id?.toString(), "created" to st.iso(Date()), "last_modified" to st.iso(Date()), "platform" to "android")
            st.devices[key] = device
            ok(device)
        }
        r.post("/api/items/device_api_key/{s}") { q ->
            val st = s(); val device = st.devices.getOrPut(q.groups[0]) { o("id" to q.groups[0], "created" to st.iso(Date())) }
            q.obj.entrySet().forEach { (k, v) -> if (k != "id") device[k] = if (v.isJsonNull) null else v.asString }
            device["last_modified"] = st.iso(Date())
            ok(device)
        }
        r.post("/api/items/push_token") { q -> val st = s(); st.pushTokens[st.owner(q)] = q.obj["token"]?.asString.orEmpty(); ok(o("status" to 0)) }
        r.post("/api/items/push_token/delete") { q -> val st = s(); st.pushTokens.remove(st.owner(q)); st.logout(q.token); ok(o("status" to 0)) }
        r.get("/api/items/api_settings") { _ -> val st = s()
            ok(o("phone_format" to o("+1" to "--- --- ----"), "is_show_rating_dialog" to st.showRatingDialog, "feature_icons" to emptyList<Any>(),
                "maestra_enabled" to false, "newbuildings_enable" to st.projects.isNotEmpty(), "multicurrency" to true, "panorama_enabled" to false,
                "countries" to listOf(o("name" to "Northland", "flag_url" to "", "phone_prefix" to "+1", "phone_format" to "--- --- ----")), "free_up_period" to 7, "search_survey_frequency_days" to 0,
                // the country's area (around its cities) that the area filter opens on, its circle's default radius and the
                // store's radii (sent only when it holds some: without them the listing and filters keep the list of places)
                "location_settings" to o("center" to o("lat" to st.cities.map { it.lat }.average(), "lng" to st.cities.map { it.lng }.average(), "radius" to 300000),
                    "default_radius" to o("size" to 10000, "name" to "10 km")).apply {
                    if (st.locationRadii.isNotEmpty()) put("radii", st.locationRadii.map { (size, name) -> o("size" to size, "name" to name) })
                },
                "auth_type" to authTypes.toList(), "allow_pin_code" to true, "pin_code_lenght" to 4, "timezone" to "UTC", "phone_prefixes" to listOf("+1"),
                "advert_title_max_length" to 70, "paid_service_enabled" to true,
                // the top-up methods of pay-methods/android, then Google Play Billing
                "payment_options_android" to st.paymentOptionsAndroid, "days_to_delete" to 30,
                "askwire_survey_slug" to "advert",
                // the home-valuation service this server also answers (ApiServices.kt), the chat's and descriptions' translations,
                // and what a car check costs (CarChecks.kt)
                "home_valuation" to o("show_entry_point" to true),
                "translate_desctiption_languages" to st.translationLanguages.map { o("key" to it.key, "value" to it.name) },
                "carcheck_request_price" to CarChecks.PRICE,
                "langs" to languages.mapIndexed { i, (key, prefix, name) -> o("key" to key, "prefix" to prefix, "name" to name, "icon" to "", "default" to (i == 0)) }))
        }
        r.post("/api/items/apps_feedback/create") { q -> s().feedbacks += q.obj; ok(q.json) }
        r.get("/api/v2/apps/users/packages") { q ->
            val st = s(); ok(Packages.mine(st, st.requireUser(q)))
        }
        // No user is verified through the government ID service here.
        r.get("/api/v2/emongolia/users_verified_statuses") { q ->
            val st = s()
            ok(o("detail" to q.query.filter { it.first == "user_ids" }.flatMap { it.second.split(',') }.mapNotNull { it.toIntOrNull() }
                .filter { it in st.users }.map { o("user_id" to it, "is_emongolia_verified" to false, "verification_message" to null) }))
        }
        r.get("/api/messenger/access-token") { q -> val u = s().requireUser(q); ok(o("token" to "chat-${u.id}")) }
        r.post("/api/v2/apps/events") { q -> s().events += q.obj; noContent() }
        r.post("/api/recommendations/trigger-event") { q -> s().events += q.obj; noContent() }
    }

    private fun phoneStatus(status: Int, error: String?) =
        o("status" to status, "errors" to error?.let { listOf(it) }, "end_date" to "", "info" to null)

    /** ProfileModel: the signed-in user with counts of their adverts. */
    fun profile(st: Store, u: User, origin: String): Map<String, Any?> {
        val mine = st.ads.values.filter { it.userId == u.id }
        return st.userJson(u, origin) + o(
            // the user's own name as given: empty until the user names themself (the app then asks for it)
            "name" to u.name, "currency_first" to false, "facebook" to null, "instagram" to null, "ok" to null, "telegram" to null, "viber" to null,
            "whatsapp" to null, "show_business_banner_profile" to false,
            "active_ads_count" to mine.count { it.status == Store.ACTIVE },
            "inactive_ads_count" to mine.count { it.status == Store.HIDDEN || it.status == Store.EXPIRED },
            "has_active_package" to false, "first_promotion" to false,
        )
    }

    /** UserSettingsRemote (and UserSettings, which reads the lower-case notification keys). */
    fun settings(st: Store, u: User, origin: String): Map<String, Any?> {
        val channels = listOf(1 to "New messages", 2 to "Saved searches", 3 to "Price changes")
        fun items() = channels.map { (id, name) -> o("id" to id, "title" to name, "disabled" to (id in u.disabledNotifications), "is_disabled" to (id in u.disabledNotifications)) }
        val district = st.city(u.city)?.districts?.firstOrNull { it.id == u.district }
        return o(
            "notification_settings" to o("Push" to items(), "Mail" to items(), "Messenger" to items(), "push" to items(), "mail" to items(), "messenger" to items()),
            "default_district" to district?.let { o("id" to it.id, "name" to it.name) }, "name" to u.name, "email" to u.email,
            "city" to u.city, "city_district" to u.district, "disabled_notifications" to u.disabledNotifications, "advert_images_limit" to 20,
            "show_price_changing" to u.showPriceChanging, "credit_allowed" to u.creditAllowed, "logo" to u.logo?.let { st.imageUrl(origin, it) },
            "company_name" to u.companyName, "legal_name" to u.legalName, "website" to u.website, "account_type" to u.accountType,
            "contact_phone" to u.contactPhone, "is_emongolia_authorized" to false, "is_emongolia_enable" to false,
        )
    }
}
