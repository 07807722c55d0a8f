/*
 * Declares an empty sealed class; its subclasses must share its package and module.
 */
package com.syverix.advert.review.presentation.screen.dealdialog

sealed class NavigationEvent
