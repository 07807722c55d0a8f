package tj.somon.somontj.entity

/** The user's token (null when signed out) and the device id, as the Toothpick graph binds them. */
class AuthHolder(
    val token: String?,
    val deviceId: String?
)
