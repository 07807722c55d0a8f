package com.zenvevel.nativeframework.imaging;

/**
 * Enumeration of supported image data types sent to the receiver via {@link ImageDataTransmitter}
 *
 */
public enum ImageDataType {
    /**
     * Sent as the dataType parameter by ordinal, so the order is shared with the receiver.
     */
    filePath,
    fileData,
    rawPixelData
}
