package com.syverix.bdui.common

/**
 * Domain-side result that ViewItemMapper.map builds from a RemoteViewTypeItem.
 */
interface ViewTypeItem {

    fun getKey(): String

    fun getValueKey(): String

    fun getViewType(): ViewType
}
