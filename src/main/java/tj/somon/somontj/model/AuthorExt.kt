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

// Function forms of [title] for Kotlin callers that write `getTitle(author)` or
// `author.getTitle()`; their JVM names differ from the property getter, which Java calls as
// AuthorExtKt.getTitle(author).

@JvmName("titleOf")
fun getTitle(author: Author): String = author.title

@JvmName("titleOfReceiver")
fun Author.getTitle(): String = title
