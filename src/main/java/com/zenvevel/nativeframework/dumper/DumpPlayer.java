/*
 * Drives a native dump player. The caller sets the dump and output paths, can register completion
 * and log callbacks, and then calls start(). Callbacks are stored through GenericListener under an
 * id taken from CallbackID. destroyObject also goes through GenericListener rather than a
 * class-specific destroy call.
 */
package com.zenvevel.nativeframework.dumper;

import androidx.annotation.NonNull;

import com.zenvevel.nativeframework.callbacks.CallbackID;
import com.zenvevel.nativeframework.callbacks.DumpPlayerCompleteCallback;
import com.zenvevel.nativeframework.callbacks.DumpPlayerLogCallback;
import com.zenvevel.nativeframework.callbacks.GenericListener;
import com.zenvevel.nativeframework.nativewrap.NativeAddressWrapper;

@SuppressWarnings("unused")
public class DumpPlayer extends NativeAddressWrapper {
    static {
        System.loadLibrary("native");
    }

    public DumpPlayer() {
        nativeObjectAddress.set(createJNI());
    }

    /**
     * Stores an existing native address directly instead of passing it to the superclass
     * constructor.
     */
    public DumpPlayer(long address) {
        nativeObjectAddress.set(address);
    }

    private native long createJNI();

    private native void setPathsJNI(long address, String dumpPath, String outputPath);
    private native void startJNI(long address);

    @Override
    protected void destroyObject() {
        GenericListener.destroyJNI(nativeObjectAddress.get());
    }

    public void setCompleteCallback(DumpPlayerCompleteCallback callback) {
        validate();
        // The callback kind is sent as the enum ordinal, so reordering the CallbackID constants
        // changes the number that native code receives.
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(),
                CallbackID.dumpPlayerComplete.ordinal(), callback);
    }

    public void setLogCallback(DumpPlayerLogCallback callback) {
        validate();
        GenericListener.registerCallbackJNI(nativeObjectAddress.get(),
                CallbackID.dumpPlayerLog.ordinal(), callback);
    }

    public void setPaths(@NonNull String dumpPath, @NonNull String outputPath) {
        validate();
        setPathsJNI(nativeObjectAddress.get(), dumpPath, outputPath);
    }

    /**
     * Runs with whatever paths and callbacks were set before this call.
     */
    public void start() {
        validate();
        startJNI(nativeObjectAddress.get());
    }
}
