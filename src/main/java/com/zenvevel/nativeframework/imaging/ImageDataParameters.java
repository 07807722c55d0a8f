package com.zenvevel.nativeframework.imaging;

/**
 * Bag of image information, which are passed from {@link ImageDataProvider} to the receiver
 * when data with {@link ImageDataType#rawPixelData} are acquired.
 */
public class ImageDataParameters {
    
    public int width;
    public int height;
    public ChannelsLayout layout;
    public int stride;
    
    public ImageDataParameters() {
        super();
        
        width = 0;
        height = 0;
        layout = ChannelsLayout.unknown;
        stride = 0;
    }
    
    /**
     * Values are not checked. ImageDataTransmitter sends layout by ordinal, so a null layout
     * throws NullPointerException there.
     */
    public ImageDataParameters(int width, int height, ChannelsLayout layout, int stride) {
        super();
        
        this.width = width;
        this.height = height;
        this.layout = layout;
        this.stride = stride;
    }
    
}
