package com.solnetia.validation

/** A feature of the SDK and the token scope (subject) it needs. */
internal enum class ValidationFeature(val scope: String) {
    CAPTURING("capturing"),
    PLAYER("player"),
}
