package com.zenvevel.nativeframework.imaging;

import android.graphics.Bitmap;

import com.zenvevel.nativeframework.buffers.RawBuffer;
import com.zenvevel.nativeframework.buffers.RawNonOwningNativeBuffer;
import com.zenvevel.nativeframework.exceptions.InvalidBitmapConfigException;
import com.zenvevel.nativeframework.exceptions.NotDirectByteBufferException;
import com.zenvevel.nativeframework.exceptions.ReadOnlyByteBufferException;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;
import com.zenvevel.nativeframework.utils.IntMap;

import java.nio.ByteBuffer;

/**
 * Class wraps raw image data held in the native world.
 * Raw image data can be load from files or bitmaps using factory methods.
 * It is also able to do basic lossless transformations and save to files.
 */
public class RawImage extends NativeAddressWrapper {
    
    static {
        // Loaded in the static initializer so the native methods are bound before any instance
        // exists. A missing library fails class initialization with UnsatisfiedLinkError.
        System.loadLibrary("native");
    }
    
    /**
     * Every native method takes the native object address explicitly. Public methods read it from
     * nativeObjectAddress only after validate().
     */
    private native boolean   copyFromBitmapJNI               (long objectAddress,
                                                              Bitmap sourceBitmap,
                                                              int expectedDataSize);
    
    private native boolean   copyFromDirectByteBufferJNI     (long objectAddress, ByteBuffer directByteBuffer);
    private native boolean   copyFromJNI                     (long objectAddress,
                                                              long dataBufferAddress,
                                                              int bufferSize);
    
    private native boolean   copyToBitmapJNI                 (long objectAddress,
                                                              Bitmap sourceBitmap,
                                                              int expectedDataSize);
    
    private native boolean   copyToDirectByteBufferJNI       (long objectAddress, ByteBuffer directByteBuffer);
    private native boolean   copyToJNI                       (long objectAddress,
                                                              long dataBufferAddress,
                                                              int bufferSize);
    
    /**
     * Static because no native object exists yet. This call and the other long-returning calls
     * yield the address of a new native object, or 0 on failure.
     */
    private static native long createFromFileJNI             (String path, long intMapOptionsAddress);
    private native long      createJNI                       (int width,
                                                              int height,
                                                              int channelsLayoutInt,
                                                              int stride);
    
    private native long      cropJNI                         (long objectAddress,
                                                              int x,
                                                              int y,
                                                              int width,
                                                              int height);
    
    private native void      destroyJNI                      (long objectAddress);
    private native long      encodeJNI                       (long objectAddress, long intMapOptionsAddress);
    
    private native long      fitJNI                          (long objectAddress,
                                                              int width,
                                                              int height,
                                                              int mode);
    
    private native long      fitToHeightJNI                  (long objectAddress, int height, int mode);
    private native long      fitToWidthJNI                   (long objectAddress, int width, int mode);
    
    private native long      getDataAddressJNI               (long objectAddress);
    private native int       getDataSizeJNI                  (long objectAddress);
    private native boolean   getInfoJNI                      (long objectAddress, long[] imageData);
    
    private native long      resizeJNI                       (long objectAddress,
                                                              int width,
                                                              int height,
                                                              int mode);
    
    private native long      resizeMaxSideJNI                (long objectAddress, int maxSideSize, int mode);
    private native long      resizeMinSideJNI                (long objectAddress, int minSideSize, int mode);
    private native long      rotateJNI                       (long objectAddress, int rotateModeOrd);
    private native boolean   saveToFileJNI                   (long objectAddress,
                                                              String destinationPath,
                                                              long intMapOptionsAddress);
    
    private native long      scaleJNI                        (long objectAddress,
                                                              double scaleX,
                                                              double scaleY,
                                                              int mode);
    
    /**
     * Initialize empty image
     * 
     * @param imageWidth
     * @param imageHeight
     * @param imageChannelsLayout
     * @param imageStride
     */
    public RawImage(int imageWidth, int imageHeight, ChannelsLayout imageChannelsLayout, int imageStride) {
        // The layout is sent by ordinal.
        nativeObjectAddress.set(createJNI(imageWidth, imageHeight, imageChannelsLayout.ordinal(), imageStride));
    }
    
