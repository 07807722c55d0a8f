package com.zenvevel.nativeframework.imaging;

import com.zenvevel.nativeframework.utils.IntMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Definition of class for storing key-values, which define how to encode RawImage to file data, ie to encode to jpeg data.
 * Factory methods can be used for simple creation of pre-settet options.
 */
public class EncodeOptions {
    
    /**
     * Values are ints: imageFormat holds an ImageFormat ordinal, the jpeg flags hold 1, and
     * quality and compression level are stored unchecked.
     */
    private Map<EncodeOptionsKeys, Integer> options = new HashMap<>();
    
    public EncodeOptions() {
        super();
    }
    
    /**
     * The given map is adopted by reference, not copied, so later edits by the caller change these
     * options.
     */
    public EncodeOptions(Map<EncodeOptionsKeys, Integer> options) {
        super();
        this.options = options;
    }
    
    /**
     * Basic configuration for jpeg encoding.
     * 
     * @param jpegQuality jpeg quality
     * @return jpeg encoding options
     */
    public static EncodeOptions Jpeg(int jpegQuality) {
        // Leaves the optimize and chroma-subsampling flags unset.
        return Jpeg(jpegQuality, false, false);
    }
    
    /**
     * Detailed configuration for jpeg encoding.
     * 
     * @param jpegQuality jpeg quality
     * @param jpegOptimize true for optimized jpeg compression
     * @param jpegDisableChromaSubsampling true to disable jpeg chroma subsampling
     * @return jpeg encoding options
     */
    public static EncodeOptions Jpeg(int jpegQuality, boolean jpegOptimize, boolean jpegDisableChromaSubsampling) {
        EncodeOptions res = new EncodeOptions();
        res.setImageFormat(ImageFormat.jpeg);
        res.setJPEGQuality(jpegQuality);
        // A false flag leaves its key absent. Nothing here ever stores 0 for these flags.
        if (jpegOptimize) {
            res.enableOptimize();
        }
        if (jpegDisableChromaSubsampling) {
            res.disableChromaSubsampling();
        }
        return res;
    }
    
    /**
     * Basic configuration for PNG encoding.
     * 
     * @return PNG encoding options
     */
    public static EncodeOptions PNG() {
        // Default compression level is 1.
        return PNG(1);
    }
    
    /**
     * Detailed configuration for PNG encoding.
     * 
     * @param pngCompressionLevel PNG compression level
     * @return PNG encoding options
     */
    public static EncodeOptions PNG(int pngCompressionLevel) {
        EncodeOptions res = new EncodeOptions();
        res.setImageFormat(ImageFormat.png);
        res.setPNGCompression(pngCompressionLevel);
        return res;
    }
    
    /**
     * Builds a new IntMap on every call. RawImage releases it right after each native call.
     */
    public IntMap<EncodeOptionsKeys> createIntMap() {
        IntMap<EncodeOptionsKeys> res = new IntMap<>();
        res.set(options);
        return res;
    }
    
    public void disableChromaSubsampling() {
        options.put(EncodeOptionsKeys.jpegDisableChromaSubsampling, 1);
    }
    
    public void enableOptimize() {
        options.put(EncodeOptionsKeys.jpegOptimize, 1);
    }
    
    public void setImageFormat(ImageFormat imageFormat) {
        options.put(EncodeOptionsKeys.imageFormat, imageFormat.ordinal());
    }
    
    public void setJPEGQuality(int jpegQuality) {
        options.put(EncodeOptionsKeys.jpegQuality, jpegQuality);
    }
    
    public  void setPNGCompression(int pngCompressionLevel) {
        options.put(EncodeOptionsKeys.pngCompressionLevel, pngCompressionLevel);
    }
}
