/*
 * Two bare constants, with no value or lookup of their own.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

enum class AskWareType {
    ASK_WARE_ANALYTICS,
    ASK_WIRE_TOP
}
