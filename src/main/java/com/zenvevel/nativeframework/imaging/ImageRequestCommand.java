package com.zenvevel.nativeframework.imaging;

/**
 * Enumeration for image request commands, which can be used by the receiver to ask for callback in 
 * {@link ImageDataTransmitter} implementation, which define how to manipulate images (info request, acquire or release).
 * It is understanded together with {@link ImageDataTransmitter#onReceive()} callback.
 */
public enum ImageRequestCommand {
    /**
     * The receiver sends the ordinal and onReceive maps it back with values(), so this order is
     * the request protocol.
     */
    info,
    acquireData,
    releaseData
}
