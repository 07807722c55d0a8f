package com.syverix.icons._24

/**
 * Has no members; icons attach to it as extension properties.
 */
public object NavigationActions24
