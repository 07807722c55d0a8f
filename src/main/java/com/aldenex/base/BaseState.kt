/*
 * Base type for screen states, carrying only an isSingleAction flag.
 */
package com.aldenex.base

open class BaseState(
    val isSingleAction: Boolean
)
