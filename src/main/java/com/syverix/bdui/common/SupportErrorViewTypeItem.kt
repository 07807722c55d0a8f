package com.syverix.bdui.common

/**
 * Marker interface with no members; it only tags implementing types.
 */
interface SupportErrorViewTypeItem
