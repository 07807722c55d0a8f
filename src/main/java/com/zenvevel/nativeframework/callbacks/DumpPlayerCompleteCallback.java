package com.zenvevel.nativeframework.callbacks;

/**
 * End of a dump replay.
 */
public interface DumpPlayerCompleteCallback {
    void onReceive(boolean isSuccess);
}
