package com.zenvevel.nativeframework.callbacks;

/**
 * Progress of a native operation.
 */
public interface ProgressCallback {
    void onReceive(float value);
}
