/*
 * Holds four text values, one for each advert placement tier after a successful posting.
 */
package tj.somon.somontj.domain.entity

data class AdvertSuccessPlacementInfo(
    val premiumTop: String,
    val top: String,
    val paidPosting: String,
    val regularAd: String
)
