/*
 * Adds lower-camel-case extension properties on Basic24, each reading straight through to the
 * matching upper-case icon. No state lives here. For the caching icons of this package, every
 * alias read returns the same shared vector as the original.
 */
package com.syverix.icons._24.basic

import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.icons._24.Basic24

/**
 * Callers import these icons with a lower-case first letter; each is the declared icon.
 */
public val Basic24.icBookmark: ImageVector get() = IcBookmark
/**
 * Each alias must name an existing upper-case property, or this file stops compiling.
 */
public val Basic24.icChat: ImageVector get() = IcChat
public val Basic24.icCheckCircle: ImageVector get() = IcCheckCircle
public val Basic24.icDeclined: ImageVector get() = IcDeclined
public val Basic24.icFileCv: ImageVector get() = IcFileCv
public val Basic24.icFilter: ImageVector get() = IcFilter
public val Basic24.icInfo: ImageVector get() = IcInfo
public val Basic24.icMyRoom: ImageVector get() = IcMyRoom
public val Basic24.icSound: ImageVector get() = IcSound
public val Basic24.icStar: ImageVector get() = IcStar
public val Basic24.icStarFill: ImageVector get() = IcStarFill
public val Basic24.icUser: ImageVector get() = IcUser
public val Basic24.icVolumeOffFill: ImageVector get() = IcVolumeOffFill
public val Basic24.icVolumeUpFill: ImageVector get() = IcVolumeUpFill
public val Basic24.icWarning: ImageVector get() = IcWarning
