/*
 * Callback that receives a TokenStatus value through onChanged.
 */
package com.solnetia.sdk;

import com.solnetia.common.TokenStatus;

public interface OnTokenStatusChangedListener {
    void onChanged(TokenStatus status);
}