    /**
     * Initialize RawImage with initialized native object
     * 
     * @param objectAddress
     */
    public RawImage(long objectAddress) {
        // Wraps an address returned by a native call. destroyObject later passes it to destroyJNI,
        // so the same address must not also be held by another wrapper.
        super(objectAddress);
    }
    
    /**
     * Factory method to create image from Bitmap. It supports only ARGB_8888 or ALPHA_8 bitmap config, which is converted to {@link ChannelsLayout}.rgba32
     * or {@link ChannelsLayout}.gray8. Other bitmaps configuration is not supported.
     * 
     * @param bitmap
     * @return image or null
     */
    public static RawImage createFromBitmap(Bitmap bitmap) {
        // Only ARGB_8888 and ALPHA_8 map to a layout. Any other config, including a null one,
        // throws, whereas a failed pixel copy returns null.
        ChannelsLayout channelsLayout = ChannelsLayout.unknown;
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            channelsLayout = ChannelsLayout.rgba32;
        } else if (bitmap.getConfig() == Bitmap.Config.ALPHA_8) {
            channelsLayout = ChannelsLayout.gray8;
        }
        
        if (channelsLayout == ChannelsLayout.unknown) {
            throw new InvalidBitmapConfigException();
        }
        
        // Width and height come from the bitmap, so copyFromBitmap gets a target of matching size.
        RawImage image = new RawImage(bitmap.getWidth(), bitmap.getHeight(), channelsLayout, 0);
        if (!image.copyFromBitmap(bitmap)) {
            return null;
        }
        return image;
    }
    
    /**
     * Factory method to create an image from jpeg or PNG file defined by path, using default decode options.
     * @param path to file
     * @return image or null
     */
    public static RawImage createFromFile(String path) {
        return createFromFile(path, new DecodeOptions());
    }
    
    /**
     * Factory method to create an image from jpeg or PNG file defined by path. Output of loaded can be selected by decode options.
     * 
     * @param path to file
     * @param options for decoding
     * @return image or null
     */
    public static RawImage createFromFile(String path, DecodeOptions options) {
        // The options map exists only for the duration of the native call and is released before
        // the result is checked.
        IntMap<DecodeOptionsKeys> nativeOptions = options.createIntMap();
        long nativeArrayAddress = createFromFileJNI(path, nativeOptions.getAddress());
        nativeOptions.release();
        
        // 0 means the file could not be decoded into a native image.
        if (nativeArrayAddress == 0) {
            return null;
        }
        
        return new RawImage(nativeArrayAddress);
    }
    
    /**
     * Copy data from the buffer object into the RawImage
     * 
     * @param buffer
     * @return true on success
     */
    public boolean copyFrom(RawBuffer buffer) {
        // validate() runs before the native address is read, as in every public method here.
        validate();
        return copyFromJNI(nativeObjectAddress.get(), buffer.getAddress(), buffer.getSize());
    }
    
    /**
     * Copy data from the ByteBuffer object into the RawImage
     * 
     * @param buffer
     * @return true on success
     */
    public boolean copyFrom(ByteBuffer buffer) {
        validate();
        // The ByteBuffer itself is handed to native code, which can reach the memory of a direct
        // buffer only. A heap buffer throws instead of returning false.
        if (!buffer.isDirect()) {
            throw new NotDirectByteBufferException();
        }
        return copyFromDirectByteBufferJNI(nativeObjectAddress.get(), buffer);
    }

    /**
     * Copy data from the Bitmap object into the RawImage
     * 
     * @param bitmap
     * @return true on success
     */
    public boolean copyFromBitmap(Bitmap bitmap) {
        validate();
        // The bitmap's byte count is passed as the expected size. copyToBitmap passes this image's
        // data size instead.
        return copyFromBitmapJNI(nativeObjectAddress.get(), bitmap, bitmap.getByteCount());
    }
    
    /**
     * Copy data from the RawImage into the buffer object
     * 
     * @param buffer
     * @return true on success
     */
    public boolean copyTo(RawBuffer buffer) {
        validate();
        return copyToJNI(nativeObjectAddress.get(), buffer.getAddress(), buffer.getSize());
    }
    
    /**
     * Copy data from the RawImage into the ByteBuffer object
     * 
     * @param buffer
     * @return true on success
     */
    public boolean copyTo(ByteBuffer buffer) {
        validate();
        // Read-only is checked first, so a read-only direct buffer throws
        // ReadOnlyByteBufferException.
        if (buffer.isReadOnly()) {
            throw new ReadOnlyByteBufferException();
        }
        if (!buffer.isDirect()) {
            throw new NotDirectByteBufferException();
        }
        return copyToDirectByteBufferJNI(nativeObjectAddress.get(), buffer);
    }

    /**
     * Copy data from the RawImage into the Bitmap object
     * 
     * @param bitmap
     * @return true on success
     */
    public boolean copyToBitmap(Bitmap bitmap) {
        validate();
        return copyToBitmapJNI(nativeObjectAddress.get(), bitmap, getDataSize());
    }
    
    /**
     * Crops a piece of image, return a new instance of RawImage
     * @param originX
     * @param originY
     * @param width
     * @param height
     * @return cropped image or null
     */
    public RawImage crop(int originX, int originY, int width, int height) {
        validate();
        // The local shadows the field: this.nativeObjectAddress is the source image and the local
        // holds the cropped result. The same pattern repeats in every transform below.
        long nativeObjectAddress = cropJNI(this.nativeObjectAddress.get(), originX, originY, width, height);
        if (nativeObjectAddress == 0) {
            return null;
        }
        return new RawImage(nativeObjectAddress);
    }
    
    /**
     * Destroy the native object.
     * Note: Do not call this method directly.
     */
    @Override
    protected void destroyObject() {
        // Passes the address to destroyJNI; the inherited wrapper decides when this runs.
        destroyJNI(nativeObjectAddress.get());
    }

    /**
     * Encode image and store the data into the CompressedImage object.
     * It requires user to definie how to encode the image.
     * 
     * @param options definition, how to encode data
     * @return CompressedImage object or null on error
     */
    public CompressedImage encodeFile(EncodeOptions options) {
        validate();
        IntMap<EncodeOptionsKeys> nativeOptions = options.createIntMap();
        // The options map is released whether or not encoding succeeded. The returned
        // CompressedImage wraps the new native object.
        long nativeObjectAddress = encodeJNI(this.nativeObjectAddress.get(), nativeOptions.getAddress());
        nativeOptions.release();
        if (nativeObjectAddress == 0) {
            return null;
        }
        return new CompressedImage(nativeObjectAddress);
    }
    
    /**
     * Encode image to JPEG buffer
     * @param quality
     * @return CompressedImage class with JPEG data or null
     */
    public CompressedImage encodeJpeg(int quality) {
        // JPEG with the optimize and chroma-subsampling flags unset.
        return encodeFile(EncodeOptions.Jpeg(quality));
    }
    
    /**
     * Encode image buffer into PNG data.
     * @return CompressedImage with PNG data or null
     */
    public CompressedImage encodePNG() {
        // PNG with compression level 1.
        return encodeFile(EncodeOptions.PNG());
    }
    
    /**
     * Encode image buffer into PNG data.
     * @param compressionLevel PNG compression level
     * @return CompressedImage with PNG data or null
     */
    public CompressedImage encodePNG(int compressionLevel) {
        return encodeFile(EncodeOptions.PNG(compressionLevel));
    }
    
    /**
     * Resize image to fit width / height of newly created image, while keeping original aspect ratio.
     * @param fitWidth
     * @param fitHeight
     * @param interpolationMode
     * @return resized image or null
     */
    public RawImage fit(int fitWidth, int fitHeight, ResizeMode interpolationMode) {
        validate();
        // Target sizes are passed unchecked and the mode is sent by ordinal.
        long nativeObjectAddress = fitJNI(this.nativeObjectAddress.get(), fitWidth, fitHeight, interpolationMode.ordinal());
        if (nativeObjectAddress == 0) {
            return null;
        }
        return new RawImage(nativeObjectAddress);
    }
    
    /**
     * Resize image to fit height, while maintaining original aspect ratio.
     * @param fitHeight
     * @param interpolationMode
     * @return resized image to fit height or null
     */
    public RawImage fitToHeight(int fitHeight, ResizeMode interpolationMode) {
        validate();
        long nativeObjectAddress = fitToHeightJNI(this.nativeObjectAddress.get(), fitHeight, interpolationMode.ordinal());
        if (nativeObjectAddress == 0) {
            return null;
        }
        return new RawImage(nativeObjectAddress);
    }
    
    /**
     * Resize image to fit width, while maintaining original aspect ratio.
     * @param fitWidth
     * @param interpolationMode
     * @return resized image to fit width or null
     */
    public RawImage fitToWidth(int fitWidth, ResizeMode interpolationMode) {
        validate();
        long nativeObjectAddress = fitToWidthJNI(this.nativeObjectAddress.get(), fitWidth, interpolationMode.ordinal());
        if (nativeObjectAddress == 0) {
            return null;
        }
        return new RawImage(nativeObjectAddress);
    }
    
    /**
     * Returns a buffer with a copy of the current data.
     * @return an owning buffer containing a copy of current data or null
     */
    public RawBuffer getCopyBuffer() {
        validate();

        RawNonOwningNativeBuffer nativeBuffer = getNonOwningNativeBuffer();
        if (nativeBuffer == null) {
            return null;
        }
        
        // The data is cloned before the wrapper is released, so the returned buffer does not
        // depend on this image staying alive.
        RawBuffer copy = nativeBuffer.cloneToOwningRawBuffer();
        nativeBuffer.release();
        
        return copy;
    }
    
    /**
     * Returns the size of the data held in the RawImage object
     * @return size of data
     */
    public int getDataSize() {
        validate();
        return getDataSizeJNI(nativeObjectAddress.get());
    }
    
    /**
     * Request an information about image from image wrapper.
     * In returned object you can find image width, height, chanelLayout and stride.
     * @return an image info or default image info (0,0,unknown,0)
     */
    public ImageInfo getImageInfo() {
        validate();
        // Pre-filled with zeros. On failure a default ImageInfo with an unknown layout is returned
        // instead.
        long[] imageInfo = new long[] { 0, 0, 0, 0 };
        if(!getInfoJNI(nativeObjectAddress.get(), imageInfo)) {
            return new ImageInfo();
        }
        return new ImageInfo(imageInfo);
    }
    
    /**
     * Return NonOwningNativeBuffer which is wrapping data from image.
     * This method doesn't create copy of data, so the data is valid only while this RawImage is alive.
     * If you want to keep data, use getCopyBuffer() method.
     * @return nonowning buffer wrapping image data or null
     */
    public RawNonOwningNativeBuffer getNonOwningNativeBuffer() {
        validate();
        // An address of 0 or a size below 1 gives null, so an empty image never yields a
        // zero-length buffer.
        long address = getDataAddressJNI(nativeObjectAddress.get());
        if (address == 0) {
            return null;
        }

        int size = getDataSizeJNI(nativeObjectAddress.get());
        if (size < 1) {
            return null;
        }
        
        // Points into this image's own memory; no copy is made.
        return new RawNonOwningNativeBuffer(address, size);
    }
    
    /**
     * Resize image to new width / height. Aspect ratio may get distorted.
     * 
     * @param width to fit in
     * @param height to fit in
     * @param interpolationMode Nearest Neighbor, Linear, Cubic, Area, Lanczos
     * @return new resized image or null
     */
    public RawImage resize(int width, int height, ResizeMode interpolationMode) {
        validate();
        // Each side is set independently, so the aspect ratio is not kept. The mode is sent by
        // ordinal.
        long nativeObjectAddress = resizeJNI(this.nativeObjectAddress.get(), width, height,
                interpolationMode.ordinal());
        
        if (nativeObjectAddress == 0) {
            return null;
        }
        return new RawImage(nativeObjectAddress);
    }
    
    /**
     * Resize the image by setting the size of its longer side. The aspect ratio is preserved.
     * @param maxSize of one of the sides
     * @param interpolationMode Nearest Neighbor, Linear, Cubic, Area, Lanczos
     * @return new resized image or null
     */
    public RawImage resizeMaxSide(int maxSize, ResizeMode interpolationMode) {
        validate();
        long nativeObjectAddress = resizeMaxSideJNI(this.nativeObjectAddress.get(), maxSize, interpolationMode.ordinal());
        if (nativeObjectAddress == 0) {
            return null;
        }
        return new RawImage(nativeObjectAddress);
    }
    
    /**
     * Resize the image so that the small side fits. Bigger size can exceed the specified shorter size.
     * @param minSize size of shorter side length
     * @param interpolationMode Nearest Neighbor, Linear, Cubic, Area, Lanczos
     * @return new resized image or null
     */
    public RawImage resizeMinSide(int minSize, ResizeMode interpolationMode) {
        validate();
        long nativeObjectAddress = resizeMinSideJNI(this.nativeObjectAddress.get(), minSize, interpolationMode.ordinal());
        if (nativeObjectAddress == 0) {
            return null;
        }
        return new RawImage(nativeObjectAddress);
    }
    
    /**
     * Rotate image in supplied mode
     * @param rotateMode choosing mode of rotation: Rotate90CW, Rotate180, Rotate90CounterCW
     * @return new rotated image or null
     */
    public RawImage rotate(RotateMode rotateMode) {
        validate();
        // The rotation mode is sent by ordinal, so RotateMode's order decides the rotation
        // applied.
        long nativeObjectAddress = rotateJNI(this.nativeObjectAddress.get(), rotateMode.ordinal());
        if (nativeObjectAddress == 0) {
            return null;
        }
        return new RawImage(nativeObjectAddress);
    }
    
    /**
     * Save as JPEG
     * @param destinationPath
     * @param quality
     * @return true on success
     */
    public boolean saveJpeg(String destinationPath, int quality) {
        // Uses the EncodeOptions.Jpeg defaults, with the optimize and chroma flags unset.
        return saveToFile(destinationPath, EncodeOptions.Jpeg(quality));
    }
    
    /**
     * Save as PNG
     * @param destinationPath
     * @return true on success
     */
    public boolean savePNG(String destinationPath) {
        return saveToFile(destinationPath, EncodeOptions.PNG());
    }
    
    /**
     * Save as PNG
     * @param destinationPath
     * @param compressionLevel
     * @return true on success
     */
    public boolean savePNG(String destinationPath, int compressionLevel) {
        return saveToFile(destinationPath, EncodeOptions.PNG(compressionLevel));
    }

    /**
     * Save to file using the given encode options.
     * 
     * @param destinationPath
     * @param options for encoding
     * @return true on success
     */
    public boolean saveToFile(String destinationPath, EncodeOptions options) {
        validate();
        IntMap<EncodeOptionsKeys> nativeOptions = options.createIntMap();
        // The result is kept so the options map can be released before returning.
        boolean result = saveToFileJNI(nativeObjectAddress.get(), destinationPath, nativeOptions.getAddress());
        nativeOptions.release();
        
        return result;
    }
    
    /**
     * Scale image to newly created image
     * @param scaleFactorX to scale into
     * @param scaleFactorY to scale into
     * @param interpolationMode to use in scaling
     * @return scaled image or null
     */
    public RawImage scale(double scaleFactorX, double scaleFactorY, ResizeMode interpolationMode) {
        validate();
        // Scale factors are passed to native code unchecked.
        long nativeObjectAddress = scaleJNI(this.nativeObjectAddress.get(), scaleFactorX, scaleFactorY, interpolationMode.ordinal());
        if (nativeObjectAddress == 0) {
            return null;
        }
        return new RawImage(nativeObjectAddress);
    }

}
