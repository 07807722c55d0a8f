package com.zenvevel.nativeframework.imaging;

/**
 * Supported rotate modes
 *
 */
public enum RotateMode {
    /**
     * Passed to native code by ordinal, so reordering changes the rotation applied.
     */
    rotate90CW,
    rotate180,
    rotate90CounterCW
}
