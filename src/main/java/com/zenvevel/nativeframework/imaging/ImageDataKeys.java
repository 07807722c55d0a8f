package com.zenvevel.nativeframework.imaging;

/**
 * Enumeration of keys for storing image data parameters for image passing.
 *
 */
public enum ImageDataKeys {
    /**
     * Written to DataReceiver by ordinal, so the order is shared with the receiving side.
     */
    width,
    height,
    channelsLayout,
    stride,
    index,
    count,
    dataType,
    requestCommand,
    isRequestSuccessfull
}
