/*
 * Mutable holder for a titled list of LiteAd adverts with an optional nextPage link, compared and
 * hashed by all three fields. title and adverts are lateinit and must be set before equals,
 * hashCode or toString runs.
 */
package tj.somon.somontj.model.recommendation

import tj.somon.somontj.model.LiteAd

class UserRecommendations {

    var nextPage: String? = null

    lateinit var title: String

    lateinit var adverts: List<LiteAd>


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRecommendations) return false

        if (nextPage != other.nextPage) return false
        if (title != other.title) return false
        if (adverts != other.adverts) return false

        return true
    }

    override fun hashCode(): Int {
        // A null nextPage contributes 0 to the hash, matching equals, which treats two null links
        // as equal.
        var result: Int = nextPage?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        result = 31 * result + adverts.hashCode()
        return result
    }


    override fun toString(): String {
        return "UserRecommendations(nextPage=$nextPage, title=$title, adverts=$adverts)"
    }
}
