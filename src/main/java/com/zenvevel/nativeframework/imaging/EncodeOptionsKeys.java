package com.zenvevel.nativeframework.imaging;

/**
 * Enumeration of keys for storing values, which are used in the process of encoding RawImage to file.
 * For further information, see class EncodeOptions.
 */
public enum EncodeOptionsKeys {
    /**
     * imageFormat takes an ImageFormat ordinal. The jpeg flags are either present with 1 or
     * absent.
     */
    imageFormat,
    pngCompressionLevel,
    jpegQuality,
    jpegDisableChromaSubsampling,
    jpegOptimize
}
