/*
 * Builds a 24 by 24 dp wand-with-stars icon on the first read of this Basic24 extension property,
 * then keeps it in a private top-level variable so every later read returns the same ImageVector.
 * All shapes sit in one opaque black filled path made of four closed subpaths: the wand handle
 * joined to a large star, an inner star that cuts a hole in it, and two small rounded diamonds in
 * the upper-left and lower-right corners.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.syverix.icons._24.Basic24

/**
 * Stays null until the getter first runs, then holds the built vector for every later read.
 */
private var _icWandStars: ImageVector? = null

val Basic24.IcWandStars: ImageVector
    get() {
        // Kotlin cannot smart-cast a mutable top-level var, so the non-null check is followed by
        // !!.
        if (_icWandStars != null) {
            return _icWandStars!!
        }

        // The viewport is 24 by 24 units drawn at 24 dp, so one path unit is one dp at the default
        // size.
        _icWandStars = ImageVector.Builder(
            name = "IcWandStars",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Black is ARGB 0xFF000000. Because all four subpaths share this one path, overlaps
            // are resolved by the default non-zero fill rule rather than painted separately.
            path(fill = SolidColor(Color(0xFF000000))) {
                // The outer outline runs clockwise on screen, from the star's lower tip, out along
                // the handle to its rounded end near (3.7, 19.6), then around the star's top and
                // right points and back to the start.
                moveTo(16.15f, 13.05f)
                lineTo(14f, 16.5f)
                curveTo(13.817f, 16.783f, 13.563f, 16.9f, 13.238f, 16.85f)
                curveTo(12.913f, 16.8f, 12.708f, 16.608f, 12.625f, 16.275f)
                lineTo(11.925f, 13.475f)
                lineTo(5.1f, 20.3f)
                curveTo(4.917f, 20.483f, 4.687f, 20.579f, 4.412f, 20.588f)
                curveTo(4.137f, 20.596f, 3.9f, 20.5f, 3.7f, 20.3f)
                curveTo(3.517f, 20.117f, 3.425f, 19.883f, 3.425f, 19.6f)
                curveTo(3.425f, 19.317f, 3.517f, 19.083f, 3.7f, 18.9f)
                lineTo(10.525f, 12.05f)
                lineTo(7.725f, 11.35f)
                curveTo(7.392f, 11.267f, 7.2f, 11.063f, 7.15f, 10.738f)
                curveTo(7.1f, 10.413f, 7.217f, 10.158f, 7.5f, 9.975f)
                lineTo(10.95f, 7.85f)
                lineTo(10.65f, 3.775f)
                curveTo(10.617f, 3.442f, 10.75f, 3.2f, 11.05f, 3.05f)
                curveTo(11.35f, 2.9f, 11.625f, 2.933f, 11.875f, 3.15f)
                lineTo(15f, 5.775f)
                lineTo(18.775f, 4.25f)
                curveTo(19.092f, 4.117f, 19.367f, 4.167f, 19.6f, 4.4f)
                curveTo(19.833f, 4.633f, 19.883f, 4.908f, 19.75f, 5.225f)
                lineTo(18.225f, 9f)
                lineTo(20.85f, 12.1f)
                curveTo(21.067f, 12.35f, 21.1f, 12.625f, 20.95f, 12.925f)
                curveTo(20.8f, 13.225f, 20.558f, 13.358f, 20.225f, 13.325f)
                lineTo(16.15f, 13.05f)
                close()
                // Diamond centred on (5, 6), 3.6 units across from x 3.2 to 6.8, with its four
                // corners rounded by short curves.
                moveTo(3.35f, 6.35f)
                curveTo(3.25f, 6.25f, 3.2f, 6.133f, 3.2f, 6f)
                curveTo(3.2f, 5.867f, 3.25f, 5.75f, 3.35f, 5.65f)
                lineTo(4.65f, 4.35f)
                curveTo(4.75f, 4.25f, 4.867f, 4.2f, 5f, 4.2f)
                curveTo(5.133f, 4.2f, 5.25f, 4.25f, 5.35f, 4.35f)
                lineTo(6.65f, 5.65f)
                curveTo(6.75f, 5.75f, 6.8f, 5.867f, 6.8f, 6f)
                curveTo(6.8f, 6.133f, 6.75f, 6.25f, 6.65f, 6.35f)
                lineTo(5.35f, 7.65f)
                curveTo(5.25f, 7.75f, 5.133f, 7.8f, 5f, 7.8f)
                curveTo(4.867f, 7.8f, 4.75f, 7.75f, 4.65f, 7.65f)
                lineTo(3.35f, 6.35f)
                close()
                // This ten-point star runs counter-clockwise on screen, opposite to the outer
                // outline. Under the non-zero rule that cancels the fill inside it, so the big
                // star shows as a band and not as a solid shape.
                moveTo(13.875f, 12.925f)
                lineTo(15.075f, 10.95f)
                lineTo(17.4f, 11.125f)
                lineTo(15.9f, 9.35f)
                lineTo(16.775f, 7.2f)
                lineTo(14.625f, 8.075f)
                lineTo(12.85f, 6.6f)
                lineTo(13.025f, 8.9f)
                lineTo(11.05f, 10.125f)
                lineTo(13.3f, 10.675f)
                lineTo(13.875f, 12.925f)
                close()
                // Same rounded diamond as the one at (5, 6), moved to centre on (18, 19).
                moveTo(17.65f, 20.65f)
                lineTo(16.35f, 19.35f)
                curveTo(16.25f, 19.25f, 16.2f, 19.133f, 16.2f, 19f)
                curveTo(16.2f, 18.867f, 16.25f, 18.75f, 16.35f, 18.65f)
                lineTo(17.65f, 17.35f)
                curveTo(17.75f, 17.25f, 17.867f, 17.2f, 18f, 17.2f)
                curveTo(18.133f, 17.2f, 18.25f, 17.25f, 18.35f, 17.35f)
                lineTo(19.65f, 18.65f)
                curveTo(19.75f, 18.75f, 19.8f, 18.867f, 19.8f, 19f)
                curveTo(19.8f, 19.133f, 19.75f, 19.25f, 19.65f, 19.35f)
                lineTo(18.35f, 20.65f)
                curveTo(18.25f, 20.75f, 18.133f, 20.8f, 18f, 20.8f)
                curveTo(17.867f, 20.8f, 17.75f, 20.75f, 17.65f, 20.65f)
                close()
            }
        }.build()

        // The field was assigned just above, so it is non-null here.
        return _icWandStars!!
    }
