/*
 * Reports a wrapper that reached garbage collection without release() being called, naming the
 * given location string in the message.
 */
package com.zenvevel.nativeframework.exceptions;

import androidx.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
public class NotCallReleaseBeforeGCException extends RuntimeException {
    public NotCallReleaseBeforeGCException(@NonNull String location) {
        super(String.format("Exception at %s. One must call release() for freeing resources", location));
    }
}
