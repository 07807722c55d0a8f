/*
 * Signals a call made on an object after its native resources were released.
 */
package com.zenvevel.nativeframework.exceptions;

@SuppressWarnings("WeakerAccess")
public class UseAfterReleaseException extends RuntimeException {
    public UseAfterReleaseException() {
        super("Can't use object after release");
    }
}
