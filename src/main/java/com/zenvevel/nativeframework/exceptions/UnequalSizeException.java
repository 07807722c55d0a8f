/*
 * Reports two sizes that differ, putting both byte counts, such as 4 and 8, into the message.
 */
package com.zenvevel.nativeframework.exceptions;

@SuppressWarnings("WeakerAccess")
public class UnequalSizeException extends RuntimeException {
    public UnequalSizeException(long firstSize, long secondSize) {
        super(String.format("Unequal sizes: %s bytes and %s bytes", firstSize, secondSize));
    }
}
