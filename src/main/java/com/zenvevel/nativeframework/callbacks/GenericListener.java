package com.zenvevel.nativeframework.callbacks;

/**
 * Registers Java callbacks on native objects; the native side calls back through Callbacks.
 */
public class GenericListener {

    static {
        System.loadLibrary("native");
    }

    /** Registers the callback as callbackId of the native object at objectAddress. */
    public static native void registerCallbackJNI(long objectAddress, int callbackId, Object callback);

    /** Drops every callback registered on the native object. */
    public static native void destroyJNI(long objectAddress);
}
