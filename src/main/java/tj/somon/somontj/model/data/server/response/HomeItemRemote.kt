/*
 * Models the typed blocks of the home page feed: recommended adverts, a rubric list and a gallery.
 * Each variant has only a protected no-argument constructor and private setters, so fields are
 * filled reflectively by the JSON parser and stay read-only to callers. Equality, hashing and text
 * output are written by hand over those same fields.
 */
package tj.somon.somontj.model.data.server.response

import com.google.gson.annotations.SerializedName

sealed class HomeItemRemote {
    /**
     * Count defaults to 0 and nextPage to null when absent, but title and adverts are lateinit, so
     * reading them before they are set throws, and that includes calls to equals, hashCode and
     * toString.
     */
    class RecommendationAdsRemote protected constructor() : HomeItemRemote() {
        @SerializedName("title") lateinit var title: String
            private set
        @SerializedName("count") var count: Int = 0
            private set
        @SerializedName("next_page") var nextPage: String? = null
            private set
        @SerializedName("adverts") lateinit var adverts: List<LiteAdRemote>
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecommendationAdsRemote) return false
            if (title != other.title) return false
            if (count != other.count) return false
            if (nextPage != other.nextPage) return false
            if (adverts != other.adverts) return false
            return true
        }

        override fun hashCode(): Int {
            // Fields are folded in with multiplier 31; e.g. title "a" (hash 97) and count 2 give
            // (97*31+2)*31 = 93279, then a null nextPage adds 0 before the final *31 plus the
            // adverts hash.
            val result = (title.hashCode() * 31 + count.hashCode()) * 31
            return (result + (nextPage?.hashCode() ?: 0)) * 31 + adverts.hashCode()
        }

        override fun toString(): String =
            "RecommendationAdsRemote(title=$title, count=$count, nextPage=$nextPage, adverts=$adverts)"
    }

    class RubricViewRemote protected constructor() : HomeItemRemote() {
        @SerializedName("rubrics") lateinit var rubrics: List<LiteCategoryRemote>
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RubricViewRemote) return false
            // List equality compares elements pairwise and in order, so the same rubrics in
            // another order are not equal.
            if (rubrics != other.rubrics) return false
            return true
        }

        override fun hashCode(): Int = rubrics.hashCode()

        override fun toString(): String = "RubricViewRemote(rubrics=$rubrics)"
    }

    class GalleryRemote protected constructor() : HomeItemRemote() {
        @SerializedName("title") lateinit var title: String
            private set
        @SerializedName("content") lateinit var content: CustomGalleryRemote
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GalleryRemote) return false
            if (title != other.title) return false
            if (content != other.content) return false
            return true
        }

        /**
         * Uses the same 31-based scheme over title then content, matching the fields equals
         * compares.
         */
        override fun hashCode(): Int = title.hashCode() * 31 + content.hashCode()

        override fun toString(): String = "GalleryRemote(title=$title, content=$content)"
    }

    companion object
}
