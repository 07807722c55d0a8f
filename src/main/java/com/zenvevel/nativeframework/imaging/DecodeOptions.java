/*
 * Holds integer decode settings keyed by DecodeOptionsKeys, storing enums as ordinals and booleans
 * as 1 or 0. createIntMap then copies them into a native IntMap that the decoder receives.
 */
package com.zenvevel.nativeframework.imaging;

import com.zenvevel.nativeframework.utils.IntMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Definition of class for storing key-values, which define how to decode data buffer to RawImage, ie to decode jpeg or png data.
 */
public class DecodeOptions {

    /**
     * Keys that are never set stay absent from the map; they are not stored as zero.
     */
    private Map<DecodeOptionsKeys, Integer> options = new HashMap<>();
    
    public DecodeOptions() {
        super();
    }
    
    public DecodeOptions(ChannelsLayout outputLayout) {
        super();
        options.put(DecodeOptionsKeys.outputLayout, outputLayout.ordinal());
    }
    
    public DecodeOptions(ChannelsLayout outputLayout, boolean ignoreRotation) {
        super();
        options.put(DecodeOptionsKeys.outputLayout, outputLayout.ordinal());
        options.put(DecodeOptionsKeys.ignoreRotation, ignoreRotation ? 1 : 0);
    }
    
    public DecodeOptions(Map<DecodeOptionsKeys, Integer> options) {
        super();
        // The caller's map is kept by reference, so later changes on either side show up in both.
        this.options = options;
    }
    
    /**
     * Each call builds a new IntMap from the current entries, and the caller releases it, as
     * RawImage.createFromFile does right after the native call.
     */
    public IntMap<DecodeOptionsKeys> createIntMap() {
        IntMap<DecodeOptionsKeys> res = new IntMap<>();
        res.set(options);
        return res;
    }
    
    public void ignoreRotation() {
        options.put(DecodeOptionsKeys.ignoreRotation, 1);
    }
    
    public void setOutputLayout(ChannelsLayout outputLayout) {
        options.put(DecodeOptionsKeys.outputLayout, outputLayout.ordinal());
    }
}
