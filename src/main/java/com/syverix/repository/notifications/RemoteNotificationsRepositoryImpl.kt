/*
 * Delegates both calls straight to StaticVersionApiService and returns its RemoteViewTypeItem
 * lists unmapped. The ChannelRequest is passed through as given, and API exceptions reach the
 * caller uncaught.
 */
package com.syverix.repository.notifications

import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.data.ChannelRequest
import com.syverix.network.api.StaticVersionApiService

import javax.inject.Inject

class RemoteNotificationsRepositoryImpl @Inject constructor(
    private val apiService: StaticVersionApiService
) : RemoteNotificationsRepository {
    override suspend fun notificationsSettings(): List<RemoteViewTypeItem> {
        return apiService.notificationsSettings()
    }

    override suspend fun updateNotificationsChannel(request: ChannelRequest): List<RemoteViewTypeItem> {
        return apiService.updateNotificationsChannel(request)
    }
}
