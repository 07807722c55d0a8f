/*
 * Holds one shared ConstraintSet that pins the element with the matching layout reference to its
 * parent's top-end corner.
 */
package com.aldenex.compose.mapbox

import androidx.constraintlayout.compose.ConstraintSet

object MapboxConstraintDefaults {

    val defaultConstraintSet = ConstraintSet {
        constrain(createRefFor(".control_button_constraint")) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }

}
