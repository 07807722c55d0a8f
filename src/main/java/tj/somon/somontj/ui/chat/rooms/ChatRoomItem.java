package tj.somon.somontj.ui.chat.rooms;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import org.joda.time.LocalDateTime;

import timber.log.Timber;

import tj.somon.somontj.R;
import tj.somon.somontj.helper.GlideSyverix;
import com.syverix.core.network.VigoCategory;
import tj.somon.somontj.model.AppCustomization;
import tj.somon.somontj.model.chat.ChatAdvert;
import tj.somon.somontj.model.chat.ChatRoom;
import tj.somon.somontj.model.chat.FirebaseChatMessage;
import com.syverix.core.network.providers.ServerTimeProvider;

@Deprecated
public class ChatRoomItem extends AbstractItem<ChatRoomItem, ChatRoomItem.ChatRoomHolder>
    implements Comparable<ChatRoomItem> {

    static final String ADMIN_MASS_CHAT_ID = "00";

    private int mResourcesId = -1;
    private ChatRoom mChatRoom;
    private int mUnreadCount;
    private int mUnreadCount2;
    private FirebaseChatMessage mLastMessage;
    private CharSequence mText;
    private boolean mPresence;

    @Override
    public void bindView(final ChatRoomHolder holder, final List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.bind(this);
    }

    @Override
    public void unbindView(final ChatRoomHolder holder) {
        holder.unbind();
        super.unbindView(holder);
    }

    @Override
    public ChatRoomHolder getViewHolder(final View v) {
        return new ChatRoomHolder(v);
    }

    @Override
    public int compareTo(final ChatRoomItem aChatRoomItem) {
        if ("0".equals(aChatRoomItem.getChatId())) {
            return 1;
        } else if ("0".equals(getChatId())) {
            return -1;
        }

        if (mLastMessage == null && aChatRoomItem.mLastMessage == null) {
            return 0;
        } else if (aChatRoomItem.mLastMessage != null && mLastMessage != null) {
            return ((mLastMessage.getTimestamp() - aChatRoomItem.mLastMessage.getTimestamp()) > 0) ? -1 : 1;
        } else {
            return (mLastMessage != null) ? -1 : 1;
        }
    }

    @Override
    public String toString() {
        return "ChatRoomItem{" +
                "mUnreadCount=" + mUnreadCount +
                ", mLastMessage=" + mLastMessage +
                ", mChatRoom=" + mChatRoom +
                '}';
    }

    public ChatRoomItem withResources(final int aResourcesId) {
        mResourcesId = aResourcesId;
        return this;
    }

    public ChatRoomItem withChat(final ChatRoom aChatRoom) {
        mChatRoom = aChatRoom;
        withIdentifier(aChatRoom.getId().hashCode());
        return this;
    }

    public ChatRoomItem withUnreadCount(final int aUnreadCount) {
        mUnreadCount = aUnreadCount;
        return this;
    }

    public ChatRoomItem withUnreadCount2(final int aUnreadCount) {
        mUnreadCount2 = aUnreadCount;
        return this;
    }

    public ChatRoomItem withLastMessage(final FirebaseChatMessage aLastMessage) {
        mLastMessage = aLastMessage;
        mText = aLastMessage == null ? null : aLastMessage.getText();
        return this;
    }

    public ChatRoomItem withLastMessage(final FirebaseChatMessage aChatMessage,
                                        final CharSequence aSpannedText) {
        mLastMessage = aChatMessage;
        mText = aSpannedText;
        return this;
    }

    public ChatRoomItem withPresence(final boolean aPresence) {
        mPresence = aPresence;
        return this;
    }

    public FirebaseChatMessage getLastMessage() {
        return mLastMessage;
    }

    public ChatRoom getChatRoom() {
        return mChatRoom;
    }

    public String getChatId() {
        return mChatRoom != null ? mChatRoom.getId() : null;
    }

    public long getUnreadCount() {
        return mUnreadCount;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.content_chat_topic;
    }

    @Override
    public int getType() {
        return R.id.chat_room_id;
    }

    static class ChatRoomHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvTopic;
        private final TextView mTvTopicTitle;
        private final TextView mTvTopicAuthor;
        private final TextView mTvTopicTime;
        private final TextView mTvTopicMessage;
        private final TextView mTvTopicUnreadCount;
        private final ImageView mIvPresence;

        ChatRoomHolder(final View aItemView) {
            super(aItemView);
            mIvTopic = aItemView.findViewById(R.id.ivTopic);
            mTvTopicTitle = aItemView.findViewById(R.id.tvTopicTitle);
            mTvTopicAuthor = aItemView.findViewById(R.id.tvTopicAuthor);
            mTvTopicTime = aItemView.findViewById(R.id.tvTopicTime);
            mTvTopicMessage = aItemView.findViewById(R.id.tvTopicMessage);
            mTvTopicUnreadCount = aItemView.findViewById(R.id.tvTopicUnreadCount);
            mTvTopicUnreadCount.setVisibility(View.GONE);

            mIvPresence = aItemView.findViewById(R.id.ivPresence);
            mIvPresence.setVisibility(View.GONE);
        }

        public void bind(ChatRoomItem aItem) {
            ChatRoom chatRoom = aItem.mChatRoom;

            if (chatRoom.getHidden()) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
            }

            Timber.v("bind: %s", aItem);

            ChatAdvert advert = chatRoom.getAdvert();

            if ((advert != null) && (!TextUtils.isEmpty(advert.getImage()))) {
                String imageUrl;
                if (advert.getImage().startsWith("http")) {
                    imageUrl = advert.getImage();
                } else {
                    imageUrl = AppCustomization.getServerAddress() + advert.getImage();
                    imageUrl = imageUrl.replaceAll("\"", "");
                }
                Timber.v("Loading image: %s", imageUrl);

                Context context = itemView.getContext();
                RequestOptions requestOptions = RequestOptions.circleCropTransform();
                "Golf".equalsIgnoreCase(Build.MODEL);
                requestOptions = requestOptions.placeholder(R.drawable.ic_circle_24dp);
                GlideSyverix.Companion.with(context.getApplicationContext())
                        .load(imageUrl, VigoCategory.IMAGE)
                        .apply(requestOptions)
                        .into(mIvTopic);
            }

            if (aItem.mResourcesId != -1) {
                Context context = itemView.getContext();
                GlideSyverix.Companion.with(context.getApplicationContext())
                        .load(aItem.mResourcesId)
                        .apply(RequestOptions.circleCropTransform())
                        .into(mIvTopic);
            }

            if (advert != null) {
                mTvTopicTitle.setText(advert.getTitle());
            }
            if (chatRoom.getCustomer() != null) {
                mTvTopicAuthor.setText(chatRoom.getCustomer().getName());
            } else if (chatRoom.getSeller() != null) {
                mTvTopicAuthor.setText(chatRoom.getSeller().getName());
            }
            if ((aItem.mUnreadCount + aItem.mUnreadCount2) > 0) {
                mTvTopicUnreadCount.setVisibility(View.VISIBLE);
                mTvTopicUnreadCount.setText(String.valueOf(aItem.mUnreadCount + aItem.mUnreadCount2));
            } else {
                mTvTopicUnreadCount.setVisibility(View.GONE);
            }
            mTvTopicMessage.setText(aItem.mText);

            if (aItem.mLastMessage != null) {
                long messageTimestamp = aItem.mLastMessage.getTimestamp();
                long now = ServerTimeProvider.now(itemView.getContext());
                LocalDateTime messageDateTime = new LocalDateTime(messageTimestamp);
                LocalDateTime nowDateTime = new LocalDateTime(now);

                if (messageDateTime.getYear() != nowDateTime.getYear()) {
                    mTvTopicTime.setText(messageDateTime.toString("dd.MM.yyyy"));
                } else if (messageDateTime.getDayOfYear() != nowDateTime.getDayOfYear()) {
                    mTvTopicTime.setText(messageDateTime.toString("dd.MM"));
                } else {
                    mTvTopicTime.setText(messageDateTime.toString("HH:mm"));
                }
            }

            mIvPresence.setVisibility(aItem.mPresence ? View.VISIBLE : View.GONE);
        }

        public void unbind() {
            mTvTopicAuthor.setText(null);
            mTvTopicMessage.setText(null);
            mTvTopicTime.setText(null);
            mTvTopicUnreadCount.setText(null);
            mIvTopic.setImageDrawable(null);
            mTvTopicUnreadCount.setVisibility(View.GONE);
            mIvPresence.setVisibility(View.GONE);
        }
    }
}
