package com.zenvevel.nativeframework.callbacks;

import com.zenvevel.nativeframework.imaging.CompressedImage;
import com.zenvevel.nativeframework.imaging.CompressedImageContainer;

/**
 * Post-processing result: the preview and the packed images.
 */
public interface PostProcessingReceivePackedImagesCallback {
    void onReceive(CompressedImage preview, CompressedImageContainer outputContainer);
}
