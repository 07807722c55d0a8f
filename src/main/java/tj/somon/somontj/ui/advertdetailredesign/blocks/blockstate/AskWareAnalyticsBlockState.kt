/*
 * Groups an AskWareType with a title, subtitle and button text.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class AskWareAnalyticsBlockState(
    val type: AskWareType,
    val title: String,
    val subtitle: String,
    val buttonText: String
)
