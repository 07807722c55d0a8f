/*
 * Gson-mapped price fields with mutable properties; sum defaults to 0.0 and every string defaults
 * to null.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

class PaymentPrice {

    @SerializedName("exchange")
    var exchange: String? = null

    @SerializedName("exchange_str")
    var exchangeLabel: String? = null

    @SerializedName("sum")
    var sum = 0.0

    @SerializedName("sum_str")
    var sumLabel: String? = null

}
