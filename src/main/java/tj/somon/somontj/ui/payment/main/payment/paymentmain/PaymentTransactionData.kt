/*
 * Bundles a numeric amount, an amount string and an advert id into one serializable value.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

import com.aldenex.DomainModel
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentTransactionData(
    val amount: Double,
    val amountText: String,
    val advertId: Int
) : Serializable, DomainModel
