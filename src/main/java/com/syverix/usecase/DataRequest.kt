package com.syverix.usecase

/** What the home page asks for: a fresh load, the cached page, or the next page of it. */
enum class DataRequest {
    FRESH,
    MEMORY,
    MORE
}
