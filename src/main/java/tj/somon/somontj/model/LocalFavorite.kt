/*
 * Realm record marking a favorite id as present or deleted, with a timestamp.
 */
package tj.somon.somontj.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LocalFavorite(
        @PrimaryKey
        var id: Int = 0,
        var deleted: Boolean = false,
        var timestamp: Long = 0) : RealmObject() {

    /**
     * Leaves timestamp at 0; the fully defaulted primary constructor also supplies the no-argument
     * constructor Realm needs.
     */
    constructor(id: Int, deleted: Boolean) : this() {
        this.id = id
        this.deleted = deleted
    }

    override fun toString(): String {
        return "id: $id  isDeleted: $deleted timestamp: $timestamp"
    }

    companion object
}
