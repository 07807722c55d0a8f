/*
 * Picks a custom style URI: the standard satellite style maps to its own style, and any other
 * style maps to a light or dark variant chosen by isLight().
 */
package com.aldenex.compose.mapbox

import androidx.compose.material3.ColorScheme
import com.syverix.palette.isLight

fun ColorScheme.mapBoxStyle(
    style: String
) = if (style != "mapbox://styles/mapbox/standard-satellite") {
    if (isLight()) {
        "mapbox://styles/example-user/cm9la8wa9004a01qshquka0mn"
    } else {
        "mapbox://styles/example-user/cm9la83qw00xx01qugh7t622d"
    }
} else {
    "mapbox://styles/example-user/cm79t544l001k01sdg3t068d2"
}
