// Stand-in for the app's backend (see BackendServer.kt): payments (PaymentApiService, PaymentsApiService) —
// tariffs for promoting an advert and wallet top-ups. No money moves here: every order and top-up is recorded
// as an unpaid transaction and answered as not paid.
package backend

import java.util.Date

class Transaction(val id: Long, val userId: Int, val name: String, val total: String, val advertId: Int?, val created: Date, var status: String = "wait") {
    /** "debit" (money spent) or "credit" (money in, as a top-up). */
    var transferType = "debit"
}

object ApiPayments {
    /** Paid services by the slugs the app orders them with: slug, name, days of the shortest tariff. */
    private val tariffs = listOf(Triple("top", "Top", 3), Triple("premium_top", "Premium", 7), Triple("update", "Raise", 1), Triple("add", "Paid posting", 30))

    fun register(r: Router, s: () -> Store) {
        val p = "/api/payments"
        r.get("$p/fill-up-sum") { _ -> ok(SUMS.map { o("exchange" to "1", "exchange_str" to "", "sum" to it, "sum_str" to "${it.toInt()} LCU") }) }
        r.get("$p/wallet-fill-up/google") { _ -> ok(emptyList<String>()) }
        r.post("$p/wallet-fill-up/google") { q -> unpaid(s(), q, "Wallet top-up", "0", null); ok(o("status" to 1, "success" to false, "errors" to listOf("Payment was not completed"))) }
        // Top-up methods: the card form (jcc/pay, which takes no money here) and payment terminals (instructions only).
        r.get("$p/pay-methods/android") { _ ->
            ok(listOf("JCC" to "Bank card", "terminal" to "Payment terminal").mapIndexed { i, (type, name) ->
                o("id" to (i + 1).toString(), "payment_type" to type, "payment_name" to name, "payment_url" to null, "logo" to null, "is_profitable" to false,
                    "suggestions" to SUMS.map { o("id" to it.toInt().toString(), "text" to "${it.toInt()} LCU", "value" to it.toInt()) })
            })
        }
        // The payment pages the app shows in a web view: here one page that says no payment is taken (the order stays unpaid).
        r.get("$p/unavailable") { _ -> Res(200, PAGE, contentType = "text/html") }
        r.get("$p/jcc/pay") { q -> unpaid(s(), q, "Wallet top-up", q.q("amount") ?: "0", null); Res(200, PAGE, contentType = "text/html") }
        r.post("$p/jcc/check") { _ -> ok(o("success" to false, "errors" to "Payment was not completed")) }
        r.post("$p/viva/pay") { q ->
            val t = unpaid(s(), q, "Wallet top-up", q.obj["amount"]?.asString ?: "0", null)
            ok(o("transaction_id" to t.id, "redirect_url" to "${q.origin}$p/unavailable/", "success" to false))
        }
        r.post("$p/viva/check") { q -> ok(o("transaction_id" to (q.obj["transaction_id"]?.asLong ?: 0), "redirect_url" to "", "success" to false)) }
        r.get("$p/wallet-fill-up/qpay") { _ -> ok(o("status" to 1, "success" to false)) }
        r.post("$p/wallet-fill-up/qpay") { q ->
            val t = unpaid(s(), q, "Wallet top-up", q.obj["amount"]?.asString ?: "0", null)
            ok(o("status" to 0, "order_id" to t.id.toString(), "deeplinks" to emptyList<Any>()))
        }
        r.get("$p/service") { _ -> ok(tariffs.mapIndexed { i, t -> o("id" to i + 1, "name" to t.second, "slug" to t.first) }) }
        r.get("$p/tariff/{s}/{}") { q -> s().ads[q.groups[1].toInt()] ?: throw HttpError(404, "Not found"); ok(tariffList(q.groups[0])) }
        r.get("$p/tariffs-for-success/{s}/{}") { q ->
            val st = s(); val u = st.requireUser(q)
            ok(o("tariffs" to tariffList(q.groups[0]), "ads_count" to st.ads.values.count { it.userId == u.id && it.status == Store.ACTIVE },
                "waiting_transactions" to st.transactions.filter { it.userId == u.id && it.advertId == q.groups[1].toInt() && it.status == "wait" }
                    .map { o("id" to it.id, "text_message" to "${it.name} is waiting for payment") }))
        }
        r.post("$p/tariff/{s}/{}") { q ->
            val tariff = tariffList(q.groups[0]).firstOrNull { it["id"] == q.obj["tariff"]?.asLong } ?: tariffList(q.groups[0]).first()
            val t = unpaid(s(), q, tariff["name"] as String, tariff["price"] as String, q.groups[1].toInt())
            ok(o("success" to false, "error" to "Payment was not completed", "id" to t.id))
        }
        r.get("$p/advert-discounts/{}") { _ -> ok(emptyList<String>()) }
        r.get("$p/transactions") { q ->
            val st = s(); val u = st.requireUser(q)
            ok(o("results" to st.transactions.filter { it.userId == u.id }.reversed().map { t ->
                o("pk" to t.id, "date" to st.iso(t.created), "name" to t.name, "transfer_type" to t.transferType, "total" to t.total,
                    "status" to t.status, "advert_id" to t.advertId?.toString(), "pay_system_name" to "wallet")
            }))
        }
        r.post("$p/transactions/reject/{}") { q ->
            val u = s().requireUser(q)
            s().transactions.firstOrNull { it.id == q.id().toLong() && it.userId == u.id }?.status = "rejected"
            ok(o("status" to 0))
        }
        r.post("$p/phone/amount") { q ->
            // the phone view sends its prefix (the settings' +1) and the number typed after it
            if (q.obj["phone"]?.asString.orEmpty().removePrefix("+1").isBlank())
                return@post Res(400, o("success" to false, "errors" to o("phone" to "Enter the phone number")))
            ok(o("transaction_id" to unpaid(s(), q, "Mobile top-up", q.obj["amount"]?.asString ?: "0", null).id.toString()))
        }
        r.post("$p/phone/verify") { _ -> ok(o("success" to false, "error" to "Payment was not completed", "code" to 402, "errors" to o())) }
        r.get("/api/v2/apps/adverts/success/{}") { q -> s().ownAd(q); ok(o("placement_info" to null)) }
    }

