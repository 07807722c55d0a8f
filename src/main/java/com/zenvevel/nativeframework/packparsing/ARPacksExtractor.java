/*
 * Wraps a native extractor that reads mask and color packs, keeping its address in the inherited
 * nativeObjectAddress. Each accessor calls validate() first and then passes the stored address to
 * the matching native method. Packs and meta info are supplied as file paths and report success as
 * a boolean. Images come back either as a CompressedImageContainer or as per-index RawImage
 * wrappers, and a zero native address becomes null. destroyObject hands the address to destroyJNI.
 */
package com.zenvevel.nativeframework.packparsing;

import com.zenvevel.nativeframework.imaging.CompressedImageContainer;
import com.zenvevel.nativeframework.imaging.RawImage;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

public class ARPacksExtractor extends NativeAddressWrapper {
    static {
        // Loading the library in the static initializer binds every native method before any
        // instance exists; if the library is absent, loadLibrary throws UnsatisfiedLinkError here.
        System.loadLibrary("native");
    }

    private native long createJNI();

    private native void destroyJNI(long nativeAddress);

    private native boolean validateJNI(long nativeAddress);

    private native boolean addMaskPackJNI(long nativeAddress, String filepath);

    private native boolean addColorPackJNI(long nativeAddress, String filepath);
    
    private native boolean openMaskMetaInfoJNI(long nativeAddress, String filepath);

    private native boolean openColorMetaInfoJNI(long nativeAddress, String filepath);

    private native long getColorImageContainerJNI(long nativeAddress);

    private native long getBGRAImageBufferJNI(long nativeAddress, int index);

    private native long getMaskBufferJNI(long nativeAddress, int index);

    private native int getImagesCountJNI(long nativeAddress);

    private native int getImageWidthJNI(long nativeAddress);

    private native int getImageHeightJNI(long nativeAddress);

    /**
     * Adopts an address created elsewhere without calling createJNI, so destroyObject would later
     * pass this same address to destroyJNI.
     */
    public ARPacksExtractor(long existingNativeObjectAddress) {
        super();
        nativeObjectAddress.set(existingNativeObjectAddress);
    }

    public ARPacksExtractor() {
        super();
        nativeObjectAddress.set(createJNI());
    }

    public CompressedImageContainer getColorImageContainer() {
        validate();
        long imageContainerAddress = getColorImageContainerJNI(nativeObjectAddress.get());
        // Native returns 0 when there is no container, so callers get null rather than a wrapper
        // around address 0.
        return imageContainerAddress == 0 ? null : new CompressedImageContainer(imageContainerAddress);
    }

    public int getImagesCount() {
        validate();
        return getImagesCountJNI(nativeObjectAddress.get());
    }

    public int getImageWidth() {
        validate();
        return getImageWidthJNI(nativeObjectAddress.get());
    }

    public int getImageHeight() {
        validate();
        return getImageHeightJNI(nativeObjectAddress.get());
    }

    public RawImage getBGRAImageBuffer(int index) {
        validate();
        // The index goes to native unchecked, and a 0 result (for example, no image at that index)
        // becomes null.
        long imageAddress = getBGRAImageBufferJNI(nativeObjectAddress.get(), index);
        return imageAddress == 0 ? null : new RawImage(imageAddress);
    }

    public RawImage getMaskBuffer(int index) {
        validate();
        long imageAddress = getMaskBufferJNI(nativeObjectAddress.get(), index);
        return imageAddress == 0 ? null : new RawImage(imageAddress);
    }

    public boolean openMaskMetaInfo(String meta) {
        validate();
        return openMaskMetaInfoJNI(nativeObjectAddress.get(), meta);
    }

    public boolean openColorMetaInfo(String meta) {
        validate();
        return openColorMetaInfoJNI(nativeObjectAddress.get(), meta);
    }

    public boolean addMaskPack(String maskPack) {
        validate();
        return addMaskPackJNI(nativeObjectAddress.get(), maskPack);
    }

    public boolean addColorPack(String colorPack) {
        validate();
        return addColorPackJNI(nativeObjectAddress.get(), colorPack);
    }

    /**
     * validate() checks the Java wrapper, while validateJNI asks the native side whether the added
     * packs are consistent.
     */
    public boolean arePacksValid() {
        validate();
        return validateJNI(nativeObjectAddress.get());
    }

    @Override
    protected void destroyObject() {
        destroyJNI(nativeObjectAddress.get());
    }
}
