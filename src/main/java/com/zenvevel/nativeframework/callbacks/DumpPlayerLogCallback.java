package com.zenvevel.nativeframework.callbacks;

/**
 * A log line of a dump replay.
 */
public interface DumpPlayerLogCallback {
    void onReceive(String log);
}
