/*
 * An empty object with no state, used as the receiver for extension icons.
 */
package com.syverix.icons._24

public object ArrowsAndActions24
