package tj.somon.somontj.utils

import tj.somon.somontj.BuildConfig

object Validator {

    /** A user name must not be blank nor one of the placeholder names. */
    @JvmStatic
    fun validateName(name: String?): Boolean {
        val trimmed = name?.trim().orEmpty()
        return trimmed.isNotEmpty() && BuildConfig.FORBIDDEN_NAMES.none { it.equals(trimmed, ignoreCase = true) }
    }
}
