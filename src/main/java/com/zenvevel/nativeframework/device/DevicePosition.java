/*
 * Wraps a native device position object that is fed orientation data: angles, attitude and gravity
 * as x, y, z doubles, an integer orientation and a rotation matrix. Each setter calls validate()
 * and then pushes its arguments, with the stored native address, to one JNI method; nothing is
 * read back.
 */
package com.zenvevel.nativeframework.device;

import androidx.annotation.NonNull;

import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

@SuppressWarnings("unused")
public class DevicePosition extends NativeAddressWrapper {
    static {
        System.loadLibrary("native");
    }

    public DevicePosition() {
        nativeObjectAddress.set(createJNI());
    }

    public DevicePosition(long address) {
        super(address);
    }

    private native long createJNI();
    private native void destroyJNI(long address);

    private native void setAnglesJNI(long address, double x, double y, double z);
    private native void setAttitudeJNI(long address, double x, double y, double z);
    private native void setGravityJNI(long address, double x, double y, double z);
    private native void setOrientationJNI(long address, int orientation);
    private native void setRotationMatrixJNI(long address, double[][] matrix);

    @Override
    protected void destroyObject() {
        destroyJNI(nativeObjectAddress.get());
    }

    public void setAngles(double x, double y, double z) {
        validate();
        setAnglesJNI(nativeObjectAddress.get(), x, y, z);
    }

    public void setAttitude(double x, double y, double z) {
        validate();
        setAttitudeJNI(nativeObjectAddress.get(), x, y, z);
    }

    public void setGravity(double x, double y, double z) {
        validate();
        setGravityJNI(nativeObjectAddress.get(), x, y, z);
    }

    /**
     * The orientation code is a plain int with no range check on the Java side.
     */
    public void setOrientation(int orientation) {
        validate();
        setOrientationJNI(nativeObjectAddress.get(), orientation);
    }

    /**
     * The two-dimensional array goes to native code as is, with no check of row or column counts
     * here, so any shape reaches setRotationMatrixJNI.
     */
    public void setRotationMatrix(@NonNull double[][] matrix) {
        validate();
        setRotationMatrixJNI(nativeObjectAddress.get(), matrix);
    }
}
