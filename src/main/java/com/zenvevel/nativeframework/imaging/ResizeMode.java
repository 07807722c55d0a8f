/*
 * Passed to native code by ordinal, so constant order matters.
 */
package com.zenvevel.nativeframework.imaging;

/**
 * Supported resize modes
 *
 */
public enum ResizeMode {
    nearest,
    linear,
    cubic,
    area,
    lanczos
}
