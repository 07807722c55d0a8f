package com.zenvevel.nativeframework.callbacks;

import com.zenvevel.nativeframework.imaging.CompressedImage;

/**
 * Post-processing result kept in temporary files.
 */
public interface PostProcessingReceiveCachedPackedImagesCallback {
    void onReceive(CompressedImage preview, String[] tempFiles);
}
