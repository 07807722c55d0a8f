package com.zenvevel.nativeframework.callbacks;

/**
 * A call without data from native code.
 */
public interface PlainCallback {
    void onReceive();
}
