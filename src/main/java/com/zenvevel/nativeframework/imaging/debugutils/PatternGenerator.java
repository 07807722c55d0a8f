package com.zenvevel.nativeframework.imaging.debugutils;

import com.zenvevel.nativeframework.callbacks.CallbackID;
import com.zenvevel.nativeframework.callbacks.GenericListener;
import com.zenvevel.nativeframework.callbacks.ProgressCallback;
import com.zenvevel.nativeframework.callbacks.StatusCallback;
import com.zenvevel.nativeframework.imaging.EncodeOptions;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;
import com.zenvevel.nativeframework.utils.Status;
import com.zenvevel.nativeframework.utils.StringVector;

/**
 * PatternGenerator is class that generates calibration pattern images.
 * Pattern generator also decodes (or tries to decode) images and thus it can
 * detect if pattern matches certain image
 */
public class PatternGenerator extends NativeAddressWrapper implements StatusCallback {
    static {
        // The native library must be loaded before any native method of this class can be bound.
        System.loadLibrary("native");
    }

    /**
     * This is set only by setCompleteCallback. While it is null, onReceive drops every status
     * without calling getResult.
     */
    private PatternGeneratorCallback resultCallback = null;

    public PatternGenerator() {
        nativeObjectAddress.set(createJNI());
    }

    /**
     * This wraps an existing native object address and creates nothing, so the caller decides who
     * later calls release.
     */
    public PatternGenerator(long address) {
        nativeObjectAddress.set(address);
    }

    private native long createJNI();
    private native void cancelJNI(long instance);
    private native void getResultJNI(long instance, long output);
    private native void generateJNI(long instance, int width, int height,
                                    int blocksInRow, int blocksInColumn, int saturation,
                                    boolean hole, String drawinfoIdentifier,
                                    String outputPath, long options);
    private native boolean loadJNI(long instance, String filename, String targetFolder);
    private native boolean isMatchesJNI(long instance, int order, String filename, int samplingDensity);

    /**
     * Cancels decoding process, if currently running
     */
    public void cancel() {
        validate();
        cancelJNI(nativeObjectAddress.get());
    }

    @Override
    protected void destroyObject() {
        GenericListener.destroyJNI(nativeObjectAddress.get());
    }

    /**
     * Generates calibration pattern image
     *
     * @param width width at which pattern should be generated
     * @param height height at which pattern should be generated
     * @param blocksInRow number of blocks in row at generated pattern
     * @param blocksInColumn number of blocks in column at generated pattern
     * @param saturation number of gray levels for value
     * @param hole if true generated pattern will have central block without pattern
     * @param drawinfoIdentifier identifier (name) of draw info file
     * @param outputPath output pattern image filename
     * @param options metadata description for generated image (description, name, location, etc)
     */
    public void generate(int width, int height, int blocksInRow, int blocksInColumn, int saturation,
                         boolean hole, String drawinfoIdentifier, String outputPath,
                         EncodeOptions options) {
        validate();
        // Any decode already running on the same native object is cancelled before generation
        // starts.
        cancel();
        // options must not be null. The int map is a separate native object that is released as
        // soon as generateJNI returns, so it lives only for this call.
        NativeAddressWrapper opts = options.createIntMap();
        generateJNI(nativeObjectAddress.get(), width, height, blocksInRow, blocksInColumn,
                saturation, hole, drawinfoIdentifier, outputPath, opts.getAddress());
        opts.release();
    }

    /**
     * Gets list of blocks ranking of last opened (load function)
     *
     * @return array of blocks rating index. Rating index is a weakness (low rating, when low light condition)
     *      or bluriness (low rating, when image is blurry)
     */
    public String[] getResult() {
        validate();
        // The vector is filled natively and read into an array, then the native vector is
        // released; only the array is returned.
        StringVector result = new StringVector();
        getResultJNI(nativeObjectAddress.get(), result.getAddress());
        String[] out = result.getValues();
        result.release();
        return out;
    }

    /**
     * Checks if certain photo matches pattern
     *
     * @param order image channel that should be used for pattern match
     * @param filename filename to check
     * @param samplingDensity sampling density of photo to check
     * @return true if photo matches, othwerwise false
     */
    public boolean isMatches(int order, String filename, int samplingDensity) {
        validate();
        return isMatchesJNI(nativeObjectAddress.get(), order, filename, samplingDensity);
    }

    /**
     * Loads photo and checks blocks of a photo
     *
     * @param filename photo filename
     * @param targetFolder folder (or directory) of drawinfo.
     *                     If provided value is empty, photo is own its own
     * @return true if file have been loaded successfully (blocks check finished without any issue)
     *         anyway there is additional results
     */
    public boolean load(String filename, String targetFolder) {
        validate();
        return loadJNI(nativeObjectAddress.get(), filename, targetFolder);
    }

    @Override
    public void onReceive(int status) {
        // The native side sends Status ordinals. Any value outside the enum range, such as -1 or
        // statuses.length, is reported as failed with a null result.
        if (resultCallback == null) return;
        Status[] statuses = Status.values();
        if (status < 0 || status >= statuses.length) {
            resultCallback.onReceive(Status.failed, null);
        } else {
            Status currentStatus = statuses[status];
            // Block ratings are fetched only on success. Every other status passes a null result.
            if (currentStatus != Status.success)
                resultCallback.onReceive(currentStatus, null);
            else {
                String[] result = getResult();
                resultCallback.onReceive(currentStatus, result);
            }
        }
    }

    /**
     * Registers calibration callback
     *
     * @param cb callback reference
     */
    public void setCompleteCallback(PatternGeneratorCallback cb) {
        validate();
        // This object is registered, not cb, so raw status ints pass through onReceive and are
        // translated before reaching cb.
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.patternComplete.ordinal(), this);
        resultCallback = cb;
    }

    /**
     * Registers progress callback
     *
     * @param cb callback reference
     */
    public void setProgressCallback(ProgressCallback cb) {
        validate();
        // The progress callback is registered directly and gets no translation.
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(), CallbackID.patternProgress.ordinal(), cb);
    }
}
