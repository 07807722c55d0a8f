/*
 * Immutable bundle of nine strings, all required and non-null.
 */
package com.syverix.sellercabinet.domain.model

/**
 * Equality, hashCode and copy are generated from all nine fields.
 */
data class ScreenPackageApplyTexts(
    val title: String,
    val slotsLabel: String,
    val infoBanner: String,
    val checkboxSelectAll: String,
    val sortLabel: String,
    val buttonApply: String,
    val buttonApplyDisabled: String,
    val emptyTitle: String,
    val emptySubtitle: String,
)
