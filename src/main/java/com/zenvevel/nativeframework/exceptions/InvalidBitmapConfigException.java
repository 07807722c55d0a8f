/*
 * Thrown for a Bitmap whose config is neither ARGB_8888 nor ALPHA_8, as its message states.
 */
package com.zenvevel.nativeframework.exceptions;

@SuppressWarnings("WeakerAccess")
public class InvalidBitmapConfigException extends RuntimeException {
    public InvalidBitmapConfigException() {
        super("Invalid Bitmap configuration! Valid values: ARGB_8888, ALPHA_8");
    }
}
