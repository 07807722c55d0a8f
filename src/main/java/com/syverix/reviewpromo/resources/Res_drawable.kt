/*
 * Empty objects that serve as receivers for the drawable accessor extensions.
 */
package com.syverix.reviewpromo.resources

public object Res {
    public object drawable
}
