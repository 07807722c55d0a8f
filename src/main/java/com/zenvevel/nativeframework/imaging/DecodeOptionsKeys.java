package com.zenvevel.nativeframework.imaging;

/**
 * Enumeration of keys for storing values, which are used in the process of decoding buffer to RawImage.
 * For further information, see class DecodeOptions.
 */
public enum DecodeOptionsKeys {
    /**
     * outputLayout carries a ChannelsLayout ordinal, and ignoreRotation carries 1 or 0.
     */
    outputLayout,
    ignoreRotation
}
