/*
 * Links the remote notifications source to the UI item model. Fetched or updated
 * RemoteViewTypeItem lists are mapped through ViewItemMapper, and each update is first packed into
 * a ChannelRequest.
 */
package com.syverix.repository.notifications

import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.ViewItemMapper
import com.syverix.data.ChannelRequest

import javax.inject.Inject

class NotificationsRepositoryImpl @Inject constructor(
    private val remote: RemoteNotificationsRepository,
    private val viewItemMapper: ViewItemMapper,
    ) : NotificationsRepository {
    override suspend fun notificationsSettings(): List<ViewTypeItem> {
        // Items the mapper turns into null are dropped while order is kept, so three server items
        // may yield two.
        return remote.notificationsSettings().mapNotNull(viewItemMapper::map)
    }

    /**
     * topicId keeps the interface's null default, because Kotlin overrides cannot redeclare
     * default values.
     */
    override suspend fun updateChannelState(
        viewType: ViewType,
        notificationType: String,
        state: Boolean,
        topicId: String?,
    ): List<ViewTypeItem> {
        // The view type's server name becomes the group, and the channel state is sent as
        // enabled.
        val request = ChannelRequest(
            channelType = notificationType,
            enabled = state,
            topicId = topicId,
            group = viewType.name.lowercase(),
        )
        return remote.updateNotificationsChannel(request).mapNotNull(viewItemMapper::map)
    }
}
