package com.zenvevel.nativeframework.packing;

/**
 * Keys of options for creation levels of packs.
 */
@SuppressWarnings("JavaDoc")
public enum PackLevelOptionsKeys {

    /**
     * These are HashMap keys in PackLevelOptions, so each key is stored at most once.
     */
    packSizeInBytes,
    subPackSizeInBytes,
    firstSubPackImagesCount,
    startFrameIndex,
    useCompressedDataAsIs,
    lowerBound,
    upperBound,
    resizeMode
}
