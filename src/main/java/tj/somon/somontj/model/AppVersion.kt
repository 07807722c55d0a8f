package tj.somon.somontj.model

/** An app version as major.minor.patch. */
data class AppVersion(
    val major: Int,
    val minor: Int,
    val patch: Int
)
