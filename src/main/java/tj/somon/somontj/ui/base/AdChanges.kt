/*
 * Holds a list of ads together with the deletion, insertion and change ranges of a Realm ordered
 * collection change set. It overrides equals and hashCode so that the three range arrays are
 * compared by their content.
 */
package tj.somon.somontj.ui.base

import io.realm.OrderedCollectionChangeSet
import tj.somon.somontj.model.LiteAd

data class AdChanges @JvmOverloads constructor(
    var mAds: List<LiteAd> = emptyList(),
    var deletionRanges: Array<OrderedCollectionChangeSet.Range>? = null,
    var insertionRanges: Array<OrderedCollectionChangeSet.Range>? = null,
    var changeRanges: Array<OrderedCollectionChangeSet.Range>? = null
) {
    /**
     * Kotlin's data class equality compares arrays by reference, so each array is checked element
     * by element with contentEquals instead. A null array matches only another null, so an empty
     * array and null are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AdChanges

        if (mAds != other.mAds) return false
        val deletionRanges = this.deletionRanges
        if (deletionRanges != null) {
            val otherDeletionRanges = other.deletionRanges ?: return false
            if (!deletionRanges.contentEquals(otherDeletionRanges)) return false
        } else if (other.deletionRanges != null) return false
        val insertionRanges = this.insertionRanges
        if (insertionRanges != null) {
            val otherInsertionRanges = other.insertionRanges ?: return false
            if (!insertionRanges.contentEquals(otherInsertionRanges)) return false
        } else if (other.insertionRanges != null) return false
        val changeRanges = this.changeRanges
        if (changeRanges != null) {
            val otherChangeRanges = other.changeRanges ?: return false
            if (!changeRanges.contentEquals(otherChangeRanges)) return false
        } else if (other.changeRanges != null) return false

        return true
    }

    /**
     * Combines the list's hash with each array's content hash, using 0 for a null array. This
     * keeps the result consistent with equals, so instances that compare equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = mAds.hashCode()
        result = 31 * result + (deletionRanges?.contentHashCode() ?: 0)
        result = 31 * result + (insertionRanges?.contentHashCode() ?: 0)
        result = 31 * result + (changeRanges?.contentHashCode() ?: 0)
        return result
    }
}
