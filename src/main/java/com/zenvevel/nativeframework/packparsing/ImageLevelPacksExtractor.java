/*
 * Wraps a native extractor that is sized for a given number of images when created. Image packs
 * are added and a meta pack is set by file path, and each call returns whether native accepted it.
 * Decoded data is read back per index as RawImage or as one CompressedImageContainer. Every
 * accessor validates the wrapper before forwarding the stored native address, and a zero address
 * becomes null.
 */
package com.zenvevel.nativeframework.packparsing;

import com.zenvevel.nativeframework.imaging.CompressedImageContainer;
import com.zenvevel.nativeframework.imaging.RawImage;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

public class ImageLevelPacksExtractor extends NativeAddressWrapper {
    static {
        System.loadLibrary("native");
    }

    private native long createJNI(int imageCount);

    private native void destroyJNI(long nativeAddress);

    private native boolean addImagePackJNI(long nativeAddress, String filepath);

    private native boolean setMetaPackJNI(long nativeAddress, String filepath);

    private native long getImageBufferJNI(long nativeAddress, int index);

    private native long getImageContainerJNI(long nativeAddress);

    private native int getImagesCountJNI(long nativeAddress);

    private native int getImageWidthJNI(long nativeAddress);

    private native int getImageHeightJNI(long nativeAddress);

    private native boolean arePacksValidJNI(long nativeAddress);

    public ImageLevelPacksExtractor(long existingNativeObjectAddress) {
        super();
        nativeObjectAddress.set(existingNativeObjectAddress);
    }

    /**
     * imagesCount is passed unchanged to createJNI; getImagesCount later reports the native count,
     * which this class does not compare against it.
     */
    public ImageLevelPacksExtractor(int imagesCount) {
        super();
        nativeObjectAddress.set(createJNI(imagesCount));
    }

    public CompressedImageContainer getImageContainer() {
        validate();
        long imageContainerAddress = getImageContainerJNI(nativeObjectAddress.get());
        // A 0 address means native has no container, so null is returned instead of a wrapper.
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

    public RawImage getImageBuffer(int index) {
        validate();
        long imageAddress = getImageBufferJNI(nativeObjectAddress.get(), index);
        // The index is forwarded unchecked, and a 0 result becomes null rather than a RawImage
        // over address 0.
        return imageAddress == 0 ? null : new RawImage(imageAddress);
    }

    public boolean addImagePack(String imagePack) {
        validate();
        return addImagePackJNI(nativeObjectAddress.get(), imagePack);
    }

    public boolean setMetaPack(String metaPack) {
        validate();
        return setMetaPackJNI(nativeObjectAddress.get(), metaPack);
    }

    /**
     * Native-side check of the added packs, separate from the wrapper check done by validate().
     */
    public boolean arePacksValid() {
        validate();
        return arePacksValidJNI(nativeObjectAddress.get());
    }

    @Override
    protected void destroyObject() {
        destroyJNI(nativeObjectAddress.get());
    }
}
