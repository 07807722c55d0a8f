/*
 * Adapts a CompressedImageContainer to ImageDataProvider, exposing each stored encoded image as a
 * non-owning native buffer of type fileData. It keeps no state apart from the container reference.
 */
package com.zenvevel.nativeframework.imaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvevel.nativeframework.buffers.RawNonOwningNativeBuffer;

@SuppressWarnings("unused")
public class CompressedImageContainerProvider implements ImageDataProvider {
    private final CompressedImageContainer container;

    public CompressedImageContainerProvider(@NonNull CompressedImageContainer container) {
        this.container = container;
    }

    @Override
    @Nullable
    public RawNonOwningNativeBuffer acquireData(int index) {
        // Bounds are checked against the current count. With 3 images, an index of 3 or -1 gives
        // null.
        if (index < 0 || index >= getCount()) {
            return null;
        }
        return container.getNonOwningNativeBuffer(index);
    }

    @Override
    public int getCount() {
        return container.getCount();
    }

    @Override
    @NonNull
    public ImageDataType getDataType() {
        return ImageDataType.fileData;
    }

    @Override
    @Nullable
    public ImageDataParameters getParameters(int imageIndex) {
        // Returns null for every index.
        return null;
    }

    /**
     * Nothing is freed here, because acquireData keeps no reference to the views it returns.
     */
    @Override
    public void releaseData() {
    }
}
