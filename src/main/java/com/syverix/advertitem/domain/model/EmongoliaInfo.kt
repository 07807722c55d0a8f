/*
 * Holds a mutable verification flag and an optional message, with equality, hashing and text
 * output all based on both fields.
 */
package com.syverix.advertitem.domain.model

class EmongoliaInfo {

    var isEmongoliaVerify: Boolean = false
    var verificationMessage: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmongoliaInfo) return false

        if (isEmongoliaVerify != other.isEmongoliaVerify) return false
        if (verificationMessage != other.verificationMessage) return false

        return true
    }

    /**
     * A null message hashes as 0 through Kotlin's nullable hashCode. Both fields are mutable, so
     * change them only before the object is stored in a hashed collection.
     */
    override fun hashCode(): Int {
        var result = isEmongoliaVerify.hashCode()
        result = 31 * result + verificationMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmongoliaInfo(isEmongoliaVerify=$isEmongoliaVerify, verificationMessage=$verificationMessage)"
    }
}
