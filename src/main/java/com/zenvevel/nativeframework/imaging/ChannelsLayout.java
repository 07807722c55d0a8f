/*
 * Lists pixel channel orders, from one gray byte up to four-channel 32-bit layouts.
 */
package com.zenvevel.nativeframework.imaging;

public enum ChannelsLayout {
    unknown,
    gray8,
    rgb24,
    bgr24,
    rgba32,
    bgra32,
    argb32,
    abgr32
}
