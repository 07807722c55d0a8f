/*
 * Gives each ArrowsAndActions24 icon a second, lower-camel-case extension property whose getter
 * only reads the matching upper-case property. Nothing is stored here, so every read goes through
 * the target getter and returns whatever that getter returns.
 */
package com.syverix.icons._24.arrowsandactions

import androidx.compose.ui.graphics.vector.ImageVector
import com.syverix.icons._24.ArrowsAndActions24

/**
 * Callers import these icons with a lower-case first letter; each is the declared icon.
 */
public val ArrowsAndActions24.icAdd: ImageVector get() = IcAdd
/**
 * Each alias names its upper-case property directly, so renaming or removing that property breaks
 * the alias at compile time and the two names must change together.
 */
public val ArrowsAndActions24.icArrowBackShort: ImageVector get() = IcArrowBackShort
public val ArrowsAndActions24.icArrowForwardIos: ImageVector get() = IcArrowForwardIos
public val ArrowsAndActions24.icCall: ImageVector get() = IcCall
public val ArrowsAndActions24.icChevronRight: ImageVector get() = IcChevronRight
public val ArrowsAndActions24.icClose: ImageVector get() = IcClose
public val ArrowsAndActions24.icExpandMore: ImageVector get() = IcExpandMore
public val ArrowsAndActions24.icKebab: ImageVector get() = IcKebab
public val ArrowsAndActions24.icList: ImageVector get() = IcList
public val ArrowsAndActions24.icMenu: ImageVector get() = IcMenu
public val ArrowsAndActions24.icRefresh1: ImageVector get() = IcRefresh1
public val ArrowsAndActions24.icSearch: ImageVector get() = IcSearch
public val ArrowsAndActions24.icSetting: ImageVector get() = IcSetting
public val ArrowsAndActions24.icShare: ImageVector get() = IcShare
public val ArrowsAndActions24.icSortAscending: ImageVector get() = IcSortAscending
