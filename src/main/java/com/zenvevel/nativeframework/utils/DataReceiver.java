/*
 * Wraps a native data receiver that takes raw memory blocks and integer request parameters. Each
 * method validates the wrapper and forwards the stored native address to its JNI function.
 * setRequestCallback registers a PlainCallback with the native listener registry under the
 * dataReceiverRequest slot. The long constructor adopts an existing native object instead of
 * creating one.
 */
package com.zenvevel.nativeframework.utils;

import com.zenvevel.nativeframework.buffers.RawBuffer;
import com.zenvevel.nativeframework.callbacks.CallbackID;
import com.zenvevel.nativeframework.callbacks.GenericListener;
import com.zenvevel.nativeframework.callbacks.PlainCallback;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

@SuppressWarnings({"unused", "JniMissingFunction", "RedundantSuppression"})
public class DataReceiver extends NativeAddressWrapper {
	public DataReceiver() {
		nativeObjectAddress.set(createJNI());
	}

	public DataReceiver(long newAddress) {
		nativeObjectAddress.set(newAddress);
	}

	@Override
	protected void destroyObject() {
		GenericListener.destroyJNI(nativeObjectAddress.get());
	}

	// dataPtr is a raw native address and len is its length; both are passed unchanged to native
	// code.
	public void setData(long dataPtr, int len) {
		validate();

		setDataJNI(nativeObjectAddress.get(), dataPtr, len);
	}

	public void setData(RawBuffer buffer) {
		// Delegates with the buffer's address and size, so validation happens in the overload.
		setData(buffer.getAddress(), buffer.getSize());
	}

	public void setParameter(int request, int param) {
		validate();

		setParameterJNI(nativeObjectAddress.get(), request, param);
	}

	public int getParameter(int request, int param) {
		validate();

		return getParameterJNI(nativeObjectAddress.get(), request, param);
	}

	public void setRequestCallback(PlainCallback requestCallback) {
		validate();

		GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.dataReceiverRequest.ordinal(), requestCallback);
	}

	private native long createJNI();

	private native void setDataJNI(long objectAddress, long ptr, int len);

	private native void setParameterJNI(long objectAddress, int request, int param);

	private native int getParameterJNI(long objectAddress, int request, int param);

	static {
		System.loadLibrary("native");
	}
}
