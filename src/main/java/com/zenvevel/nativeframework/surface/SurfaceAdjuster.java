/*
 * Wraps a native object built from an Android Surface and exposes stride queries, buffer resizing
 * and reads from GL. Each call checks the wrapper with validate() and passes the stored native
 * address to its JNI function. release swaps the address to zero, so the native object is
 * destroyed at most once.
 */
package com.zenvevel.nativeframework.surface;

import android.view.Surface;

import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unused", "JniMissingFunction", "RedundantSuppression"})
public class SurfaceAdjuster extends NativeAddressWrapper {
	public final AtomicBoolean isAdjusting = new AtomicBoolean(false);

	public SurfaceAdjuster(Surface surface) {
		nativeObjectAddress.set(initJNI(surface));
	}

	@Override
	protected void destroyObject() {
		destroyJNI(nativeObjectAddress.get());
	}

	public void readFromGL() {
		// Skip if a read is already in progress
		if (isAdjusting.getAndSet(true)) {
			return;
		}

		validate();

		readFromGLJNI(nativeObjectAddress.get());

		isAdjusting.set(false);
	}

	public int getStride() {
		validate();

		return getStrideJNI(nativeObjectAddress.get());
	}

	public void setSize(int width, int height) {
		validate();

		setBufferSizeJNI(nativeObjectAddress.get(), width, height);
	}

	@Override
	public void release() {
		// getAndSet lets only the first of several release calls see a non-zero address and
		// destroy it.
		long address = nativeObjectAddress.getAndSet(0L);
		if (address != 0L) {
			destroyJNI(address);
		}
	}

	private native long initJNI(Surface surface);

	private native int getStrideJNI(long address);

	private native void destroyJNI(long address);

	private native void readFromGLJNI(long address);

	private native void setBufferSizeJNI(long address, int width, int height);
}
