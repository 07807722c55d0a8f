package com.zenvevel.nativeframework.packing;

import com.zenvevel.nativeframework.callbacks.CallbackID;
import com.zenvevel.nativeframework.callbacks.GenericListener;
import com.zenvevel.nativeframework.callbacks.ProgressCallback;
import com.zenvevel.nativeframework.callbacks.StatusCallback;
import com.zenvevel.nativeframework.imaging.ImageDataTransmitter;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;
import com.zenvevel.nativeframework.utils.Status;
import com.zenvevel.nativeframework.utils.StringVector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper for Packer C++ class.
 */
@SuppressWarnings("WeakerAccess")
public class Packer extends NativeAddressWrapper implements StatusCallback {

    static {
        // Every native method below resolves against this library, so it must load before the
        // first JNI call.
        System.loadLibrary("native");
    }

    private PackerResultCallback resultCallback = null;
    /**
     * Replaced on every run. destroyObject releases only the receivers from the list set by the
     * latest run.
     */
    private List<ImageDataTransmitter> transmitters = new ArrayList<>();

    /**
     * Creates a new instance of this class.
     */
    public Packer() {
        nativeObjectAddress.set(createJNI());
    }

    /**
     * Creates a new instance of this class.
     *
     * @param address An address of Packer C++ class instance.
     */
    public Packer(long address) {
        super();
        // Adopts an existing native address instead of calling createJNI.
        nativeObjectAddress.set(address);
    }

    private native void cancelJNI(long objectAddress);

    private native long createJNI();

    private native void getResultJNI(long objectAddress, int index, long vectorAddress);

    private native int getResultsCountJNI(long objectAddress);

    private void releaseDataReceivers() {
        for (ImageDataTransmitter transmitter : transmitters) {
            transmitter.releaseReceiver();
        }
    }

    private native void runJNI(long objectAddress, long queueAddress);

    /**
     * Cancels the running task.
     */
    public void cancel() {
        validate();
        cancelJNI(nativeObjectAddress.get());
    }

    @Override
    protected void destroyObject() {
        GenericListener.destroyJNI(nativeObjectAddress.get());
        releaseDataReceivers();
    }

    /**
     * Returns list of generated files for passed level of Zenvevel Pack.
     *
     * @param index Index of level.
     * @return List of generated files for passed level of Zenvevel Pack.
     */
    public String[] getResult(int index) {
        validate();
        StringVector strings = new StringVector();
        // The native side fills the vector. Its values are read into a Java array before the
        // vector is released.
        getResultJNI(nativeObjectAddress.get(), index, strings.getAddress());
        String[] res = strings.getValues();
        strings.release();
        return res;
    }

    /**
     * Returns count of generated levels of Zenvevel Pack.
     *
     * @return Count of generated levels of Zenvevel Pack.
     */
    public int getResultsCount() {
        validate();
        return getResultsCountJNI(nativeObjectAddress.get());
    }

    @Override
    public void onReceive(int id) throws IOException {
        // With no complete callback set, the notification is dropped.
        if (resultCallback == null) {
            return;
        }
        // The id is a Status ordinal. Any value outside the enum range is reported as failed with
        // a null result.
        if (id < 0 || id >= Status.values().length) {
            resultCallback.onReceive(Status.failed, null);
            return;
        }
        Status status = Status.values()[id];
        // Statuses other than success are forwarded without querying results.
        if (status != Status.success) {
            resultCallback.onReceive(status, null);
            return;
        }
        int size = getResultsCount();
        // A success that produced no levels is reported as failed.
        if (size < 1) {
            resultCallback.onReceive(Status.failed, null);
            return;
        }
        // result[i] holds the file list for level i.
        String[][] result = new String[size][];
        for (int i = 0; i < size; i++) {
            result[i] = getResult(i);
        }
        resultCallback.onReceive(status, result);
    }

    /**
     * Runs task to pack passed rules.
     *
     * @param rulesList List of rules to generate a pack.
     */
    public void run(List<PackingRules> rulesList) {
        validate();
        // Any running task is cancelled before the new queue starts.
        cancel();
        PackingQueue queue = new PackingQueue(rulesList);
        // Kept so their receivers can be released when this Packer is destroyed.
        transmitters = queue.transmitters;
        runJNI(nativeObjectAddress.get(), queue.getAddress());
        // The queue is released as soon as runJNI returns.
        queue.release();
    }

    /**
     * Sets a callback to receive a result of packing task.
     *
     * @param callback A callback to receive a result of packing task.
     */
    public void setCompleteCallback(PackerResultCallback callback) {
        validate();
        // Registers this object rather than the given callback. onReceive decodes the status,
        // collects the results and then calls resultCallback. The progress callback, by contrast,
        // is registered directly.
        GenericListener.registerCallbackJNI(
                nativeObjectAddress.get(),
                CallbackID.packerComplete.ordinal(),
                this
        );
        resultCallback = callback;
    }

    /**
     * Sets a callback to receive progress of packing task.
     *
     * @param callback A callback to receive progress of packing task.
     */
    public void setProgressCallback(ProgressCallback callback) {
        validate();
        GenericListener.registerCallbackJNI(
                nativeObjectAddress.get(),
                CallbackID.packerProgress.ordinal(),
                callback
        );
    }
}
