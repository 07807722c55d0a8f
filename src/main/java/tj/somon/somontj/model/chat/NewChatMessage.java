/*
 * Describes a chat message to be written to Firebase Realtime Database. Its timestamp starts as
 * ServerValue.TIMESTAMP, a placeholder that the server replaces with its own time in epoch
 * milliseconds on write, so the device clock is not used.
 */
package tj.somon.somontj.model.chat;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.ServerValue;

import java.util.Map;

import tj.somon.somontj.retrofit.response.ChatImage;

@IgnoreExtraProperties
public class NewChatMessage {
    public String text;
    public Map<String, String> timestamp = ServerValue.TIMESTAMP;
    public boolean read;
    public Integer senderId;

    public String type;

    public ChatImage image;

    @Override
    public String toString() {
        return "ChatMessage{"
                + ", text='" + text + '\''
                + ", timestamp=" + timestamp
                + ", read=" + read
                + ", senderId=" + senderId + ""
                + ", image=" + (image == null ? "null" : image.toString())
                + '}';
    }
}
