package tj.somon.somontj.domain.entity

/** A paid service, e.g. "update" for raising an advert. */
data class PayService(
    val id: Int,
    val name: String?,
    val slug: String?,
)
