package com.cyteto.mobile.sdk.android.model

/** A messenger verification session the server opened; sessionId is its id. */
data class IMSession(val sessionId: String?)
