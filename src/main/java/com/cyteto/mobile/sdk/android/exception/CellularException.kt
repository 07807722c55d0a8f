package com.cyteto.mobile.sdk.android.exception

/** Failure of an authorization request. */
class CellularException(message: String?, cause: Throwable? = null) : Exception(message, cause)
