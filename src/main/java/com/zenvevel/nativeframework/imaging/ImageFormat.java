package com.zenvevel.nativeframework.imaging;

/**
 * Basic image formats supported in the library, see {@link ImageFileInfo} or {@link EncodeOptions}.
 */
public enum ImageFormat {
    /**
     * EncodeOptions stores these by ordinal and ImageFileInfo reads them back by ordinal, so the
     * order must not change.
     */
    unknown,
    jpeg,
    png
}
