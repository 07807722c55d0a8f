/*
 * Holds one chat message as read from Firebase Realtime Database: its public fields map by name to
 * the stored keys, and stored keys with no matching field are ignored. Equality and hashing use
 * only text, timestamp, read, notify and senderId, so two messages that differ just in type or
 * image compare equal.
 */
package tj.somon.somontj.model.chat;

import com.google.firebase.database.IgnoreExtraProperties;

import java.util.Objects;

import tj.somon.somontj.retrofit.response.ChatImage;

@IgnoreExtraProperties
public class ChatMessage {
    public String text;
    public long timestamp;
    public boolean read;
    public boolean notify;
    public Integer senderId;

    public String type;

    public ChatImage image;

    @Override
    public int hashCode() {
        int hash = this.text != null ? this.text.hashCode() : 0;
        // Folds the 64-bit timestamp into an int by xoring its two halves: 4294967301 (high word
        // 1, low word 5) gives 4.
        hash = 31 * hash + (int) (this.timestamp ^ (this.timestamp >>> 32));
        hash = 31 * hash + (this.read ? 1 : 0);
        hash = 31 * hash + (this.notify ? 1 : 0);
        hash = 31 * hash + (this.senderId != null ? this.senderId.hashCode() : 0);
        return hash;
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // ChatMessage.
        if (obj == null || getClass() != obj.getClass()) return false;

        final ChatMessage that = (ChatMessage)obj;

        if (this.timestamp != that.timestamp) return false;
        if (this.read != that.read) return false;
        if (this.notify != that.notify) return false;
        if (!Objects.equals(this.text, that.text)) return false;
        if (!Objects.equals(this.senderId, that.senderId)) return false;

        return true;
    }

    @Override
    public String toString() {
        return "ChatMessage{"
                + ", text='" + text + '\''
                + ", timestamp=" + timestamp
                + ", read=" + read
                + ", notify=" + notify
                + ", senderId=" + senderId + ""
                + ", type=" + type
                + ", image=" + (image == null ? "null" : image.toString())
                + '}';
    }
}
