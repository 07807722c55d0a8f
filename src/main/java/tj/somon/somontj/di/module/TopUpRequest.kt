package tj.somon.somontj.di.module

/**
 * Typed top-up request: the advert, the service slug and an optional price text.
 */
data class TopUpRequest(
    val advertId: Long,
    val serviceSlug: String,
    val priceText: String?,
)
