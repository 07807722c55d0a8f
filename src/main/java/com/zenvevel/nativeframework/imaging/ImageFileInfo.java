/*
 * Unpacks a four-slot long array in the order width, height, colour mode ordinal, then format
 * ordinal.
 */
package com.zenvevel.nativeframework.imaging;

/**
 * Information about image file.
 */
public class ImageFileInfo {
    
    public int width = 0;
    public int height = 0;
    public ColorMode colorMode = ColorMode.unknown;
    public ImageFormat imageFormat = ImageFormat.unknown;
    
    public ImageFileInfo(long[] dataInfo) {
        super();
        width = (int)dataInfo[0];
        height = (int)dataInfo[1];
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        colorMode = ColorMode.values()[(int)dataInfo[2]];
        imageFormat = ImageFormat.values()[(int)dataInfo[3]];
    }

}
