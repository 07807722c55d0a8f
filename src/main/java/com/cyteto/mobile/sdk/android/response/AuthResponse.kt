package com.cyteto.mobile.sdk.android.response

/** The authorization's answer: the code (and the state sent with the request) from the redirect. */
data class AuthResponse(val code: String?, val state: String?)
