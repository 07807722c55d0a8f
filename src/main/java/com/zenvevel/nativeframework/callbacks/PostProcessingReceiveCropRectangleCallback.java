package com.zenvevel.nativeframework.callbacks;

/**
 * The crop rectangle post-processing chose.
 */
public interface PostProcessingReceiveCropRectangleCallback {
    void onReceive(float[] rectangle);
}
