package com.syverix.icons._32

/**
 * Has no members; icons attach to it as extension properties.
 */
public object ArrowsAndActions32
