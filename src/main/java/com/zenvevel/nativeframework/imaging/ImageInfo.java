/*
 * Unpacks the four-slot array filled by RawImage.getImageInfo in the order width, height, layout
 * ordinal, then stride.
 */
package com.zenvevel.nativeframework.imaging;

/**
 * Information about RawImage object.
 * See {@link RawImage#getImageInfo()}.
 */
public class ImageInfo {
    
    public int width = 0;
    public int height = 0;
    public ChannelsLayout layout = ChannelsLayout.unknown;
    public int stride = 0;

    public ImageInfo(long[] dataInfo) {
        super();
        width = (int)dataInfo[0];
        height = (int)dataInfo[1];
        layout = ChannelsLayout.values()[(int)dataInfo[2]];
        stride = (int)dataInfo[3];
    }
    
    /**
     * getImageInfo returns this 0, 0, unknown, 0 value when the native query fails.
     */
    public ImageInfo() {
        super();
    }
}
