// Stand-in for the Mapbox Maps SDK v11 style extension (not served here): a style expression, kept as its operator
// and arguments.
package com.mapbox.maps.extension.style.expressions.generated

class Expression private constructor(val operator: String, val arguments: List<Any>) {
    override fun toString(): String = "[\"$operator\"" + arguments.joinToString("") { ", $it" } + "]"

    companion object {
        fun get(key: String): Expression = Expression("get", listOf("\"$key\""))

        fun coalesce(vararg expressions: Expression): Expression = Expression("coalesce", expressions.toList())
    }
}
