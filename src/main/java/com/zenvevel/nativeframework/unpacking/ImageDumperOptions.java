/*
 * Native options object for an ImageDumper run. The field constructor copies the input paths into
 * a temporary StringVector and passes its address with the other settings to createJNI. It then
 * stores the returned address and releases the vector. The long constructor wraps an existing
 * native address.
 */
package com.zenvevel.nativeframework.unpacking;

import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;
import com.zenvevel.nativeframework.utils.StringVector;

@SuppressWarnings({"JniMissingFunction", "unused", "RedundantSuppression"})
public class ImageDumperOptions extends NativeAddressWrapper {
	public ImageDumperOptions(long address) {
		super(address);
	}

	public ImageDumperOptions(String[] input,
	                          String output,
	                          String internalPath,
	                          String depthmap,
	                          int frameSize,
	                          boolean rotation360) {
		StringVector vector = new StringVector();

		vector.setValues(input);

		long address = createJNI(vector.getAddress(), output, internalPath, depthmap, frameSize, rotation360);

		nativeObjectAddress.set(address);

		// The vector is released right after createJNI, so this wrapper holds only the options
		// address.
		vector.release();
	}

	@Override
	protected void destroyObject() {
		destroyJNI(nativeObjectAddress.get());
	}

	private native long createJNI(long input,
	                              String output,
	                              String internalPath,
	                              String depthmap,
	                              int frameSize,
	                              boolean rotation360);

	private native void destroyJNI(long objectAddress);

	static {
		System.loadLibrary("native");
	}
}
