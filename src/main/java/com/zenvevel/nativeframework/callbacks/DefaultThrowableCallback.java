package com.zenvevel.nativeframework.callbacks;

/**
 * Receives a failure.
 */
public interface DefaultThrowableCallback {
    void invoke(Throwable error);
}
