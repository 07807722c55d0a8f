package com.zenvevel.nativeframework.objectcreator;

import com.zenvevel.nativeframework.device.DevicePosition;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

/**
 * Creates streaming call to native and starts to receive device position, then camera frames.
 * Additionally it can create block check frames
 */
public abstract class ObjectCreator extends NativeAddressWrapper {
    static {
        System.loadLibrary("native");
    }

    /**
     * The address stays zero here. Concrete subclasses create the native object and provide
     * destroyObject.
     */
    public ObjectCreator() {
        super();
    }

    /**
     * This wraps an existing native creator address without creating one.
     */
    public ObjectCreator(long objAddress) {
        super(objAddress);
    }

    private native void cancelJNI(long instance);
    private native void startProcessingJNI(long instance);
    private native void setFramesTotalCountJNI(long instance, int count);
    private native void sendFrameFileAndDevicePositionJNI(long instance, String filename,
                                                          long motion, double cpuTime);
    private native void setWorkDirJNI(long instance, String prefix, int offset);
    private native void enableDumperJNI(long instance);
    private native void memoryWarningJNI(long instance);

    /**
     * Cancels processing
     */
    public void cancel() {
        validate();
        cancelJNI(nativeObjectAddress.get());
    }

    /**
     * Enables frame dumping to make possible to debug images
     */
    public void enableDumper() {
        validate();
        enableDumperJNI(nativeObjectAddress.get());
    }

    /**
     * Sends memory warning to receiver
     */
    public void memoryWarning() {
        validate();
        memoryWarningJNI(nativeObjectAddress.get());
    }

    /**
     * Sends frame and last received device position
     *
     * @param filename filename of frame
     * @param position device position
     * @param cpuTime device CPU clocks
     */
    public void sendFrameFileAndDevicePosition(String filename, DevicePosition position,
                                               double cpuTime) {
        validate();
        // Only the position's native address is passed. The DevicePosition wrapper keeps ownership
        // and must not be released before this call.
        sendFrameFileAndDevicePositionJNI(nativeObjectAddress.get(), filename,
                position.getAddress(), cpuTime);
    }

    /**
     * Set frames total count
     *
     * @param count frames count
     */
    public void setFramesTotalCount(int count) {
        validate();
        setFramesTotalCountJNI(nativeObjectAddress.get(), count);
    }

    /**
     * Sets work directory for models
     *
     * @param prefix models directory
     * @param offest models offset
     */
    public void setWorkDir(String prefix, int offest) {
        validate();
        // The offest parameter is passed through as the native offset argument.
        setWorkDirJNI(nativeObjectAddress.get(), prefix, offest);
    }

    public void startProcessing(){
        validate();
        startProcessingJNI(nativeObjectAddress.get());
    }
}
