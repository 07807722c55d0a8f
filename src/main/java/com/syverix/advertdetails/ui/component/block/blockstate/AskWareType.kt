/*
 * Askware block variants; the mapper turns every domain type except ASK_WIRE_TOP into
 * ASK_WARE_ANALYTICS.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

enum class AskWareType {
    ASK_WARE_ANALYTICS,
    ASK_WIRE_TOP,
}