    /** The publishing blocks of an own advert (MyAdModel's publish_block): Premium and Top while it's active, and going on as it is. */
    fun publishBlocks(ad: Ad): List<Map<String, Any?>> =
        (if (ad.status == Store.ACTIVE) listOf("premium", "top") else emptyList()).plus("no_change").map { o("type" to it) }

    fun tariffList(slug: String): List<Map<String, Any?>> {
        val (_, name, days) = tariffs.firstOrNull { it.first == slug } ?: tariffs.first()
        return listOf(1, 2).map { n ->
            val price = (days * n * 10).toString()
            o("id" to (days * 10 + n).toLong(), "name" to "$name for ${days * n} day${if (days * n > 1) "s" else ""}", "days" to days * n, "days_str" to "${days * n} days", "price" to price,
                "base_price" to price, "tariff_base_price" to price.toDouble(), "price_str" to "$price LCU", "to_pay" to "$price LCU", "to_pay_digit" to price.toDouble(),
                "price_per_day_str" to "10 LCU / day", "apply_btn_text" to "Pay $price LCU", "is_default" to (n == 1))
        }
    }

    private val SUMS = listOf(50.0, 100.0, 200.0)

    private const val PAGE = "<html><body><p>Payments are not available here; the order stays unpaid.</p></body></html>"

    /** Records the order as an unpaid transaction. */
    private fun unpaid(st: Store, q: Req, name: String, total: String, advertId: Int?): Transaction {
        val u = st.requireUser(q)
        return Transaction(st.nextId().toLong(), u.id, name, total, advertId, Date()).also { st.transactions += it }
    }
}
