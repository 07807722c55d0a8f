package com.zenvevel.nativeframework.callbacks;

import com.zenvevel.nativeframework.imaging.CompressedImageContainer;

/**
 * The object creator's result: its metafiles, the packed images and the frame counts.
 */
public interface ObjectCreatorCompleteCallback {
    void onReceive(String[] metafiles, CompressedImageContainer outputContainer, float progress,
                   int badCount, int goodCount, int viewsCount, int cameraCount);
}
