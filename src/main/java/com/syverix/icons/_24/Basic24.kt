/*
 * An empty object with no members or state, usable only as a namespace.
 */
package com.syverix.icons._24

public object Basic24
