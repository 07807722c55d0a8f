package com.zenvevel.nativeframework.nativewrap;

/**
 * Interface that receives error which happens with a native object wrapper
 */
public interface NativeErrorListener {
    /**
     * Listener that is called as callback
     *
     * @param classRetriever class provider
     * @param ex reported exception
     * @param objectAddress address of object that caused error
     */
    void onReceive(NativeClassRetriever classRetriever, Throwable ex, long objectAddress);
}
