package com.cyteto.mobile.sdk.android.request

/** Kind of request: AUTH adds the authorization parameters; OTHER sends the endpoint as given. */
enum class API_TYPE {
    AUTH,
    OTHER,
}
