/*
 * Carries four string ids: the item, its advert, customer and seller.
 */
package tj.somon.somontj.domain.translate

class ChatTranslateBody(
    val id: String,
    val advertId: String,
    val customerId: String,
    val sellerId: String,
)
