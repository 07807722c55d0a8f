/*
 * Integer identifier for a single view ID resource, used to find that view.
 */
package com.mapbox.maps.extension.compose;

public final class R$id {

    public static final int composeView = 2131362243;
}
