package com.zenvevel.nativeframework.objectcreator;

import com.zenvevel.nativeframework.callbacks.CallbackID;
import com.zenvevel.nativeframework.callbacks.CodeMessageCallback;
import com.zenvevel.nativeframework.callbacks.GenericListener;
import com.zenvevel.nativeframework.callbacks.ObjectCreatorCompleteCallback;
import com.zenvevel.nativeframework.callbacks.ObjectCreatorGotPreviewCallback;
import com.zenvevel.nativeframework.callbacks.PlainCallback;
import com.zenvevel.nativeframework.callbacks.ProgressCallback;
import com.zenvevel.nativeframework.callbacks.ProgressWithMessageCallback;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

/**
 * Class represents result of creating multishot object
 */
public abstract class ObjectCreatorListener extends NativeAddressWrapper {

    /**
     * These constructors are package-private, so only subclasses in this package can create
     * listeners.
     */
    ObjectCreatorListener(){
        super();
    }

    ObjectCreatorListener(long objAddress){
        super(objAddress);
    }

    @Override
    protected void destroyObject() {
        // The listener's native object is destroyed through GenericListener, the same module used
        // to register its callbacks.
        GenericListener.destroyJNI(nativeObjectAddress.get());
    }

    /**
     * Registers canceled callback. Canceled means that processing was stopped input "cancel" method
     *
     * @param cb callback object
     */
    public void setCancelCallback(PlainCallback cb) {
        validate();
        // The CallbackID ordinal is the value handed to native code, so reordering CallbackID
        // constants changes which event each callback receives.
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.commonCreatorCancel.ordinal(), cb);
    }

    /**
     * Registers complete callback. Complete means that mutishot video have been processed and multishot object
     *  encoded successfully
     *
     * @param cb callback object
     */
    public void setCompleteCallback(ObjectCreatorCompleteCallback cb) {
        validate();
        // Only the native side holds the callback reference; this wrapper keeps no Java field for
        // it.
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.commonCreatorComplete.ordinal(), cb);
    }

    /**
     * Registers failure callback. Failure means that object creating failed
     *
     * @param cb callback object
     */
    public void setErrorCallback(CodeMessageCallback cb) {
        validate();
        // Failure and warning callbacks share the CodeMessageCallback type but are bound under
        // different IDs.
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.commonCreatorFail.ordinal(), cb);
    }

    /**
     * Registers preview image received callback. Received means, than preview image file
     *  have been received
     *
     * @param cb callback object
     */
    public void setGotPreviewCallback(ObjectCreatorGotPreviewCallback cb) {
        validate();
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.commonCreatorPreviewImage.ordinal(), cb);
    }

    /**
     * Registers rotation progress callback
     *
     * @param cb callback object
     */
    public void setRotationProgress(ProgressCallback cb) {
        validate();
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.commonCreatorRotationProgress.ordinal(), cb);
    }

    /**
     * Registers update progress callback
     *
     * @param cb callback object
     */
    public void setUpdateProgress(ProgressWithMessageCallback cb) {
        validate();
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.commonCreatorUpdateProgress.ordinal(), cb);
    }

    /**
     * Registers warning callback. Warning means, that something went wrong, wich can be ignored as
     *  possibly not critical to object processing
     *
     * @param cb callback object
     */
    public void setWarningCallback(CodeMessageCallback cb) {
        validate();
        // Warnings are reported separately from failures and are treated as not critical to
        // processing.
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.commonCreatorWarning.ordinal(), cb);
    }
}
