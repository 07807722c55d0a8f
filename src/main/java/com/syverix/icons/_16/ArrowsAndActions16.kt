/*
 * Empty object that the icon properties in the arrowsandactions package extend.
 */
package com.syverix.icons._16

public object ArrowsAndActions16
