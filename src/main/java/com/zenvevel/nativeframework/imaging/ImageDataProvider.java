package com.zenvevel.nativeframework.imaging;

import com.zenvevel.nativeframework.buffers.RawNonOwningNativeBuffer;

/**
 * Provider to transport images or list of images via {@link ImageDataTransmitter}.
 * It can transport {@link ImageDataType#rawPixelData}, {@link ImageDataType#filePath} or {@link ImageDataType#fileData}.
 * For {@link ImageDataType#rawPixelData} it is also possible to send bitmap information.
 * <br>
 * Provider supports transfering a list of images in the buffer. Implementation of providers requires definition of getParameters() method.
 * If it supports returning one image it can return null. They can't be returned together, since method getParameters() works
 * with index parameter which is used for indexing data (they are returned from provider as list of files for {@link ImageDataType#fileData}
 * or {@link ImageDataType#filePath}), but it doesn't contain any bitmap information.
 * <br>
 * For {@link ImageDataType#rawPixelData} it is necessary to provide pixel data and bitmap information (ie. size, layout and stride)
 * for specific buffer .
 */
public interface ImageDataProvider{

    /**
     * Acquire image data. Implementation can just pass prepared data or it can read them from disk, use JPEG codec or whatever else.
     * The data should be valid untill releasing data.
     * @param index index of requested image data, valid index is from range <0, getCount()>
     * @return data buffer as {@link RawNonOwningNativeBuffer} with image data or null if acquire data failed.
     */
    RawNonOwningNativeBuffer acquireData(int index);
    
    /**
     * Return count of available images, ie size of array with provided data.
     * @return count of available data buffers
     */
    int getCount();
    
    /**
     * Return type of data provided by {@link ImageDataProvider#acquireData(int)}
     * @return type of provided data
     */
    ImageDataType getDataType();
    
    /**
     * Return bitmap information about data buffer.
     * @param index index of requested image data, valid index is from range <0, getCount()>
     * @return bitmap info about image data on provided position
     */
    ImageDataParameters getParameters(int index);
    
    /**
     * Release acquired image data, ie release previously acquired buffer.
     */
    void releaseData();
    
}
