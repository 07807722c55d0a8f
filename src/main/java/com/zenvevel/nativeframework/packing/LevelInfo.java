package com.zenvevel.nativeframework.packing;

/**
 * A container for storing information for pack level.
 */
public class LevelInfo {
    /**
     * Pack lower bound.
     */
    public int lowerBound;
    /**
     * Pack upper bound.
     */
    public int upperBound;
    /**
     * Pack part size in bytes.
     */
    public int packSize;

    /**
     * Creates a new instance of this class.
     *
     * @param lowerBound Pack lower bound.
     * @param upperBound Pack upper bound.
     * @param packSize Pack part size in bytes.
     */
    public LevelInfo(int lowerBound, int upperBound, int packSize) {
        // The fields are public and mutable. PackLevelOptions.setLevelInfo copies their values
        // when it is called, so later changes here do not reach options that were already set.
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.packSize = packSize;
    }
}
