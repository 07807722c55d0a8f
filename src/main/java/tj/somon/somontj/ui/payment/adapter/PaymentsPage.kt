/*
 * Describes one pager page: tag identifies it across updates, and data holds its payments.
 */
package tj.somon.somontj.ui.payment.adapter

import tj.somon.somontj.model.Payment

data class PaymentsPage(
    val tag: String,
    val title: String,
    var data: List<Payment> = emptyList()
)
