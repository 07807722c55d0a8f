package com.zenvevel.nativeframework.callbacks;

/**
 * The quality levels found in a meta pack.
 */
public interface MetaPackLevelsReceiveCallback {
    void onReceive(int[] levels);
}
