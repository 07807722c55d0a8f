/*
 * Lists the banned users of the current profile from the Firebase Realtime Database path
 * bannedUsers/<profile id>, and unbans a user when their row is tapped. If a Firebase user is
 * already signed in, onCreate subscribes at once. Otherwise it first fetches a chat token through
 * ChatTokenRetriever and signs in with it. A ChildEventListener adds one row per child and removes
 * rows by key. onStop unsubscribes and onStart subscribes again, clearing the adapter each time so
 * the listener's replay of existing children rebuilds the rows.
 */
package tj.somon.somontj.ui.chat.banned;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.syverix.bazaraki.R;
import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.Item;

import javax.inject.Inject;

import timber.log.Timber;

import tj.somon.somontj.databinding.ActivityBannedChatUsersBinding;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.utils.AppSettings;
import tj.somon.somontj.utils.ChatTokenRetriever;
import tj.somon.somontj.utils.Networks;

public class BannedChatUsersActivity extends Hilt_BannedChatUsersActivity {
  @Inject
  CommonRepository commonRepository;
  public ActivityBannedChatUsersBinding binding;
  /**
   * Rows shown in rvUsers; filled only by the child listener and emptied by
   * disableBanListSubscription.
   */
  public GroupieAdapter groupAdapter = new GroupieAdapter();
  /**
   * Non-null only while a subscription is active.
   */
  public DatabaseReference mBannedUsersRef;
  public ChildEventListener mBannedUsersRefChildListener;
  /**
   * Profile id read in onCreate and used as the child key, so id 42 gives bannedUsers/42.
   */
  public int mUserId;
  /**
   * Set to true after a subscription has existed before a stop, and never reset. Every later
   * onStart therefore re-subscribes, even though onStop nulled the reference.
   */
  private boolean mResubscribeOnStart;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, BannedChatUsersActivity.class);
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityBannedChatUsersBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.tvToolbarTitle.setText(R.string.banned_users_title);
    binding.toolbar.setNavigationOnClickListener(view -> finish());

    // Tapping a row only deletes the server child. The row disappears later, when the listener's
    // onChildRemoved runs, not here.
    groupAdapter.setOnItemClickListener((userItem, view) -> {
      if (userItem instanceof BannedUserItemNew) {
        String userId = ((BannedUserItemNew)userItem).getUserId();
        mBannedUsersRef.child(userId).removeValue((error, ref) -> {
          if (error != null) {
            Timber.e("Unable to remove banned user %s. Error: %s", userId, error);
            Networks.finishIfChatTokenInvalidated(error, this);
          } else {
            Timber.v("Removed banned user %s", userId);
          }
        });
      }
    });

    binding.rvUsers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    binding.rvUsers.setAdapter(groupAdapter);

    mUserId = AppSettings.getProfileId();

    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    // With no Firebase user signed in, the subscription waits for a chat token and a custom-token
    // sign-in; otherwise it starts right away.
    if (firebaseAuth.getCurrentUser() == null) {
      ChatTokenRetriever chatTokenRetriever = new ChatTokenRetriever(commonRepository) {
        @Override public void onChatTokenSaved(@NonNull final String aChatToken) {
          FirebaseAuth.getInstance().signInWithCustomToken(aChatToken)
              .addOnCompleteListener(authTask -> {
                if (authTask.isSuccessful()) {
                  Timber.w("Firebase auth succcessfully");
                  // Sign-in finishes asynchronously, so the activity may already be destroyed
                  // here; setupAdapter checks for that.
                  setupAdapter(mUserId);
                } else {
                  Timber.w("Firebase auth failed: %s", authTask.getException());
                  Toast.makeText(BannedChatUsersActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
                  // On sign-in failure the user sees a server error toast before finishOrLogout
                  // runs.
                  finishOrLogout();
                }
              });
        }
      };
      chatTokenRetriever.start();
    } else {
      setupAdapter(mUserId);
    }
  }

  @Override public void onStart() {
    super.onStart();
    // Re-subscribes when a reference is set or was set before the last stop. Disabling first avoids
    // a second listener and clears rows that the new listener will add again.
    if (mBannedUsersRef != null || mResubscribeOnStart) {
      disableBanListSubscription();
      enableBanListSubscription(mUserId);
    }
  }

  @Override public void onStop() {
    // This must run before disableBanListSubscription nulls the reference; swapping the two lines
    // would lose the flag on the first stop.
    mResubscribeOnStart = mResubscribeOnStart || mBannedUsersRef != null;
    disableBanListSubscription();
    super.onStop();
  }

  public final void setupAdapter(final int aUserId) {
    Timber.v("ChatRoomsActivity::setupAdapter userId=%d", aUserId);
    // Skips subscribing once the activity is destroyed, which can happen when the asynchronous
    // sign-in completes after the user has left.
    if (getLifecycle().getCurrentState().equals(Lifecycle.State.DESTROYED)) {
      Timber.i("ChatRooms: skip setup adapter because activity is destroyed");
      return;
    }
    enableBanListSubscription(aUserId);
  }

  public final void enableBanListSubscription(final int aUserId) {
    // Overwrites any earlier reference and listener without removing them. Callers must call
    // disableBanListSubscription first, as onStart does, or listeners and rows double up.
    mBannedUsersRef = FirebaseDatabase.getInstance()
        .getReference()
        .child("bannedUsers").child(Integer.toString(aUserId));
    mBannedUsersRefChildListener = new ChildEventListener() {
      @Override public void onChildAdded(@NonNull final DataSnapshot aDataSnapshot, String aS) {
        addUser(aDataSnapshot);
      }

      @Override public void onChildRemoved(@NonNull final DataSnapshot aDataSnapshot) {
        removeUser(aDataSnapshot);
      }

      // Changes are ignored, so a banned user whose name changes keeps the old name until the list
      // is rebuilt on the next start.
      @Override public void onChildChanged(@NonNull final DataSnapshot aDataSnapshot, final String aS) {
      }

      @Override public void onChildMoved(@NonNull final DataSnapshot aDataSnapshot, final String aS) {
      }

      // A cancelled listener gets no more events; the error is passed to the chat token check in
      // Networks.
      @Override public void onCancelled(@NonNull final DatabaseError aDatabaseError) {
        Networks.finishIfChatTokenInvalidated(aDatabaseError, BannedChatUsersActivity.this);
      }
    };
    mBannedUsersRef.addChildEventListener(mBannedUsersRefChildListener);
  }

  public final void removeUser(final DataSnapshot aDataSnapshot) {
    String uid = aDataSnapshot.getKey();
    // Linear scan by key that removes only the first matching row and then stops.
    for (int i = 0; i < groupAdapter.getItemCount(); i++) {
      Item item = groupAdapter.getItem(i);
      if (item instanceof BannedUserItemNew && uid.equals(((BannedUserItemNew) item).getUserId())) {
        groupAdapter.remove(item);
        return;
      }
    }
  }

  public final void addUser(final DataSnapshot aDataSnapshot) {
    String uid = aDataSnapshot.getKey();
    // name is null when the child has no name field; the row is still added.
    String name = aDataSnapshot.child("name").getValue(String.class);
    BannedUserItemNew bannedUserItem = new BannedUserItemNew(name, uid);
    groupAdapter.add(bannedUserItem);
  }

  public final void disableBanListSubscription() {
    // Clears the rows even when no reference is set. The re-subscription in onStart then starts
    // from an empty list before the listener replays the existing children.
    groupAdapter.clear();
    if (mBannedUsersRef != null) {
      if (mBannedUsersRefChildListener != null) {
        mBannedUsersRef.removeEventListener(mBannedUsersRefChildListener);
        mBannedUsersRefChildListener = null;
      }
      mBannedUsersRef = null;
    }
  }
}
