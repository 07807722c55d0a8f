/*
 * Signals a read-only ByteBuffer where writing is needed; the directDecode methods throw it.
 */
package com.zenvevel.nativeframework.exceptions;

@SuppressWarnings("WeakerAccess")
public class ReadOnlyByteBufferException extends RuntimeException {
    public ReadOnlyByteBufferException() {
        super("ByteBuffer must be writable");
    }
}
