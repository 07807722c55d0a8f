/*
 * Java handle to a native vector of strings, used to pass string lists across JNI. Elements are
 * read and written by index through the native address. getValues copies the whole vector into a
 * Java array, and setValues replaces its contents from one.
 */
package com.zenvevel.nativeframework.utils;

import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

@SuppressWarnings({"unused", "JniMissingFunction", "RedundantSuppression"})
public class StringVector extends NativeAddressWrapper {
	public StringVector() {
		nativeObjectAddress.set(createJNI());
	}

	public StringVector(long newAddress) {
		super(newAddress);
	}

	@Override
	protected void destroyObject() {
		destroyJNI(nativeObjectAddress.get());
	}

	public void appendValue(String value) {
		validate();

		appendJNI(nativeObjectAddress.get(), value);
	}

	public String getValue(int index) {
		validate();

		return getJNI(nativeObjectAddress.get(), index);
	}

	public int getSize() {
		validate();

		return getSizeJNI(nativeObjectAddress.get());
	}

	public String[] getValues() {
		validate();

		int size = getSize();

		// An empty vector returns a new zero-length array, never null.
		if (size == 0) {
			return new String[0];
		}

		String[] values = new String[size];

		for (int i = 0; i < size; i++) {
			// getJNI is called directly because validate() already ran once above.
			values[i] = getJNI(nativeObjectAddress.get(), i);
		}

		return values;
	}

	public void setValue(int index, String value) {
		validate();

		setJNI(nativeObjectAddress.get(), index, value);
	}

	public void setValues(String[] values) {
		validate();

		// The vector is resized to the array's length first, then indices 0 to length-1 are
		// written in order. A null array throws on values.length before the resize.
		resize(values.length);

		for (int i = 0; i < values.length; i++) {
			setJNI(nativeObjectAddress.get(), i, values[i]);
		}
	}

	public void resize(int size) {
		validate();

		resizeJNI(nativeObjectAddress.get(), size);
	}

	public void reserve(int size) {
		validate();

		reserveJNI(nativeObjectAddress.get(), size);
	}

	private native long createJNI();

	private native void destroyJNI(long objectAddress);

	private native void appendJNI(long objectAddress, String value);

	private native String getJNI(long objectAddress, int index);

	private native void setJNI(long objectAddress, int index, String value);

	private native void resizeJNI(long objectAddress, int newSize);

	private native void reserveJNI(long objectAddress, int newSize);

	private native int getSizeJNI(long objectAddress);

	static {
		System.loadLibrary("native");
	}
}
