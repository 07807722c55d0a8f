/*
 * Stores a pending transaction's id and message both in Realm and as a Gson-parsed value.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable

/**
 * The class is open and every parameter has a default, which gives Realm the subclassable type and
 * no-argument constructor it needs.
 */
@RealmClass
open class WaitingTransaction(
        @SerializedName("transaction_id")
        val transactionId: Long? = null,

        @SerializedName("text_message")
        val textMessage: String? = null
) : RealmObject(), Serializable
