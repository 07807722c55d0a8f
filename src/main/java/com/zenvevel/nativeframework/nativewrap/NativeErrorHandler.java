package com.zenvevel.nativeframework.nativewrap;

/**
 * Class that handles erros that happens at NativeAddressWrapper.
 */
public class NativeErrorHandler {
    /**
     * There is one global listener for all wrappers. While it is null, errors are dropped.
     */
    private static NativeErrorListener listener = null;

    /**
     * Notifies receiver about error happened with a native object wrapper
     *
     * @param classRetriever object class provider
     * @param exception exception describing the error
     * @param objectAddress address of target object
     */
    static void notify(NativeClassRetriever classRetriever, Throwable exception, long objectAddress) {
        // The listener is read once into a local, so a concurrent setErrorListener(null) cannot
        // clear it between the check and the call.
        NativeErrorListener listener = NativeErrorHandler.listener;
        if (listener != null)
            listener.onReceive(classRetriever, exception, objectAddress);
    }

    /**
     * Registers callback for native error
     *
     * @param cb object that implements interface <code>NativeErrorListener</code>
     */
    public static void setErrorListener(NativeErrorListener cb) {
        // This replaces any previous listener; passing null stops notifications.
        listener = cb;
    }
}
