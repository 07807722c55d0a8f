/*
 * Manages an indexed collection of encoded images inside one native object. Images can be added
 * from files, raw buffers or CompressedImage instances, set by index, decoded, saved, or exposed
 * as byte views. Every public method locks on nativeObjectAddress and validates before it touches
 * native code, and release() shares that lock. Indexes are passed to native code with no range
 * check on the Java side. Decodes build a temporary native option map from DecodeOptions and
 * release it after the call.
 */
package com.zenvevel.nativeframework.imaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvevel.nativeframework.buffers.RawBuffer;
import com.zenvevel.nativeframework.buffers.RawNonOwningNativeBuffer;
import com.zenvevel.nativeframework.exceptions.ReadOnlyByteBufferException;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public class CompressedImageContainer extends NativeAddressWrapper {
    static {
        System.loadLibrary("native");
    }

    /**
     * The superclass supplies the lock object, so it can guard the native creation.
     */
    public CompressedImageContainer() {
        synchronized (nativeObjectAddress) {
            nativeObjectAddress.set(createJNI());
        }
    }

    @SuppressWarnings("WeakerAccess")
    public CompressedImageContainer(long address) {
        super(address);
    }

    private native boolean addFromFileJNI(long address, String fullFilePath);
    private native boolean directBufferDecodeJNI(long address, int index, long intMapAddress,
                                                 ByteBuffer buffer);
    private native boolean getImageFileInfoJNI(long address, int imageIndex, long[] rawData);
    private native boolean isEmptyJNI(long address);
    private native boolean isImageEmptyJNI(long address, int imageIndex);
    private native boolean nativeAddressDecodeJNI(long address, int index, long intMapAddress,
                                                  long nativeBufferAddress, int nativeBufferSize);
    private native boolean saveToFileJNI(long address, int index, String fullFilePath);

    private native boolean setFromFileJNI(long address, int imageIndex, String fullFilePath);

    private native int countJNI(long address);
    private native int getImageSizeJNI(long address, int imageIndex);
    private native long createJNI();
    private native long decodeJNI(long address, int index, long intMapAddress);
    private native long getDataJNI(long address, int imageIndex);

    private native void destroyJNI(long address);

    private native void emplaceImageJNI(long address, long compressedImageAddress);

    private native void emplaceJNI(long address, long nativeBufferAddress, int nativeBufferSize);

    private native void reserveJNI(long address, int capacity);

    private native void setDataJNI(long address, long nativeBufferAddress, int nativeBufferSize,
                                   int imageIndex);

    private native void setImageJNI(long address, long compressedImageAddress, int imageIndex);

    /**
     * Returns whatever native code reports for loading the file, with no exception thrown on
     * failure.
     */
    public boolean addFromFile(@NonNull String fullFilePath) {
        synchronized (nativeObjectAddress) {
            validate();
            return addFromFileJNI(nativeObjectAddress.get(), fullFilePath);
        }
    }

    @Nullable
    public RawImage decode(int index) {
        synchronized (nativeObjectAddress) {
            validate();
            // Decodes with default options. Monitors are reentrant, so the nested call takes the
            // lock again without blocking.
            return decode(index, new DecodeOptions());
        }
    }

    @Nullable
    public RawImage decode(int index, @NonNull DecodeOptions decodeOptions) {
        synchronized (nativeObjectAddress) {
            validate();
            // Creates the option map and frees it right after decodeJNI, before the result is
            // checked.
            NativeAddressWrapper intMap = decodeOptions.createIntMap();
            long address = decodeJNI(nativeObjectAddress.get(), index, intMap.getAddress());
            intMap.release();
            // A zero address from native code becomes null.
            if (address == 0) {
                return null;
            }
            return new RawImage(address);
        }
    }

    @Override
    protected void destroyObject() {
        destroyJNI(nativeObjectAddress.get());
    }

    /**
     * Writes the decoded image at index into caller memory at rawImageAddress, with
     * rawImageMaxSize passed to native code as the limit.
     */
    public boolean directDecode(int index, @NonNull DecodeOptions options,
                                long rawImageAddress, int rawImageMaxSize) {
        synchronized (nativeObjectAddress) {
            validate();
            // A zero destination returns false before the option map is created.
            if (rawImageAddress == 0) {
                return false;
            }
            NativeAddressWrapper intMap = options.createIntMap();
            boolean success = nativeAddressDecodeJNI(nativeObjectAddress.get(), index,
                    intMap.getAddress(), rawImageAddress, rawImageMaxSize);
            intMap.release();
            return success;
        }
    }

    /**
     * Uses the RawBuffer's own address and size as the destination and the limit.
     */
    public boolean directDecode(int index, @NonNull DecodeOptions options, @NonNull RawBuffer rawImage) {
        return directDecode(index, options, rawImage.getAddress(), rawImage.getSize());
    }

    public boolean directDecode(int index, @NonNull DecodeOptions options, @NonNull ByteBuffer rawImage) {
        synchronized (nativeObjectAddress) {
            validate();
            // A read-only buffer throws instead of returning false.
            if (rawImage.isReadOnly()) {
                throw new ReadOnlyByteBufferException();
            }
            NativeAddressWrapper intMap = options.createIntMap();
            boolean ret = directBufferDecodeJNI(nativeObjectAddress.get(), index, intMap.getAddress(), rawImage);
            intMap.release();
            return ret;
        }
    }

    /**
     * Unlike setupData, this takes no index; native emplaceJNI decides where the data goes.
     */
    public void emplaceData(@NonNull RawBuffer data) {
        synchronized (nativeObjectAddress) {
            validate();
            emplaceJNI(nativeObjectAddress.get(), data.getAddress(), data.getSize());
        }
    }

    /**
     * Only the image's native address is passed. The CompressedImage wrapper is neither validated
     * nor released here.
     */
    public void emplaceImage(@NonNull CompressedImage compressedImage) {
        synchronized (nativeObjectAddress) {
            validate();
            emplaceImageJNI(nativeObjectAddress.get(), compressedImage.getAddress());
        }
    }

    /**
     * Copies the bytes at index into a RawBuffer owned by the caller, then releases the temporary
     * non-owning view.
     */
    @Nullable
    public RawBuffer getCopyBuffer(int index) {
        synchronized (nativeObjectAddress) {
            validate();
            RawNonOwningNativeBuffer buffer = getNonOwningNativeBuffer(index);
            if (buffer == null) {
                return null;
            }
            RawBuffer copyBuffer = buffer.cloneToOwningRawBuffer();
            buffer.release();
            return copyBuffer;
        }
    }

    public int getCount() {
        synchronized (nativeObjectAddress) {
            validate();
            return countJNI(nativeObjectAddress.get());
        }
    }

    /**
     * Native code fills the four zeroed slots for the given index. A false result gives null.
     */
    @Nullable
    public ImageFileInfo getImageFileInfo(int index) {
        synchronized (nativeObjectAddress) {
            validate();
            long[] result = new long[4];
            result[0] = 0;
            result[1] = 0;
            result[2] = 0;
            result[3] = 0;
            if (!getImageFileInfoJNI(nativeObjectAddress.get(), index, result)) {
                return null;
            }
            return new ImageFileInfo(result);
        }
    }

    /**
     * Returns the size of one stored image; getNonOwningNativeBuffer also uses it to bound its
     * view.
     */
    public int getImageSize(int index) {
        synchronized (nativeObjectAddress) {
            validate();
            return getImageSizeJNI(nativeObjectAddress.get(), index);
        }
    }

    /**
     * Returns null if the data pointer is zero or the reported size is below 1, for example an
     * image of size 0.
     */
    @Nullable
    public RawNonOwningNativeBuffer getNonOwningNativeBuffer(int index) {
        synchronized (nativeObjectAddress) {
            validate();
            long address = getDataJNI(nativeObjectAddress.get(), index);
            if (address == 0) {
                return null;
            }
            int size = getImageSizeJNI(nativeObjectAddress.get(), index);
            if (size < 1) {
                return null;
            }
            return new RawNonOwningNativeBuffer(address, size);
        }
    }

    /**
     * Checks the container as a whole, while isImageEmpty checks a single index.
     */
    public boolean isEmpty() {
        synchronized (nativeObjectAddress) {
            validate();
            return isEmptyJNI(nativeObjectAddress.get());
        }
    }

    public boolean isImageEmpty(int index) {
        synchronized (nativeObjectAddress) {
            validate();
            return isImageEmptyJNI(nativeObjectAddress.get(), index);
        }
    }

    /**
     * Takes the instance lock, so release cannot run while another method is using the native
     * address.
     */
    @Override
    public void release() {
        synchronized (nativeObjectAddress) {
            super.release();
        }
    }

    /**
     * Forwards capacity to native code without checking its sign.
     */
    public void reserve(int capacity) {
        synchronized (nativeObjectAddress) {
            validate();
            reserveJNI(nativeObjectAddress.get(), capacity);
        }
    }

    public boolean saveToFile(int index, @NonNull String fullFilePath) {
        synchronized (nativeObjectAddress) {
            validate();
            return saveToFileJNI(nativeObjectAddress.get(), index, fullFilePath);
        }
    }

    /**
     * Works like addFromFile but takes an index, and returns the native result unchanged.
     */
    public boolean setFromFile(int index, @NonNull String fullFilePath) {
        synchronized (nativeObjectAddress) {
            validate();
            return setFromFileJNI(nativeObjectAddress.get(), index, fullFilePath);
        }
    }

    /**
     * Stores the image's native address at imageIndex. The wrapper is not released here.
     */
    public void setImage(@NonNull CompressedImage compressedImage, int imageIndex) {
        synchronized (nativeObjectAddress) {
            validate();
            setImageJNI(nativeObjectAddress.get(), compressedImage.getAddress(), imageIndex);
        }
    }

    /**
     * Mind the argument order: this method takes data first and then index, while setDataJNI takes
     * the index last.
     */
    public void setupData(@NonNull RawBuffer data, int index) {
        synchronized (nativeObjectAddress) {
            validate();
            setDataJNI(nativeObjectAddress.get(), data.getAddress(), data.getSize(), index);
        }
    }
}
