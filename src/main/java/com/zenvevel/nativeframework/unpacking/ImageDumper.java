/*
 * Drives a native image-dumping job and turns its completion status into Java results. run cancels
 * any job in progress, builds a temporary ImageDumperOptions, starts the job and frees the
 * options. The native side reports completion through onReceive, which setCompleteCallback
 * registers, and reports progress through the callback given to setProgressCallback. On success,
 * onReceive reads each result as a string array via getResult before passing them all to the
 * result callback.
 */
package com.zenvevel.nativeframework.unpacking;

import com.zenvevel.nativeframework.callbacks.CallbackID;
import com.zenvevel.nativeframework.callbacks.GenericListener;
import com.zenvevel.nativeframework.callbacks.ProgressCallback;
import com.zenvevel.nativeframework.callbacks.StatusCallback;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;
import com.zenvevel.nativeframework.utils.Status;
import com.zenvevel.nativeframework.utils.StringVector;

@SuppressWarnings({"JniMissingFunction", "unused", "RedundantSuppression"})
public class ImageDumper extends NativeAddressWrapper implements StatusCallback {
	private ImageDumperResultCallback resultCallback = null;

	public ImageDumper() {
		nativeObjectAddress.set(createJNI());
	}

	public ImageDumper(long newAddress) {
		nativeObjectAddress.set(newAddress);
	}

	@Override
	protected void destroyObject() {
		GenericListener.destroyJNI(nativeObjectAddress.get());
	}

	public void run(String[] input,
	                String output,
	                String internal,
	                String depthmap,
	                int frameSize,
	                boolean rotation) {
		validate();

		// Any job already started on this object is cancelled before the new one starts.
		cancel();

		NativeAddressWrapper options = new ImageDumperOptions(input, output, internal, depthmap, frameSize, rotation);

		runJNI(nativeObjectAddress.get(), options.getAddress());

		// The options wrapper is released as soon as runJNI returns.
		options.release();
	}

	public int getResultsCount() {
		validate();

		return getResultsCountJNI(nativeObjectAddress.get());
	}

	public String[] getResult(int index) {
		validate();

		// Results are read into a temporary native string vector and copied to a Java array, then
		// the vector is released.
		StringVector res = new StringVector();

		getResultJNI(nativeObjectAddress.get(), index, res.getAddress());

		String[] strings = res.getValues();

		res.release();

		return strings;
	}

	public void cancel() {
		validate();

		cancelJNI(nativeObjectAddress.get());
	}

	public void setCompleteCallback(ImageDumperResultCallback callback) {
		validate();

		// This object is registered, not the given callback, so native completion arrives in
		// onReceive, which converts it before forwarding.
		GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.imageDumperComplete.ordinal(), this);

		resultCallback = callback;
	}

	public void setProgressCallback(ProgressCallback progressCallback) {
		validate();

		GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.imageDumperProgress.ordinal(), progressCallback);
	}

	@Override
	public void onReceive(int statusNum) {
		if (resultCallback == null) {
			return;
		}

		Status[] statuses = Status.values();

		// The integer is a Status ordinal. Anything outside that range, e.g. 7 against four
		// constants, is reported as failed.
		if (statusNum < 0 || statusNum >= statuses.length) {
			resultCallback.onReceive(Status.failed, null);
			return;
		}

		Status status = statuses[statusNum];

		if (status != Status.success) {
			resultCallback.onReceive(status, null);
			return;
		}

		int resultsCount = getResultsCount();

		if (resultsCount < 1) {
			resultCallback.onReceive(Status.failed, null);
			return;
		}

		String[][] results = new String[resultsCount][];

		for (int i = 0; i < results.length; i++) {
			results[i] = getResult(i);
		}

		resultCallback.onReceive(status, results);
	}

	private native long createJNI();

	private native void runJNI(long objectAddress, long targetAddress);

	private native void cancelJNI(long objectAddress);

	private native int getResultsCountJNI(long objectAddress);

	private native void getResultJNI(long objectAddress, int index, long outAddress);

	static {
		System.loadLibrary("native");
	}
}
