package com.zenvevel.nativeframework.callbacks;

/**
 * A camera image was written to this path.
 */
public interface OnCameraImageSavedCallback {
    void onReceive(String path);
}
