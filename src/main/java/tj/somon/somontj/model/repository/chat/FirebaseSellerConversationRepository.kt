/*
 * Answers whether the current profile already has a Firebase chat with a given seller, with the
 * work run on the IO dispatcher. Before reading, it makes sure Firebase auth is in place by
 * signing in with a stored chat token or one fetched from the server. It then reads every chat
 * room under the user's node and compares the peer id with each room's seller and customer ids.
 * Firebase task callbacks are bridged into suspend calls with suspendCancellableCoroutine. A
 * failure in sign-in, the token fetch or the read yields false rather than an exception.
 */
package tj.somon.somontj.model.repository.chat

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import com.syverix.advertdetails.domain.repository.SellerConversationRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.utils.AppSettings

/**
 * Checks the Firebase Realtime Database at `chats/{userId}` for a chat in which
 * [sellerId] is either the seller or the customer.
 */
class FirebaseSellerConversationRepository(
    private val commonRepository: CommonRepository
) : SellerConversationRepository {

    override suspend fun hasConversationWithSeller(sellerId: String): Boolean =
        withContext(Dispatchers.IO) {
            // Room ids are compared as integers, so a non-numeric seller id such as "abc" returns
            // false at once.
            val peer = sellerId.toIntOrNull() ?: return@withContext false
            val userId = AppSettings.getProfileId()
            // Without a profile id there is no user node to query, so the answer is false.
            if (userId == AppSettings.NO_PROFILE_ID) return@withContext false

            // Errors from sign-in, the token fetch or the database read are caught and logged
            // here, so callers get false instead of an exception.
            runCatching {
                ensureChatAuth()
                val snapshot = readChatRooms(userId)
                // asIntOrNull is used because stored ids may be Long, Int, Double or String. A
                // room that lacks either id simply does not match.
                snapshot.children.any { room ->
                    room.child("seller").child("id").asIntOrNull() == peer ||
                        room.child("customer").child("id").asIntOrNull() == peer
                }
            }.getOrElse { error ->
                Timber.w(error, "hasConversationWithSeller(%s) failed; treating as no conversation", sellerId)
                false
            }
        }

    /**
     * Signs in to Firebase with the chat token unless a non-anonymous user is already signed in.
     * Does nothing when no token is available.
     */
    suspend fun ensureChatAuth() {
        val auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser
        // A non-anonymous session is reused. An anonymous session, or no session, leads to a
        // sign-in with the chat token.
        if (currentUser != null && !currentUser.isAnonymous) return

        // An empty stored token counts as missing and triggers a server fetch.
        val token = AppSettings.getChatToken()?.takeIf { it.isNotEmpty() } ?: fetchChatToken()
        if (token.isNullOrEmpty()) return

        // Suspends until the sign-in task completes. A failed task rethrows its exception, or an
        // IllegalStateException when no exception is attached.
        suspendCancellableCoroutine<Unit> { continuation ->
            auth.signInWithCustomToken(token)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        continuation.resume(Unit)
                    } else {
                        continuation.resumeWithException(
                            task.exception ?: IllegalStateException("Firebase chat sign-in failed")
                        )
                    }
                }
        }
    }

    /** Requests a chat token from the server and stores it; returns null if the request fails. */
    fun fetchChatToken(): String? =
        runCatching { commonRepository.chatToken().execute().body()?.token }
            .getOrNull()
            ?.also { AppSettings.setChatToken(it) }

    /**
     * Fetches the user's whole chats node in one read and resumes with the snapshot, or with the
     * error if the read fails.
     */
    suspend fun readChatRooms(userId: Int): DataSnapshot =
        suspendCancellableCoroutine { continuation ->
            FirebaseDatabase.getInstance().reference.child("chats").child(userId.toString()).get()
                .addOnSuccessListener { snapshot -> continuation.resume(snapshot) }
                .addOnFailureListener { error -> continuation.resumeWithException(error) }
        }

    /**
     * Doubles are truncated, so 42.9 becomes 42. Any other value type, including a missing value,
     * gives null.
     */
    fun DataSnapshot.asIntOrNull(): Int? = when (val raw = value) {
        is Long -> raw.toInt()
        is Int -> raw
        is Double -> raw.toInt()
        is String -> raw.toIntOrNull()
        else -> null
    }
}
