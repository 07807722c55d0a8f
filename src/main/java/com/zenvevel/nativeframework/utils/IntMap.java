/*
 * Keeps a native int map keyed by enum ordinal: the constructor creates it and stores its address,
 * set writes entries through that address, and destroyObject frees it.
 */
package com.zenvevel.nativeframework.utils;

import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

import java.util.Map;

/**
 * Native map from option keys (by ordinal) to int values, handed to native calls by address.
 */
@SuppressWarnings({"unused", "JniMissingFunction", "RedundantSuppression"})
public class IntMap<K extends Enum<K>> extends NativeAddressWrapper {
	public IntMap() {
		nativeObjectAddress.set(createJNI());
	}

	@Override
	protected void destroyObject() {
		destroyJNI(nativeObjectAddress.get());
	}

	public void set(K key, int value) {
		validate();

		// Keys go by ordinal, so reordering K's constants remaps stored values.
		setJNI(nativeObjectAddress.get(), key.ordinal(), value);
	}

	public void set(Map<K, Integer> values) {
		// A null value fails unboxing.
		for (Map.Entry<K, Integer> entry : values.entrySet()) {
			set(entry.getKey(), entry.getValue());
		}
	}

	private native long createJNI();

	private native void destroyJNI(long objectAddress);

	private native void setJNI(long objectAddress, int key, int value);

	static {
		System.loadLibrary("native");
	}
}
