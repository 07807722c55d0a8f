package com.zenvevel.nativeframework.packing;

import com.zenvevel.nativeframework.imaging.ResizeMode;
import com.zenvevel.nativeframework.utils.IntMap;

import java.util.HashMap;
import java.util.Map;

/**
 * A set of options for creation levels of packs.
 */
@SuppressWarnings("NullableProblems")
public class PackLevelOptions {

    /**
     * Each key holds at most one value, and setting a key again keeps only the last value. Keys
     * that were never set are simply absent from the map.
     */
    private Map<PackLevelOptionsKeys, Integer> options = new HashMap<>();

    /**
     * Creates a new instance of this class.
     */
    @SuppressWarnings("WeakerAccess")
    public PackLevelOptions() {

    }

    /**
     * Creates a new instance of this class.
     *
     * @param map A set of options mapped to the keys.
     */
    @SuppressWarnings("WeakerAccess")
    public PackLevelOptions(Map<PackLevelOptionsKeys, Integer> map) {
        // The passed map is stored, not copied. Later setter calls write into the caller's map,
        // and changes the caller makes show up here.
        options = map;
    }

    /**
     * Creates a new instance of IntMap storing the current options.
     *
     * @return A new instance of IntMap.
     */
    public IntMap<PackLevelOptionsKeys> createIntMap() {
        // Each call builds a new IntMap. PackingQueue releases each one right after passing its
        // address to the native level rules.
        IntMap<PackLevelOptionsKeys> intMap = new IntMap<>();
        intMap.set(options);
        return intMap;
    }

    /**
     * Sets the images count for first sub-pack. Using only for level 0.
     *
     * @param count Count of images in sub-pack.
     */
    public void setFirstSubPackImagesCount(int count) {
        options.put(PackLevelOptionsKeys.firstSubPackImagesCount, count);
    }

    /**
     * Sets the handling bounds and the desired pack size in bytes.
     *
     * @param levelInfo Level info object.
     */
    @SuppressWarnings("WeakerAccess")
    public void setLevelInfo(LevelInfo levelInfo) {
        options.put(PackLevelOptionsKeys.lowerBound, levelInfo.lowerBound);
        options.put(PackLevelOptionsKeys.upperBound, levelInfo.upperBound);
        options.put(PackLevelOptionsKeys.packSizeInBytes, levelInfo.packSize);
    }

    /**
     * Sets the images resize mode.
     *
     * @param resizeMode Resize mode one of enum ResizeMode.
     */
    public void setResizeMode(ResizeMode resizeMode) {
        // Stores the enum ordinal, so reordering the ResizeMode constants changes the number that
        // is sent.
        options.put(PackLevelOptionsKeys.resizeMode, resizeMode.ordinal());
    }

    /**
     * Sets the start frame for level. Using only for level 0.
     *
     * @param index Frame index.
     */
    public void setStartFrame(int index) {
        options.put(PackLevelOptionsKeys.startFrameIndex, index);
    }

    /**
     * Sets the sub-pack size in bytes.
     *
     * @param subPackSize Sub-pack size in bytes.
     */
    public void setSubPackSize(int subPackSize) {
        options.put(PackLevelOptionsKeys.subPackSizeInBytes, subPackSize);
    }

    /**
     * Sets the creating level option for possibility to apply a compressed images without
     * compression and decompression.
     */
    public void useCompressedDataAsIs() {
        // The flag is stored as 1. No method here clears it, so the option can be turned on but
        // not off.
        options.put(PackLevelOptionsKeys.useCompressedDataAsIs, 1);
    }
}
