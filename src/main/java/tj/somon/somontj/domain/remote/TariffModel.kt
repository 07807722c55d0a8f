/*
 * Carries one tariff option parsed from JSON by Gson, with several prices given both as display
 * strings and as numbers.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

/**
 * The key to_pay_digit fills the numeric toPay, while to_pay fills toPayStr. Do not swap them when
 * renaming fields. Only id, isDefault and toPay are non-nullable; every other field may be absent
 * and stay null.
 */
data class TariffModel(

        @SerializedName("id")
        val id: Long,

        @SerializedName("all_discounts")
        val allDiscounts: List<AllDiscountsModel>?,

        @SerializedName("days")
        val days: Int?,

        @SerializedName("days_str")
        val daysStr: String?,

        @SerializedName("base_price")
        val basePrice: String?,
        @SerializedName("discount")
        val discount: String?,

        @SerializedName("is_default")
        val isDefault: Boolean,

        @SerializedName("name")
        val name: String?,

        @SerializedName("price")
        val price: String?,
        @SerializedName("price_per_day_str")
        val pricePerDayStr: String?,
        @SerializedName("price_str")
        val priceStr: String?,

        @SerializedName("tariff_base_price")
        val tariffBasePrice: Double?,


        @SerializedName("to_pay_digit")
        val toPay: Double,

        @SerializedName("to_pay")
        val toPayStr: String?
)
