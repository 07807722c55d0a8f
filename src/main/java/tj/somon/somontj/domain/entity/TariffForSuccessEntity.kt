/*
 * Holds an immutable, Serializable form of a tariff that reuses most of TariffEntity's JSON keys.
 * It drops next_free_update and apply_btn_text. priceStr, error and priceBigDecimal have no
 * defaults, so every construction must supply them.
 */
package tj.somon.somontj.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import tj.somon.somontj.domain.remote.AllDiscountsModel

data class TariffForSuccessEntity(
    @SerializedName("id")
    val id: Long = 0,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("days")
    val days: Int? = null,

    @SerializedName("days_str")
    val daysStr: String? = null,

    @SerializedName("price")
    val price: String? = null,

    @SerializedName("base_price")
    val basePrice: String? = null,

    @SerializedName("tariff_base_price")
    val tariffBasePrice: Double? = null,

    @SerializedName("discount")
    val discount: String? = null,

    @SerializedName("all_discounts")
    val allDiscounts: AllDiscountsModel? = null,

    @SerializedName("price_str")
    val priceStr: String,

    @SerializedName("to_pay")
    val toPayStr: String? = null,

    @SerializedName("price_per_day_str")
    val pricePerDayStr: String? = null,

    @SerializedName("is_default")
    val isDefault: Boolean = false,

    @SerializedName("to_pay_digit")
    val toPay: Double = 0.0,

    @JvmField
    val error: String,
    @JvmField
    val priceBigDecimal: BigDecimal
): Serializable
