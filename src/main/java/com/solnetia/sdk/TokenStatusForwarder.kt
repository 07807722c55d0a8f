package com.solnetia.sdk

import com.solnetia.common.TokenStatus

internal object TokenStatusForwarder : (TokenStatus) -> Unit {

    override fun invoke(status: TokenStatus) {
        // Callbacks run before tokenStatus is updated, so during them SolnetiaSDK.tokenStatus still
        // holds the previous value.
        SolnetiaSDK.onTokenStatusChangedCallback?.invoke(status)
        SolnetiaSDK.tokenStatusChangedListener?.onChanged(status)
        SolnetiaSDK.tokenStatus = status
    }
}
