/*
 * Holds the text for a comment input: title, subtitle and placeholder. It is compared and hashed
 * over all three.
 */
package com.syverix.advert.review.domain.model

class CommentBlock(
    val title: String,
    val subtitle: String,
    val placeholder: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentBlock) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (placeholder != other.placeholder) return false

        return true
    }

    override fun hashCode(): Int {
        // With hashes a, b and c for title, subtitle and placeholder, the result is 31 * (31 * a +
        // b) + c, and Int overflow wraps around.
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + placeholder.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommentBlock(title=$title, subtitle=$subtitle, placeholder=$placeholder)"
    }

}
