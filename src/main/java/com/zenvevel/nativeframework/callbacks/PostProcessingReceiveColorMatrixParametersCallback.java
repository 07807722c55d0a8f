package com.zenvevel.nativeframework.callbacks;

/**
 * The colour correction post-processing chose.
 */
public interface PostProcessingReceiveColorMatrixParametersCallback {
    void onReceive(float brightness, float contrast, float exposure, float intensity);
}
