/*
 * Holds a native listener whose address is passed to the PostProcessing constructor. Each setter
 * validates the wrapper, then registers a Java callback object with
 * GenericListener.registerCallbackJNI under one CallbackID, covering fail, progress, packed
 * images, cached packed images, crop rectangle, cancel and color matrix. Native code identifies
 * each callback by the integer ordinal of its id. Teardown goes through
 * GenericListener.destroyJNI.
 */
package com.zenvevel.nativeframework.postprocessing;

import com.zenvevel.nativeframework.callbacks.CallbackID;
import com.zenvevel.nativeframework.callbacks.CodeMessageCallback;
import com.zenvevel.nativeframework.callbacks.GenericListener;
import com.zenvevel.nativeframework.callbacks.PlainCallback;
import com.zenvevel.nativeframework.callbacks.PostProcessingReceiveCachedPackedImagesCallback;
import com.zenvevel.nativeframework.callbacks.PostProcessingReceiveColorMatrixParametersCallback;
import com.zenvevel.nativeframework.callbacks.PostProcessingReceiveCropRectangleCallback;
import com.zenvevel.nativeframework.callbacks.PostProcessingReceivePackedImagesCallback;
import com.zenvevel.nativeframework.callbacks.ProgressWithMessageCallback;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

public class PostProcessingListener extends NativeAddressWrapper {
    static {
        System.loadLibrary("native");
    }

    private native long createJNI();

    public PostProcessingListener(long existingNativeObjectAddress) {
        super();
        nativeObjectAddress.set(existingNativeObjectAddress);
    }

    public PostProcessingListener() {
        super();
        nativeObjectAddress.set(createJNI());
    }

    public void setFailCallback(CodeMessageCallback failCallback) {
        validate();
        // The ordinal is the key native code uses to dispatch, so CallbackID constants must keep
        // their order to stay aligned with native code.
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.postProcessingFail.ordinal(), failCallback);
    }

    public void setProgressCallback(ProgressWithMessageCallback progressCallback) {
        validate();
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.postProcessingProgress.ordinal(), progressCallback);
    }

    public void setPackedImagesCallback(PostProcessingReceivePackedImagesCallback packedImagesCallback) {
        validate();
        // Delivers results from convertToPacks, while setCachedPackedImagesCallback registers a
        // separate id.
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.postProcessingPackedImages.ordinal(), packedImagesCallback);
    }

    public void setCachedPackedImagesCallback(PostProcessingReceiveCachedPackedImagesCallback cachedPackedImagesCallback) {
        validate();
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.postProcessingCachedPackedImages.ordinal(), cachedPackedImagesCallback);
    }

    public void setReceiveCropRectangleCallback(PostProcessingReceiveCropRectangleCallback receiveCropRectangleCallback) {
        validate();
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.postProcessingCropRectangle.ordinal(), receiveCropRectangleCallback);
    }

    public void setCancelCallback(PlainCallback cancelCallback) {
        validate();
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.postProcessingCancel.ordinal(), cancelCallback);
    }

    public void setColorMatrixCallback(PostProcessingReceiveColorMatrixParametersCallback colorMatrixCallback) {
        validate();
        // Registered like the other callbacks. PostProcessing declares no method that names color
        // matrix parameters.
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.postProcessingColorMatrixParameters.ordinal(), colorMatrixCallback);
    }

    @Override
    protected void destroyObject() {
        // Releases the native listener through GenericListener rather than a listener-specific
        // destroy, matching MetaPackParser.
        GenericListener.destroyJNI(nativeObjectAddress.get());
    }
}
