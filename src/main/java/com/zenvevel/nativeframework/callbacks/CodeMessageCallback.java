package com.zenvevel.nativeframework.callbacks;

/**
 * A native error or warning: its code and message.
 */
public interface CodeMessageCallback {
    void onReceive(int code, String message);
}
