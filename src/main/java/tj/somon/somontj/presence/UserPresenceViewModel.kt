/*
 * Publishes whether one user is present as LiveData, by following that user's last-activity
 * timestamp in Firebase Realtime Database while the viewer is signed in non-anonymously. The auth
 * listener starts or stops the database subscription, and each new timestamp runs
 * PresenceTimeoutChecker. The checker keeps posting present every 180 seconds, or posts
 * not-present and later re-registers the auth listener so the cycle starts over. All scheduling
 * goes through one main-thread Handler.
 */
package tj.somon.somontj.presence

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.syverix.core.network.providers.ServerTimeProvider

import timber.log.Timber

class UserPresenceViewModel(private val userId: Int, private val serverTimeProvider: ServerTimeProvider) : ViewModel() {

    /**
     * Starts as not-present; postValue may be called from any thread, and only the last pending
     * value reaches observers.
     */
    val presence = MutableLiveData<UserPresence>()
    private var mLastPresenceTimestamp: Long? = null
    private val mPresenceTimeoutCheck = PresenceTimeoutChecker()
    private val mHandler = Handler(Looper.getMainLooper())
    private var mRef: DatabaseReference? = null
    /**
     * These shared instances are reposted each time, so observers receive the same object on every
     * present or not-present update.
     */
    private val mPresent = UserPresence().apply {
        this.userId = this@UserPresenceViewModel.userId
        this.presence = true
    }
    private val mNotPresent = UserPresence().apply {
        this.userId = this@UserPresenceViewModel.userId
        this.presence = false
    }

    override fun onCleared() {
        super.onCleared()
        FirebaseAuth.getInstance().removeAuthStateListener(firebaseAuthListener)
        unsubscribeFromPresenceChanges()
        // Also drops pending resubscriptions so they cannot re-register listeners after clearing
        mHandler.removeCallbacksAndMessages(null)
    }

    inner class PresenceTimeoutChecker : Runnable {
        override fun run() {
            mLastPresenceTimestamp?.let { lastPresenceTimestamp ->
                val timestamp = serverTimeProvider.now()
                // Both times are treated as milliseconds: a stored 1_000_000 with a current time
                // of 1_090_000 gives 90 seconds.
                val diffSeconds = (timestamp - lastPresenceTimestamp) / 1_000
                if (diffSeconds == 0L) {
                    mHandler.postDelayed(this, innerUpdateTimeInMillis)
                    presence.postValue(mPresent)
                } else if (diffSeconds >= 0 && diffSeconds < UserPresence.PRESENCE_MAX_DURATION_IN_SECONDS) {
                    Timber.d("Presence: seconds=%d", diffSeconds)
                    mHandler.postDelayed(this, innerUpdateTimeInMillis)
                    presence.postValue(mPresent)
                } else {
                    // Stops rechecking; the auth listener is re-run after the delay, and that
                    // rebuilds the database subscription.
                    Timber.d("Presence: expired (%d)", diffSeconds)
                    presence.postValue(mNotPresent)
                    resubscribeFirebaseAuthListener()
                }
            } ?: run {
                Timber.d("Presence: no")
                presence.postValue(mNotPresent)
                resubscribeFirebaseAuthListener()
            }
        }
    }

    private fun subscribeToPresenceChanges() {
        Timber.v("Presence: subscribeFromPresenceChanges")
        mRef = FirebaseDatabase.getInstance()
            .reference
            .child("lastActivity")
            .child(userId.toString())
        mRef?.addValueEventListener(lastActivityValueListener)
    }

    private fun unsubscribeFromPresenceChanges() {
        Timber.v("Presence: unsubscribeFromPresenceChanges")
        mRef?.removeEventListener(lastActivityValueListener)
        mRef = null
    }

    private val firebaseAuthListener =
        FirebaseAuth.AuthStateListener { auth ->
            val user = auth.currentUser
            // Dropping any existing subscription first keeps at most one value listener registered
            // across repeated auth callbacks.
            unsubscribeFromPresenceChanges()
            if (user == null || user.isAnonymous) {
                Timber.v("Presence: auth state = not authorized")
                presence.postValue(mNotPresent)
            } else {
                Timber.v("Presence: auth state = authorized")
                subscribeToPresenceChanges()
            }
        }

    private val lastActivityValueListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            Timber.v("Presence: handling change...")
            mLastPresenceTimestamp = dataSnapshot.getValue(Long::class.java)
            if (mLastPresenceTimestamp != null) {
                // Cancels a pending recheck, so each new timestamp restarts the 180-second cycle
                // instead of adding a second one.
                mHandler.removeCallbacks(mPresenceTimeoutCheck)
                mHandler.post(mPresenceTimeoutCheck)
            } else {
                // With no stored timestamp, presence is not updated; the subscription is rebuilt
                // after the delay to read the value again.
                mHandler.postDelayed({
                    unsubscribeFromPresenceChanges()
                    subscribeToPresenceChanges()
                }, innerUpdateTimeInMillis)
            }
        }

        override fun onCancelled(de: DatabaseError) {
            // Only token errors post not-present; any other code leaves the last posted value in
            // place.
            when (val code = de.code) {
                DatabaseError.EXPIRED_TOKEN, DatabaseError.INVALID_TOKEN -> {
                    presence.postValue(mNotPresent)
                    Timber.e(
                        "Chat token is %s. Presence is not available",
                        if (code == DatabaseError.EXPIRED_TOKEN)
                            "expired" else "invalid",
                    )
                }
            }
        }
    }

    /**
     * Runs after the listener properties above are initialized, so the listener registered here is
     * not null; Firebase also calls the auth listener once on registration, which starts the
     * subscription.
     */
    init {
        presence.postValue(mNotPresent)
        FirebaseAuth.getInstance().addAuthStateListener(firebaseAuthListener)
    }

    private val innerUpdateTimeInMillis: Long
        get() = 180_000L

    private fun resubscribeFirebaseAuthListener() {
        mHandler.postDelayed({
            FirebaseAuth.getInstance().apply {
                // Removing before adding avoids a duplicate registration, and adding invokes the
                // listener again with the current auth state.
                removeAuthStateListener(firebaseAuthListener)
                addAuthStateListener(firebaseAuthListener)
            }
        }, innerUpdateTimeInMillis)
    }

    class Factory(private val mUserId: Int, private val serverTimeProvider: ServerTimeProvider) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored; the result is always a UserPresenceViewModel cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return UserPresenceViewModel(mUserId, serverTimeProvider) as T
        }
    }
}
