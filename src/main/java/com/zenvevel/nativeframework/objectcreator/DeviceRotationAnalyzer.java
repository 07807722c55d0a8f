/*
 * Wraps a native rotation analyzer: device positions are pushed in through sendDevicePosition, and
 * the angle, progress, speed and direction check are read back from the native side. Each public
 * call runs validate first, so use after release is reported to the error handler.
 */
package com.zenvevel.nativeframework.objectcreator;

import com.zenvevel.nativeframework.device.DevicePosition;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

/**
 * Rotation analyzer supposed to process device position and get rotation angle and sending progress
 */
public class DeviceRotationAnalyzer extends NativeAddressWrapper {
    static {
        // The library must be loaded before any native method of this class is called.
        System.loadLibrary("native");
    }

    public DeviceRotationAnalyzer() {
        super();
        // Allocates a new native object that this wrapper owns until release.
        nativeObjectAddress.set(createJNI());
    }

    public DeviceRotationAnalyzer(long objectAddress) {
        // Adopts an existing native address; release will then destroy it through destroyJNI.
        super(objectAddress);
    }

    private native long createJNI();
    private native void destroyJNI(long instance);
    private native boolean isDirectionCorrectJNI(long instance);
    private native float getSpeedJNI(long instance);
    private native float getRotationProgressJNI(long instance);
    private native float getRotationAngleJNI(long instance);
    private native void sendDevicePositionJNI(long instance, long position);

    public float getRotationAngle() {
        validate();
        return getRotationAngleJNI(nativeObjectAddress.get());
    }

    public float getRotationProgress() {
        validate();
        return getRotationProgressJNI(nativeObjectAddress.get());
    }

    public float getSpeed() {
        validate();
        return getSpeedJNI(nativeObjectAddress.get());
    }

    public boolean isDirectionCorrect() {
        validate();
        return isDirectionCorrectJNI(nativeObjectAddress.get());
    }

    /**
     * Sends device position
     *
     * @param position device position object
     */
    public void sendDevicePosition(DevicePosition position) {
        validate();
        // Only the position's native address is passed, so the position must not be released yet.
        sendDevicePositionJNI(nativeObjectAddress.get(), position.getAddress());
    }

    @Override
    protected void destroyObject() {
        // Reached through release, which then sets the address to zero so finalize reports no
        // leak.
        destroyJNI(nativeObjectAddress.get());
    }
}
