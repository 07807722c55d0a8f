/*
 * Credit terms for an advert, stored by Realm and Serializable, read from JSON keys prefixed
 * "credit_" plus "alif_account".
 */
package tj.somon.somontj.domain.entity

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

import java.io.Serializable

open class CreditAttribute : RealmObject(), Serializable {

    /**
     * The monthly payment and prepay are kept as strings, unlike the numeric term and commission.
     */
    @SerializedName("credit_monthly_payment")
    var monthlyPayment: String = ""

    @SerializedName("credit_term")
    var term: Int = 0

    @SerializedName("credit_prepay")
    var prepay: String = ""

    @SerializedName("credit_commission")
    var commission: Double = 0.0

    @SerializedName("alif_account")
    var alifAccount = false
}
