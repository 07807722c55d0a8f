/*
 * Keeps a direct ByteBuffer in Java that mirrors a native blur gradient image of width by height.
 * Each operation that changes the native state (fill, erase, center, radius) calls updateBuffer
 * afterwards, so gradientBytes holds the latest native result. The constructor fills the buffer
 * once, right after it creates the native object.
 */
package com.zenvevel.nativeframework.gradient;

import androidx.annotation.NonNull;

import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public class BlurGradientGenerator extends NativeAddressWrapper {
    static {
        System.loadLibrary("native");
    }

    public final int width;
    public final int height;

    @NonNull
    public final ByteBuffer gradientBytes;

    public BlurGradientGenerator(int width, int height) {
        this.width = width;
        this.height = height;

        nativeObjectAddress.set(createJNI(width, height));

        // Holds one byte per pixel, so a 4 by 3 generator gets a 12-byte buffer. The buffer must
        // exist before updateBuffer runs on the next line.
        gradientBytes = ByteBuffer.allocateDirect(width * height);
        updateBuffer();
    }

    private native long createJNI(int width, int height);
    private native void destroyJNI(long address);

    private native void copyToByteBufferJNI(long address, ByteBuffer byteBuffer);
    private native void eraseAreaJNI(long address);
    private native void fillWithGradientJNI(long address);
    private native void setCentralPointJNI(long address, float x, float y);
    private native void setRadiusJNI(long address, float radius);

    /**
     * Copies the native pixels into the fixed buffer. It does no validate() of its own, so callers
     * run that check first.
     */
    private void updateBuffer() {
        copyToByteBufferJNI(nativeObjectAddress.get(), gradientBytes);
    }

    @Override
    protected void destroyObject() {
        validate();
        destroyJNI(nativeObjectAddress.get());
    }

    public void fillWithGradient() {
        validate();
        fillWithGradientJNI(nativeObjectAddress.get());
        updateBuffer();
    }

    public void fillWithZeros() {
        validate();
        eraseAreaJNI(nativeObjectAddress.get());
        updateBuffer();
    }

    public void setCentralPoint(float x, float y) {
        validate();
        setCentralPointJNI(nativeObjectAddress.get(), x, y);
        updateBuffer();
    }

    public void setRadius(float radius) {
        validate();
        setRadiusJNI(nativeObjectAddress.get(), radius);
        updateBuffer();
    }
}
