/*
 * Constant integer identifiers for two color resources of the map compose extension.
 */
package com.mapbox.maps.extension.compose;

public final class R$color {

    public static final int mapbox_blue = 2131100537;

    public static final int mapbox_gray = 2131100538;
}
