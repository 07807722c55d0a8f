/*
 * Saves camera frames to files through a native routine on one background thread. The constructor
 * creates the output directory. saveImageToFile queues a job that hands the first image plane's
 * buffer to saveCameraImage, and a successful save reports the file path to the registered
 * callback. release drops the callback and shuts the executor down, so it accepts no new jobs.
 */
package com.zenvevel.nativeframework.savephoto;

import android.media.Image;

import com.zenvevel.nativeframework.callbacks.DefaultThrowableCallback;
import com.zenvevel.nativeframework.callbacks.OnCameraImageSavedCallback;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings({"WeakerAccess", "unused", "JniMissingFunction", "RedundantSuppression"})
public final class CameraImageSaver {
	private final String outPath;
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private OnCameraImageSavedCallback onImageSavedCallback;

	public CameraImageSaver(String outPath) {
		this.outPath = outPath;

		File file = new File(outPath);
		if (!file.exists()) {
			//noinspection ResultOfMethodCallIgnored
			file.mkdirs();
		}
	}

	public void addOnImageSavedCallback(OnCameraImageSavedCallback callback) {
		this.onImageSavedCallback = callback;
	}

	public void release() {
		onImageSavedCallback = null;
		executor.shutdown();
	}

	public void saveImageToFile(Image image, DefaultThrowableCallback onError) {
		executor.submit(() -> {
			try {
				// The name is outPath with the current millisecond clock appended and no separator
				// inserted, e.g. outPath "/shots/" at clock 1234 gives "/shots/1234".
				String path = this.outPath + System.currentTimeMillis();
				Image.Plane plane = image.getPlanes()[0];
				ByteBuffer buffer = plane.getBuffer();

				if (saveCameraImage(buffer.remaining(), buffer, path)) {
					// Read once, release() may clear the field concurrently
					OnCameraImageSavedCallback callback = onImageSavedCallback;
					if (callback != null) {
						callback.onReceive(path);
					}
				}
			} catch (Throwable e) {
				onError.invoke(e);
			} finally {
				// The image is closed whether the save succeeded, returned false or threw.
				image.close();
			}
		});
	}

	private native boolean saveCameraImage(int length, ByteBuffer buffer, String path);

	static {
		System.loadLibrary("native");
	}
}
