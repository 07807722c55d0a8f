/*
 * Integer resource identifiers for the attribution, compass and logo drawables, used as
 * compile-time constants.
 */
package com.mapbox.maps.extension.compose;

public final class R$drawable {

    public static final int mapbox_attribution_default = 2131231644;

    public static final int mapbox_compass_icon = 2131231654;

    public static final int mapbox_logo_icon = 2131231665;
}
