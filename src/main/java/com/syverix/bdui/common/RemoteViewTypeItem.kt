/*
 * Remote items give their view type as a raw string, which the mapper resolves to a ViewType.
 */
package com.syverix.bdui.common

interface RemoteViewTypeItem {

    val viewType: String
}
