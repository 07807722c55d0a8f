/*
 * Wraps a native calibration object that accepts a camera calibration by address. The no-argument
 * constructor creates the native object, the long constructor adopts an existing address, and
 * destroyObject frees it through destroyJNI.
 */
package com.zenvevel.nativeframework.device;

import androidx.annotation.NonNull;

import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

@SuppressWarnings("unused")
public class Calibration extends NativeAddressWrapper {
    static {
        System.loadLibrary("native");
    }

    public Calibration() {
        nativeObjectAddress.set(createJNI());
    }

    public Calibration(long address) {
        super(address);
    }

    private native long createJNI();
    private native void destroyJNI(long address);

    private native void setCameraCalibrationJNI(long address, long cameraCalibrationAddress);

    @Override
    protected void destroyObject() {
        destroyJNI(nativeObjectAddress.get());
    }

    /**
     * Only this wrapper is validated here; the camera calibration is passed along as its raw
     * native address.
     */
    public void setCameraCalibration(@NonNull CameraCalibration calibration) {
        validate();
        setCameraCalibrationJNI(nativeObjectAddress.get(), calibration.getAddress());
    }
}
