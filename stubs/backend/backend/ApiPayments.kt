// Stand-in for the app's backend (see BackendServer.kt): payments (PaymentApiService, PaymentsApiService) —
// tariffs for promoting an advert and wallet top-ups. No money moves here: every order and top-up is recorded
// as an unpaid transaction and answered as not paid.
package backend

import java.util.Date

class Transaction(val id: Long, val userId: Int, val name: String, val total: String, val advertId: Int?, val created: Date, var status: String = "not_paid")

object ApiPayments {
    private val tariffs = listOf(Triple("top", "Top", 3), Triple("premium", "Premium", 7), Triple("up", "Raise", 1))

    fun register(r: Router, s: () -> Store) {
        val p = "/api/payments"
        r.get("$p/fill-up-sum") { _ -> ok(listOf(50.0, 100.0, 200.0).map { o("exchange" to "1", "exchange_str" to "", "sum" to it, "sum_str" to "${it.toInt()} LCU") }) }
        r.get("$p/wallet-fill-up/google") { _ -> ok(emptyList<String>()) }
        r.post("$p/wallet-fill-up/google") { q -> unpaid(s(), q, "Wallet top-up", "0", null) }
        r.get("$p/pay-methods/android") { _ -> ok(emptyList<Any>()) }
        r.get("$p/jcc/pay") { q -> unpaid(s(), q, "Wallet top-up", q.q("amount") ?: "0", null) }
        for (path in listOf("$p/jcc/check", "$p/viva/check")) r.post(path) { _ -> ok(o("status" to "not_paid", "success" to false, "is_paid" to false)) }
        r.post("$p/viva/pay") { q -> unpaid(s(), q, "Wallet top-up", q.obj["amount"]?.asString ?: "0", null) }
        r.get("$p/wallet-fill-up/qpay") { _ -> ok(o("status" to "not_paid", "is_paid" to false, "paid" to false)) }
        r.post("$p/wallet-fill-up/qpay") { q -> unpaid(s(), q, "Wallet top-up", q.obj["amount"]?.asString ?: "0", null) }
        r.get("$p/service") { _ -> ok(tariffs.mapIndexed { i, t -> o("id" to i + 1, "name" to t.second, "slug" to t.first) }) }
        r.get("$p/tariff/{s}/{}") { q -> s().ads[q.groups[1].toInt()] ?: throw HttpError(404, "Not found"); ok(tariffList(q.groups[0])) }
        r.get("$p/tariffs-for-success/{s}/{}") { q ->
            val st = s(); val u = st.requireUser(q)
            ok(o("tariffs" to tariffList(q.groups[0]), "ads_count" to st.ads.values.count { it.userId == u.id && it.status == Store.ACTIVE },
                "waiting_transactions" to st.transactions.filter { it.userId == u.id && it.advertId == q.groups[1].toInt() && it.status == "not_paid" }
                    .map { o("id" to it.id, "text_message" to "${it.name} is waiting for payment") }))
        }
        r.post("$p/tariff/{s}/{}") { q ->
            val tariff = tariffList(q.groups[0]).firstOrNull { it["id"] == q.obj["tariff"]?.asLong } ?: tariffList(q.groups[0]).first()
            unpaid(s(), q, tariff["name"] as String, tariff["price"] as String, q.groups[1].toInt())
        }
        r.get("$p/advert-discounts/{}") { _ -> ok(emptyList<String>()) }
        r.get("$p/transactions") { q ->
            val st = s(); val u = st.requireUser(q)
            ok(o("results" to st.transactions.filter { it.userId == u.id }.reversed().map { t ->
                o("pk" to t.id, "date" to st.iso(t.created).removeSuffix("Z"), "name" to t.name, "transfer_type" to "debit", "total" to t.total,
                    "status" to t.status, "advert_id" to t.advertId?.toString(), "pay_system_name" to "wallet")
            }))
        }
        r.post("$p/transactions/reject/{}") { q ->
            val u = s().requireUser(q)
            s().transactions.firstOrNull { it.id == q.id().toLong() && it.userId == u.id }?.status = "rejected"
            ok(o("status" to 0))
        }
        r.post("$p/phone/amount") { q -> unpaid(s(), q, "Mobile top-up", q.obj["amount"]?.asString ?: "0", null) }
        r.post("$p/phone/verify") { _ -> ok(o("success" to false, "error" to "Payment was not completed", "code" to 402, "errors" to o())) }
        r.get("/api/v2/apps/adverts/success/{}") { q -> s().ownAd(q); ok(o("placement_info" to null)) }
    }

    private fun tariffList(slug: String): List<Map<String, Any?>> {
        val (_, name, days) = tariffs.firstOrNull { it.first == slug } ?: tariffs.first()
        return listOf(1, 2).map { n ->
            val price = (days * n * 10).toString()
            o("id" to (days * 10 + n).toLong(), "name" to name, "days" to days * n, "days_str" to "${days * n} days", "price" to price,
                "base_price" to price, "price_str" to "$price LCU", "to_pay" to "$price LCU", "to_pay_digit" to price.toDouble(), "is_default" to (n == 1))
        }
    }

    /** Records the order as an unpaid transaction and answers that nothing was paid. */
    private fun unpaid(st: Store, q: Req, name: String, total: String, advertId: Int?): Res {
        val u = st.requireUser(q)
        val t = Transaction(st.nextId().toLong(), u.id, name, total, advertId, Date())
        st.transactions += t
        return ok(o("id" to t.id, "order_id" to t.id.toString(), "status" to "not_paid", "is_paid" to false, "success" to false,
            "message" to "Payment was not completed", "redirect_url" to null))
    }
}
