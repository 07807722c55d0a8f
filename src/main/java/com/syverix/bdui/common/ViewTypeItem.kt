/*
 * Mapped domain items give a key, a value key and an already resolved ViewType.
 */
package com.syverix.bdui.common

interface ViewTypeItem {

    val key: String

    val valueKey: String

    val viewType: ViewType
}
