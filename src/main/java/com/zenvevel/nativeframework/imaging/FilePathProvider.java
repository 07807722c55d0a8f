/*
 * Serves file paths to an ImageDataTransmitter one index at a time. acquireData encodes the path
 * into a native UTF-8 buffer, keeps that buffer in currentBuffer and returns a non-owning view of
 * it. releaseData frees the buffer, so the view is usable only until then.
 */
package com.zenvevel.nativeframework.imaging;

import com.zenvevel.nativeframework.buffers.RawBuffer;
import com.zenvevel.nativeframework.buffers.RawBufferOps;
import com.zenvevel.nativeframework.buffers.RawNonOwningNativeBuffer;

import java.util.List;

/**
 * Provider for {@link ImageDataTransmitter}, from which receiver can obtain path to files with image data. See {@link ImageDataProvider}.
 */
public class FilePathProvider implements ImageDataProvider {

    private final String[] filePaths;
    private RawBuffer currentBuffer = null;
    
    public FilePathProvider(List<String> filePaths) {
        super();
        this.filePaths = filePaths.toArray(new String[]{});
    }
    
    public FilePathProvider (String[] filePaths) {
        super();
        // The array is stored as given, so later changes by the caller change which paths are
        // served.
        this.filePaths = filePaths;
    }
    
    @Override
    public RawNonOwningNativeBuffer acquireData(int index) {
        // An index out of range returns null. For example, index 3 with three paths gives null,
        // which the transmitter reports as a failed request.
        if (index < 0 || index >= filePaths.length) {
            return null;
        }
        
        currentBuffer = RawBufferOps.allocateUTF8StringBuffer(filePaths[index]);
        if (currentBuffer == null) {
            return null;
        }
        
        // The view does not own the memory; it points into currentBuffer.
        return new RawNonOwningNativeBuffer(currentBuffer.getAddress(), currentBuffer.getSize());
    }

    @Override
    public int getCount() {
        return filePaths.length;
    }

    @Override
    public ImageDataType getDataType() {
        return ImageDataType.filePath;
    }

    @Override
    public ImageDataParameters getParameters(int index) {
        // Paths carry no bitmap information, so no parameters are given for any index.
        return null;
    }

    @Override
    public void releaseData() {
        if (currentBuffer != null) {
            currentBuffer.release();
            // Clearing the field makes a repeated releaseData call do nothing.
            currentBuffer = null;
        }
    }

}
