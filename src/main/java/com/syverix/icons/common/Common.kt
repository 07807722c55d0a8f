package com.syverix.icons.common

/**
 * Has no members; icons attach to it as extension properties.
 */
public object Common
