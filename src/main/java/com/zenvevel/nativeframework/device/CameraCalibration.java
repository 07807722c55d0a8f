/*
 * Wraps a native camera calibration record holding focal length, image size and principal point.
 * Each setter runs validate() and then forwards its values, with this object's native address, to
 * a matching JNI call. There are no getters, so the values are kept only on the native side.
 * destroyObject hands the address to destroyJNI.
 */
package com.zenvevel.nativeframework.device;

import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

@SuppressWarnings("unused")
public class CameraCalibration extends NativeAddressWrapper {
    static {
        System.loadLibrary("native");
    }

    public CameraCalibration() {
        nativeObjectAddress.set(createJNI());
    }

    /**
     * Adopts an address already created by native code instead of creating a new object.
     */
    public CameraCalibration(long address) {
        super(address);
    }

    private native long createJNI();
    private native void destroyJNI(long address);

    private native void setFocalLengthJNI(long address, float fx, float fy);
    private native void setImageSizeJNI(long address, int width, int height);
    private native void setPrincipalPointJNI(long address, float cx, float cy);

    @Override
    protected void destroyObject() {
        destroyJNI(nativeObjectAddress.get());
    }

    public void setFocalLength(float fx, float fy) {
        validate();
        setFocalLengthJNI(nativeObjectAddress.get(), fx, fy);
    }

    public void setImageSize(int width, int height) {
        validate();
        setImageSizeJNI(nativeObjectAddress.get(), width, height);
    }

    public void setPrincipalPoint(float cx, float cy) {
        validate();
        setPrincipalPointJNI(nativeObjectAddress.get(), cx, cy);
    }
}
