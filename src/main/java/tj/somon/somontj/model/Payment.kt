package tj.somon.somontj.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * One transaction of the user's wallet, as the payments list gives it. status "wait" marks a
 * payment that can still be cancelled.
 */
@RealmClass
open class Payment(
        @PrimaryKey
        var pk: Long = 0,
        var date: String? = null,
        var name: String? = null,
        var transferType: String? = null,
        var paySystem: Int = 0,
        var paySystemName: String? = null,
        var user: Int = 0,
        var total: String? = null,
        var balanceBefore: String? = null,
        var balanceAfter: String? = null,
        var status: String? = null,
        var statusString: String? = null,
        var advertUrl: String? = null,
        var advertId: Long? = null
) : RealmObject()
