/*
 * Writes a server-side timestamp for a user id under the lastActivity node of the Firebase
 * Realtime Database, and logs the outcome. The write happens only when a non-anonymous Firebase
 * user is signed in. Instances also carry a user id and a presence flag, and they compare by
 * value.
 */
package tj.somon.somontj.presence;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

import tj.somon.somontj.utils.AppSettings;

@SuppressWarnings({"unused", "NullableProblems"})
public class UserPresence {

	// Ten minutes in seconds: 60 * 10 = 600.
	public static final long PRESENCE_MAX_DURATION_IN_SECONDS = 60 * 10;

	public int userId;
	public boolean presence;

	public static void update(int aUserId) {
		FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
		// Signed-out and anonymous sessions skip the write entirely and only log a warning that
		// names which case applied.
		if (user != null && !user.isAnonymous()) {
			DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("lastActivity");
			Map<String, Object> values = new HashMap<>();
			// The database server fills in ServerValue.TIMESTAMP, so the stored time does not rely
			// on the device clock. The key is the id as a string, so 42 becomes "42".
			values.put(String.valueOf(aUserId), ServerValue.TIMESTAMP);
			// updateChildren changes only this one child and leaves other users' entries under
			// lastActivity in place. The callback runs asynchronously, after update has returned.
			ref.updateChildren(values, (e, r) -> {
				if (e == null) {
					Timber.v("Presence: user %d updated", aUserId);
				} else {
					Timber.e(e.getMessage());
				}
			});
		} else {
			Timber.w("Unable to update user presence: user is %s", (user == null) ? "null" : "anonymous");
		}
	}

	// Uses the stored profile id, and the same sign-in check applies.
	public static void update() {
		update(AppSettings.getProfileId());
	}

	@Override
	public int hashCode() {
		int result = userId;
		// Combines the same two fields that equals compares. For example, userId 3 with presence
		// true gives 31 * 3 + 1 = 94.
		result = 31 * result + (presence ? 1 : 0);
		return result;
	}

	@Override
	public boolean equals(final Object aO) {
		if (this == aO) {
			return true;
		}
		if (aO == null || getClass() != aO.getClass()) {
			return false;
		}
		final UserPresence that = (UserPresence) aO;
		if (userId != that.userId) {
			return false;
		}
		return presence == that.presence;
	}

	@Override
	public String toString() {
		return "UserPresence{userId=" + userId + ", presence=" + presence + '}';
	}
}
