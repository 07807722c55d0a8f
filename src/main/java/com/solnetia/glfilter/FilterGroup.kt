package com.solnetia.glfilter

import com.solnetia.glshader.FilterShader

/** Passes applied one after another; pages holds them in order. */
open class FilterGroup(filters: List<FilterShader>) {
    val pages: List<FilterShader>? = filters

    open fun release() {
        pages?.forEach { it.release() }
    }
}
