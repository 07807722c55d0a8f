/*
 * Writes a pair of chat rooms for one advert into the Firebase Realtime Database, each under the
 * "chats" node at a pushed key: one under the advert author's id and one under the current user's
 * id. createChat writes the seller side first, then the customer side, and returns only the
 * customer's ChatRoom. Neither write is awaited, and the completion listeners only log. The
 * returned room therefore exists locally before the server confirms it, and a failed write does
 * not change what is returned.
 */
package tj.somon.somontj.ui.chat.common;

import androidx.annotation.NonNull;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import timber.log.Timber;

import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.AuthorExtKt;
import tj.somon.somontj.model.chat.ChatAdvert;
import tj.somon.somontj.model.chat.ChatRoom;
import tj.somon.somontj.model.chat.ChatUser;
import tj.somon.somontj.ui.detail.CustomerChatOpener;

public final class ChatCreator {

    /**
     * Each side gets its own push key, so the two rooms have different ids even though they
     * describe the same advert.
     */
    @NonNull
    public static ChatRoom createChat(@NonNull final Profile aUser, @NonNull final AdItem aAdItem) {

        Timber.v("%s createChat for userId=%d", CustomerChatOpener.class.getSimpleName(), aUser.getId());

        createSellerChat(aUser, aAdItem);

        return createCustomerChat(aUser, aAdItem);

    }

    /**
     * The room is stored under the current user's id and records the advert author as the other
     * party in the fourth constructor argument, leaving the third null.
     */
    @NonNull
    public static ChatRoom createCustomerChat(@NonNull final Profile aUser, @NonNull final AdItem adItem) {

        final DatabaseReference reference = FirebaseDatabase.getInstance().getReference()
                .child("chats")
                .child(String.valueOf(aUser.getId()))
                .push();

        final ChatUser user = new ChatUser(adItem.getAuthorId(), AuthorExtKt.getTitle(adItem.getAuthor()));
        // push() normally yields a generated key; if getKey() returns null, the room id falls back
        // to an empty string rather than failing.
        String key = reference.getKey();
        if (key == null) {
            key = "";
        }
        final ChatRoom chat = new ChatRoom(key, new ChatAdvert(adItem.getId(), adItem.getTitle(), adItem.getMainImageUrl(), adItem.getSlug()), null, user, false);

        chat.getAdvert().getSlug();

        // setValue runs asynchronously, so chat is returned before this listener fires; an error
        // is logged as a warning with its exception and is not passed to the caller.
        reference.setValue(chat, (databaseError, ref) -> {

            if (databaseError != null) {
                Timber.w(databaseError.toException(), "Create customer chat failure: %s", databaseError.getMessage());
            } else {
                Timber.v("Created customer chat");
            }
        });

        return chat;
    }

    /**
     * Mirror of createCustomerChat: it stores the room under the author's id and puts the current
     * user, with their name, in the third argument, leaving the fourth null.
     */
    public static void createSellerChat(@NonNull final Profile aUser, @NonNull final AdItem adItem) {

        final DatabaseReference reference = FirebaseDatabase.getInstance().getReference()
                .child("chats")
                .child(String.valueOf(adItem.getAuthorId()))
                .push();

        final ChatUser user = new ChatUser(aUser.getId(), aUser.getName());
        final ChatRoom chat = new ChatRoom(reference.getKey() == null ? "" : reference.getKey(), new ChatAdvert(adItem.getId(), adItem.getTitle(), adItem.getMainImageUrl(), adItem.getSlug()), user, null, false);
        chat.getAdvert().getSlug();

        reference.setValue(chat, (databaseError, ref) -> {

            if (databaseError != null) {
                Timber.w(databaseError.toException(), "Create seller chat failure: %s", databaseError.getMessage());
            } else {
                Timber.v("Created seller chat");
            }
        });

    }

}
