/*
 * Holds encoded image bytes in a native object and decodes them into RawImage results or into
 * memory the caller provides. Instance methods lock on nativeObjectAddress and call validate()
 * before any native call. release() takes the same lock, so it cannot interleave with a decode or
 * a read. Each decode builds a native option map from DecodeOptions and releases it after the
 * native call. The static file helpers lock on the class instead, which is a separate monitor from
 * the per-object locks.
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
public class CompressedImage extends NativeAddressWrapper {
    static {
        System.loadLibrary("native");
    }

    @Nullable
    public static synchronized ImageFileInfo getImageFileInfo(@NonNull String fullFilePath) {
        // Native code fills the four slots, which ImageFileInfo then interprets. A false result
        // from native code gives null.
        long[] result = new long[4];
        result[0] = 0;
        result[1] = 0;
        result[2] = 0;
        result[3] = 0;
        if (!getImageInfoByPathJNI(fullFilePath, result)) {
            return null;
        }
        return new ImageFileInfo(result);
    }

    @Nullable
    public static synchronized CompressedImage createFromFile(@NonNull String fullFilePath)
    {
        // A zero address means native loading failed, so null is returned instead of a wrapper.
        long address = createFromFileJNI(fullFilePath);
        if (address == 0) {
            return null;
        }
        return new CompressedImage(address);
    }

    private static native long createFromFileJNI(String fullFilePath);
    private static native boolean getImageInfoByPathJNI(String fullFilePath, long[] rawData);

    private native boolean directBufferDecodeJNI(long address, long intMapAddress, ByteBuffer buffer);
    private native boolean getImageInfoJNI(long address, long[] rawData);
    private native boolean isEmptyJNI(long address);
    private native boolean nativeAddressDecodeJNI(long address, long intMapAddress,
                                                  long nativeBufferAddress, int nativeBufferSize);
    private native boolean saveToFileJNI(long address, String fullFilePath);

    private native int getSizeJNI(long address);
    private native long createJNI();
    private native long decodeJNI(long address, long intMapAddress);
    private native long getDataJNI(long address);

    private native void destroyJNI(long address);
    private native void setDataJNI(long address, long nativeBufferAddress, int nativeBufferSize);

    /**
     * The superclass sets up the lock object before this body runs, so the native creation can be
     * guarded by it.
     */
    public CompressedImage() {
        synchronized (nativeObjectAddress) {
            nativeObjectAddress.set(createJNI());
        }
    }

    @SuppressWarnings("WeakerAccess")
    public CompressedImage(long address) {
        super(address);
    }

    /**
     * Uses default DecodeOptions. Java monitors are reentrant, so the nested decode call takes the
     * same lock again without blocking.
     */
    @Nullable
    public RawImage decode() {
        synchronized (nativeObjectAddress) {
            validate();
            return decode(new DecodeOptions());
        }
    }

    @Nullable
    public RawImage decode(@NonNull DecodeOptions decodeOptions) {
        synchronized (nativeObjectAddress) {
            validate();
            // The option map is a short-lived native object. It is released right after decodeJNI
            // returns, before the result is checked.
            NativeAddressWrapper intMap = decodeOptions.createIntMap();
            long address = decodeJNI(nativeObjectAddress.get(), intMap.getAddress());
            intMap.release();
            // Zero means decoding produced no image, so null is returned instead of a RawImage.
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
     * Decodes into memory the caller owns at rawImageAddress, with rawImageMaxSize passed to
     * native code as the limit.
     */
    public boolean directDecode(@NonNull DecodeOptions options, long rawImageAddress,
                                int rawImageMaxSize) {
        synchronized (nativeObjectAddress) {
            validate();
            // A zero destination returns false before any option map is created, so there is
            // nothing to release.
            if (rawImageAddress == 0) {
                return false;
            }
            NativeAddressWrapper intMap = options.createIntMap();
            boolean success = nativeAddressDecodeJNI(nativeObjectAddress.get(), intMap.getAddress(),
                    rawImageAddress, rawImageMaxSize);
            intMap.release();
            return success;
        }
    }

    /**
     * Delegates using the buffer's own address and size; for example, a 1024-byte RawBuffer gives
     * a limit of 1024.
     */
    public boolean directDecode(@NonNull DecodeOptions options, @NonNull RawBuffer rawImage) {
        return directDecode(options, rawImage.getAddress(), rawImage.getSize());
    }

    public boolean directDecode(@NonNull DecodeOptions options, @NonNull ByteBuffer rawImage) {
        synchronized (nativeObjectAddress) {
            validate();
            // A read-only buffer raises an exception instead of returning false, before any native
            // work is done.
            if (rawImage.isReadOnly()) {
                throw new ReadOnlyByteBufferException();
            }
            NativeAddressWrapper intMap = options.createIntMap();
            boolean ret = directBufferDecodeJNI(nativeObjectAddress.get(), intMap.getAddress(), rawImage);
            intMap.release();
            return ret;
        }
    }

    /**
     * Returns a copy owned by the caller. The native data is viewed without ownership, cloned into
     * an owning RawBuffer, and the temporary view is then released.
     */
    @Nullable
    public RawBuffer getCopyBuffer() {
        synchronized (nativeObjectAddress) {
            validate();
            RawNonOwningNativeBuffer buffer = getNonOwningNativeBuffer();
            if (buffer == null) {
                return null;
            }
            RawBuffer copyBuffer = buffer.cloneToOwningRawBuffer();
            buffer.release();
            return copyBuffer;
        }
    }

    @Nullable
    public ImageFileInfo getImageFileInfo() {
        synchronized (nativeObjectAddress) {
            validate();
            long[] result = new long[4];
            result[0] = 0;
            result[1] = 0;
            result[2] = 0;
            result[3] = 0;
            if (!getImageInfoJNI(nativeObjectAddress.get(), result)) {
                return null;
            }
            return new ImageFileInfo(result);
        }
    }

    @Nullable
    public RawNonOwningNativeBuffer getNonOwningNativeBuffer() {
        synchronized (nativeObjectAddress) {
            validate();
            // Both the data pointer and its size must be usable. A zero pointer, or a size below
            // 1, returns null.
            long address = getDataJNI(nativeObjectAddress.get());
            if (address == 0) {
                return null;
            }
            int size = getSizeJNI(nativeObjectAddress.get());
            if (size < 1) {
                return null;
            }
            return new RawNonOwningNativeBuffer(address, size);
        }
    }

    /**
     * Returns the size that native code reports for the stored data, the same value used to size
     * the non-owning view.
     */
    public int getSize() {
        synchronized (nativeObjectAddress) {
            validate();
            return getSizeJNI(nativeObjectAddress.get());
        }
    }

    public boolean isEmpty() {
        synchronized (nativeObjectAddress) {
            validate();
            return isEmptyJNI(nativeObjectAddress.get());
        }
    }

    /**
     * Overridden only to take the instance lock, so release waits for any running decode, save or
     * read on this object.
     */
    @Override
    public void release() {
        synchronized (nativeObjectAddress) {
            super.release();
        }
    }

    public boolean saveToFile(@NonNull String fullFilePath) {
        synchronized (nativeObjectAddress) {
            validate();
            return saveToFileJNI(nativeObjectAddress.get(), fullFilePath);
        }
    }

    /**
     * Passes the buffer's address and size to native code. The RawBuffer is not released here.
     */
    public void setupData(@NonNull RawBuffer data) {
        synchronized (nativeObjectAddress) {
            validate();
            setDataJNI(nativeObjectAddress.get(), data.getAddress(), data.getSize());
        }
    }
}
