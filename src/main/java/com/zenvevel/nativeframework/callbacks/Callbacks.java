/*
 * Dispatches untyped callback objects to typed listener interfaces. Each static method checks the
 * object with instanceof and then forwards the arguments, so a null or mismatched object is
 * ignored without error. Arguments given as native handles are wrapped in new CompressedImage or
 * CompressedImageContainer objects before delivery. The static block loads the library and then
 * runs nativeInit, so both happen once, on first use of the class.
 */
package com.zenvevel.nativeframework.callbacks;

import com.zenvevel.nativeframework.imaging.CompressedImage;
import com.zenvevel.nativeframework.imaging.CompressedImageContainer;

import java.io.IOException;

public class Callbacks {

  private native static void nativeInit();

  /**
   * Has no body; calling it still forces class initialization, which runs the static block's
   * library load and nativeInit.
   */
  public static void init() {
  }

  public static void onCodeMessage(Object callback, int code, String message) {
    if (callback instanceof CodeMessageCallback) {
      ((CodeMessageCallback) callback).onReceive(code, message);
    }
  }

  public static void onDumpPlayerComplete(Object callback, boolean isSuccess) {
    if (callback instanceof DumpPlayerCompleteCallback) {
      ((DumpPlayerCompleteCallback) callback).onReceive(isSuccess);
    }
  }

  public static void onDumpPlayerLog(Object callback, String log) {
    if (callback instanceof DumpPlayerLogCallback) {
      ((DumpPlayerLogCallback) callback).onReceive(log);
    }
  }

  public static void onMetaPackLevelsReceive(Object callback, int[] levels) {
    if (callback instanceof MetaPackLevelsReceiveCallback) {
      ((MetaPackLevelsReceiveCallback) callback).onReceive(levels);
    }
  }

  /**
   * Each call wraps outputContainerNative in a new CompressedImageContainer; the other arguments,
   * including the metafiles array, are forwarded unchanged.
   */
  public static void onObjectCreatorComplete(Object callback, String[] metafiles, long outputContainerNative,
                                             float progress, int badCount, int goodCount, int viewsCount, int cameraCount) {
    if (callback instanceof ObjectCreatorCompleteCallback) {
      ((ObjectCreatorCompleteCallback) callback).onReceive(metafiles, new CompressedImageContainer(outputContainerNative), progress,
          badCount, goodCount, viewsCount, cameraCount);
    }
  }

  public static void onObjectCreatorGotPreview(Object callback, long imageNative) {
    if (callback instanceof ObjectCreatorGotPreviewCallback) {
      ((ObjectCreatorGotPreviewCallback) callback).onReceive(new CompressedImage(imageNative));
    }
  }

  public static void onPlainCall(Object callback) {
    if (callback instanceof PlainCallback) {
      ((PlainCallback) callback).onReceive();
    }
  }

  /**
   * Wraps the compressed image handle in a new CompressedImage and delivers it together with the
   * temporary file paths.
   */
  public static void onPostProcessingReceiveCachedPackedImages(Object callback, long compressedImageNative, String [] tempFiles) {
    if (callback instanceof PostProcessingReceiveCachedPackedImagesCallback) {
      ((PostProcessingReceiveCachedPackedImagesCallback) callback).onReceive(new CompressedImage(compressedImageNative), tempFiles);
    }
  }

  public static void onPostProcessingReceiveColorMatrixParameters(
      Object callback, float brightness, float contrast, float exposure, float intensity) {
    if (callback instanceof PostProcessingReceiveColorMatrixParametersCallback) {
      ((PostProcessingReceiveColorMatrixParametersCallback) callback).onReceive(brightness, contrast, exposure, intensity);
    }
  }

  public static void onPostProcessingReceiveCropRectangle(Object callback, float[] rectangle) {
    if (callback instanceof PostProcessingReceiveCropRectangleCallback) {
      ((PostProcessingReceiveCropRectangleCallback) callback).onReceive(rectangle);
    }
  }

  /**
   * Each handle gets its own wrapper: the preview becomes a CompressedImage and the output becomes
   * a CompressedImageContainer.
   */
  public static void onPostProcessingReceivePackedImages(Object callback, long previewImageNative, long outputContainerNative) {
    if (callback instanceof PostProcessingReceivePackedImagesCallback) {
      ((PostProcessingReceivePackedImagesCallback) callback).onReceive(
          new CompressedImage(previewImageNative), new CompressedImageContainer(outputContainerNative));
    }
  }

  public static void onProgress(Object callback, float value) {
    if (callback instanceof ProgressCallback) {
      ((ProgressCallback) callback).onReceive(value);
    }
  }

  public static void onProgressWithMessage(Object callback, float value, String message) {
    if (callback instanceof ProgressWithMessageCallback) {
      ((ProgressWithMessageCallback) callback).onReceive(value, message);
    }
  }

  /**
   * The only dispatcher that declares a checked exception; an IOException thrown by the
   * StatusCallback propagates to this method's caller.
   */
  public static void onStatusComplete(Object callback, int error) throws IOException {
    if (callback instanceof StatusCallback) {
      ((StatusCallback) callback).onReceive(error);
    }
  }

  static {
    // The library must be loaded before nativeInit, since a native method cannot be bound until
    // its library is loaded.
    System.loadLibrary("native");
    nativeInit();
  }
}
