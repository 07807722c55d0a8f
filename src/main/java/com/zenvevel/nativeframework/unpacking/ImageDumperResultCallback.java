/*
 * Receives an image-dump outcome; ImageDumper passes null results unless the status is success.
 */
package com.zenvevel.nativeframework.unpacking;

import com.zenvevel.nativeframework.utils.Status;

public interface ImageDumperResultCallback {
	void onReceive(Status status, String[][] result);
}
