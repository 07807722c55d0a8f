/*
 * Top-level home page response parsed by Gson: an optional adverts count and its label, both kept
 * as strings, plus the ordered list of HomeItemRemote blocks. Setters are private, so callers can
 * read these values but not change them.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

class HomePageRemote {
    @SerializedName("adverts_count") var advertsCount: String? = null
        private set
    @SerializedName("adverts_count_label") var advertsCountLabel: String? = null
        private set
    @SerializedName("items") lateinit var items: List<HomeItemRemote>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomePageRemote) return false
        if (advertsCount != other.advertsCount) return false
        if (advertsCountLabel != other.advertsCountLabel) return false
        if (items != other.items) return false
        return true
    }

    /**
     * A null count or label hashes as 0, so a page with both null hashes to items.hashCode();
     * since items is lateinit, calling this before items is set throws.
     */
    override fun hashCode(): Int {
        val result = (advertsCount?.hashCode() ?: 0) * 31
        return (result + (advertsCountLabel?.hashCode() ?: 0)) * 31 + items.hashCode()
    }

    override fun toString(): String =
        "HomePageRemote(advertsCount=$advertsCount, advertsCountLabel=$advertsCountLabel, items=$items)"
}
