package com.zenvevel.nativeframework.callbacks;

/**
 * Progress of a native operation with a status message.
 */
public interface ProgressWithMessageCallback {
    void onReceive(float value, String message);
}
