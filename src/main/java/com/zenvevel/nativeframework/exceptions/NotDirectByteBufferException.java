/*
 * Signals a ByteBuffer that was not created with allocateDirect.
 */
package com.zenvevel.nativeframework.exceptions;

@SuppressWarnings("WeakerAccess")
public class NotDirectByteBufferException extends RuntimeException {
    public NotDirectByteBufferException() {
        super("ByteBuffer must be created via allocateDirect(...)");
    }
}
