package com.cyteto.mobile.sdk.im.data

import com.cyteto.mobile.sdk.android.exception.CellularException
import com.cyteto.mobile.sdk.android.response.AuthResponse

/**
 * Internal data object
 */
class SessionResponse(
    val isSuccess:Boolean,
    val response: AuthResponse?,
    val exception: CellularException?
)
