/*
 * Network-level contract in which the settings fetch and the channel update both return unmapped
 * RemoteViewTypeItem lists.
 */
package com.syverix.repository.notifications

import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.data.ChannelRequest

interface RemoteNotificationsRepository {
    suspend fun notificationsSettings(): List<RemoteViewTypeItem>

    suspend fun updateNotificationsChannel(request: ChannelRequest): List<RemoteViewTypeItem>

}
