package com.zenvevel.nativeframework.callbacks;

import com.zenvevel.nativeframework.imaging.CompressedImage;

/**
 * The object creator's preview image.
 */
public interface ObjectCreatorGotPreviewCallback {
    void onReceive(CompressedImage preview);
}
