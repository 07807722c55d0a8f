/*
 * Carries the advert, seller, customer and category IDs, plus an optional first message, for one
 * chat.
 */
package tj.somon.somontj.ui.chat.common

data class ChatInfo(
    val advertId: Int,
    val sellerId: Int,
    val customerId: Int,
    val category: Int,
    val initialMessage: String?,
)
