/*
 * Empty object with no members, usable only as a receiver for extensions.
 */
package com.syverix.icons._16

public object Card16
