/*
 * Wraps two native bitmap operations and sets isBusy to true around each call, so other threads
 * can poll whether a native call is running. The static block loads the library before either call
 * can run.
 */
package com.zenvevel.nativeframework.bitmap;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicBoolean;

public class BitmapAdjuster {

  public AtomicBoolean isBusy = new AtomicBoolean(false);

  public boolean adjustBitmap(Bitmap inbitmap) {
    isBusy.set(true);
    boolean b = adjustBitmapJNI(inbitmap);
    isBusy.set(false);
    return b;

  }

  private native boolean adjustBitmapJNI(Bitmap inbitmap);


  public boolean readFromGL(Bitmap bitmap) {
    isBusy.set(true);
    boolean b = readFromGLJNI(bitmap);
    isBusy.set(false);
    return b;
  }

  private native boolean readFromGLJNI(Bitmap bitmap);

  static {
    System.loadLibrary("native");
  }

}
