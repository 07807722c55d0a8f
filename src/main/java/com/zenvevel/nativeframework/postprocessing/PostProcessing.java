/*
 * Drives native post-processing of scan images, keeping the native object's address in the
 * inherited nativeObjectAddress. Construction links it to a PostProcessingListener's native
 * address, and that listener's registered callbacks carry the results. Images can be converted
 * from an in-memory CompressedImageContainer or from cached image paths, using a starting pack
 * level and an increment. Filter and found, min and max values are set on and read from the native
 * object directly. Every public method except the constructors calls validate() before forwarding
 * the address.
 */
package com.zenvevel.nativeframework.postprocessing;

import com.zenvevel.nativeframework.imaging.CompressedImageContainer;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

/**
 * The Post Processing module packs scan images into packs. Results are delivered through the
 * callbacks registered on the {@link PostProcessingListener} passed to the constructor.
 */
public class PostProcessing extends NativeAddressWrapper {
    static {
        System.loadLibrary("native");
    }

    public PostProcessing(long existingNativeObjectAddress) {
        super();
        nativeObjectAddress.set(existingNativeObjectAddress);
    }

    public PostProcessing(PostProcessingListener listener, String scanId) {
        super();
        // Only the listener's native address is passed to createJNI. A null listener throws
        // NullPointerException before any native object is created.
        nativeObjectAddress.set(createJNI(listener.getAddress(), scanId));
    }

    private native long createJNI(long nativeListenerAddress, String scanId);

    private native void destroyJNI(long nativeAddress);

    private native void convertToPacksJNI(long nativeAddress, long imageContainerAddress, int startingPackLevel, int packIncremental);

    private native void setImagesJNI(long nativeAddress, long imageContainerAddress, String memCacheDirPath);

    private native void convertCacheToPacksJNI(long nativeAddress, String[] cachedImages, int startingPackLevel, int packIncremental);

    private native void autoCropJNI(long nativeAddress, long imageContainerAddress);

    private native void setFilterValueJNI(long nativeAddress, float filterValue);

    private native float getFoundValueJNI(long nativeAddress);

    private native float getMinValueJNI(long nativeAddress);

    private native float getMaxValueJNI(long nativeAddress);

    private native void cancelJNI(long nativeAddress);

    private native void memoryWarningJNI(long nativeAddress);

    public void setImages(CompressedImageContainer imageContainer, final String memCacheDirPath) {
        validate();
        // Only the container's address crosses to native, so a null container throws
        // NullPointerException before the native call.
        setImagesJNI(nativeObjectAddress.get(), imageContainer.getAddress(), memCacheDirPath);
    }

    /**
     * It is assumed that the scan already exists locally.
     */
    public void convertCacheToPacks(String[] cachedImages, final int startingPackLevel, final int packIncremental) {
        validate();
        // The path array and both pack parameters are forwarded unchanged; no length or range
        // check happens on the Java side.
        convertCacheToPacksJNI(nativeObjectAddress.get(), cachedImages, startingPackLevel, packIncremental);
    }

    /**
     * It is assumed that the scan already exists in memory
     */
    public void convertToPacks(CompressedImageContainer images, final int startingPackLevel, final int packIncremental) {
        validate();
        // Same pack parameters as convertCacheToPacks, but the source images are given by the
        // container's native address instead of file paths.
        convertToPacksJNI(nativeObjectAddress.get(), images.getAddress(), startingPackLevel, packIncremental);
    }

    public void autoCrop(CompressedImageContainer images) {
        validate();
        // The native side receives only the container address; crop results are reported through
        // the listener's crop rectangle callback if one is registered.
        autoCropJNI(nativeObjectAddress.get(), images.getAddress());
    }

    public void setFilterValue(float filterValue) {
        validate();
        setFilterValueJNI(nativeObjectAddress.get(), filterValue);
    }

    /**
     * Each getter reads the current float from native on every call, and nothing is cached in
     * Java.
     */
    public float getFoundValue() {
        validate();
        return getFoundValueJNI(nativeObjectAddress.get());
    }

    public float getMinValue() {
        validate();
        return getMinValueJNI(nativeObjectAddress.get());
    }

    public float getMaxValue() {
        validate();
        return getMaxValueJNI(nativeObjectAddress.get());
    }

    /**
     * Requests cancellation. The outcome is reported through the callback set with
     * {@link PostProcessingListener#setCancelCallback}.
     */
    public void cancel() {
        validate();
        cancelJNI(nativeObjectAddress.get());
    }

    public void memoryWarning() {
        validate();
        // Forwards the notice to the native object and does nothing on the Java side.
        memoryWarningJNI(nativeObjectAddress.get());
    }

    @Override
    protected void destroyObject() {
        destroyJNI(nativeObjectAddress.get());
    }
}
