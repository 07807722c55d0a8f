package tj.somon.somontj.model

/**
 * The name shown for a seller: the company name when there is one, otherwise the person's name.
 * A missing author or name gives "".
 */
fun Author?.getTitle(): String {
    if (this == null) return ""
    val company = companyName
    return if (!company.isNullOrEmpty()) company else name.orEmpty()
}

/** Plain-call form of [getTitle]: `getTitle(author)`. */
@JvmName("titleOf")
fun getTitle(author: Author?): String = author.getTitle()

/** The seller's title for the edit form; the same text as [getTitle]. */
fun getAuthorTitle(author: Author?): String = author.getTitle()
