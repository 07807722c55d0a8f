/*
 * Contract for reading notification settings and switching one channel on or off; both calls
 * return lists of ViewTypeItem.
 */
package com.syverix.repository.notifications

import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem

interface NotificationsRepository {
    suspend fun notificationsSettings(): List<ViewTypeItem>

    suspend fun updateChannelState(
        viewType: ViewType,
        notificationType: String,
        state: Boolean,
        topicId: String? = null,
    ): List<ViewTypeItem>

}
