/*
 * Keeps the current IMSession in memory and passes network work to SessionDataSource.
 * saveSessionInfo sets the session and clearIMSession drops it. completeSession reaches the data
 * source only when a saved session has a sessionId, while getRedirectLink forwards its call
 * whatever the session state.
 */
package com.cyteto.mobile.sdk.im.repository

import android.content.Context

import com.cyteto.mobile.sdk.android.model.IMSession
import com.cyteto.mobile.sdk.im.data.SessionDataSource
import com.cyteto.mobile.sdk.im.data.SessionResponse
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent

/**
 * Session repository implement
 */
class SessionRepositoryImpl(val tasksRemoteDataSource: SessionDataSource) : SessionRepository {

    /**
     * Null until saveSessionInfo is called, and null again after clearIMSession.
     */
    private var sessionInfo: IMSession? = null

    override fun saveSessionInfo(imSessionInfo: IMSession) {
        this.sessionInfo = imSessionInfo
    }

    override fun getSavedSessionInfo(): IMSession? {
        return this.sessionInfo
    }

    override fun clearIMSession() {
        this.sessionInfo = null
    }

    /**
     * Returns null without calling the data source when no session is saved or its sessionId is
     * null, so callers must handle a null event.
     */
    override fun completeSession(context: Context): SingleLiveEvent<SessionResponse>? {
        return if (this.sessionInfo != null && this.sessionInfo!!.sessionId != null) {
            tasksRemoteDataSource.completeSession(context, this.sessionInfo!!)
        } else {
            return null
        }

    }

    override fun getRedirectLink(
        context: Context,
        url: String
    ): SingleLiveEvent<String>? {
        return tasksRemoteDataSource.getRedirectLink(context, url)
    }
}
