/*
 * Contract for keeping one IMSession, reading or clearing it, and for completing the session or
 * fetching a redirect link, whose results arrive once each through a SingleLiveEvent or are null.
 */
package com.cyteto.mobile.sdk.im.repository

import android.content.Context
import com.cyteto.mobile.sdk.android.model.IMSession
import com.cyteto.mobile.sdk.im.data.SessionResponse
import com.cyteto.mobile.sdk.im.util.SingleLiveEvent

/**
 * The messenger verification session of the SDK.
 */
interface SessionRepository {
    fun saveSessionInfo(imSessionInfo: IMSession)
    fun getSavedSessionInfo(): IMSession?
    fun clearIMSession()
    fun completeSession(context: Context): SingleLiveEvent<SessionResponse>?
    fun getRedirectLink(context: Context, url: String): SingleLiveEvent<String>?
}
