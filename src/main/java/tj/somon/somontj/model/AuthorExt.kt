package tj.somon.somontj.model

/**
 * Business accounts prefer a non-empty companyName, then legalName; otherwise name, which throws
 * if null.
 */
val Author.title: String
    get() {
        return when {
            "business" == accountType && companyName?.isNotEmpty() == true -> companyName!!
            "business" == accountType && legalName?.isNotEmpty() == true -> legalName!!
            else -> name!!
        }
    }

val Author.authorTitle: String get() = title
