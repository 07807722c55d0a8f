/*
 * Lists color modes: grayscale, color, color with alpha, or unknown.
 */
package com.zenvevel.nativeframework.imaging;

public enum ColorMode {
    unknown,
    grayscale,
    color,
    colorWithAlpha
}
