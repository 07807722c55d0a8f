/*
 * Receives an integer error status and may throw IOException.
 */
package com.zenvevel.nativeframework.callbacks;

import java.io.IOException;

public interface StatusCallback {
  void onReceive(int error) throws IOException;
}
