package com.syverix.profilereviews.ui.screen

/**
 * Why the next page of a tab failed: invalid paging parameters (nothing to retry) or any other
 * error (tap to retry).
 */
enum class PaginationErrorKind {
    GENERIC,
    INVALID_PARAMS,
}
