package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * Why a consent page is loaded; WebViewManager completes the load differently for each.
 */
@Keep
enum class UseCase {
    CHECK_CONSENT,
    PERFORM_DRY_CHECK_CONSENT,
    VERIFY_CONSENT_ON_INITIALIZE,
    IMPORT_CONSENT,
}
