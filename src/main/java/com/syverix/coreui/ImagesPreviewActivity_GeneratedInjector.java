/*
 * Lets the activity's component inject the fields of an ImagesPreviewActivity.
 */
package com.syverix.coreui;

public interface ImagesPreviewActivity_GeneratedInjector {
  void injectImagesPreviewActivity(ImagesPreviewActivity imagesPreviewActivity);
}
