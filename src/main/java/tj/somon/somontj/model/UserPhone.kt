/*
 * Phone number stored in Realm for one user, keyed by userId. userId is -1 and phone is empty
 * until they are set.
 */
package tj.somon.somontj.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class UserPhone : RealmObject() {

    var phone: String = ""

    @PrimaryKey
    var userId: Int = -1

    override fun toString(): String = "userId: $userId  phone: $phone"
}
