/*
 * Deprecated contract: implementers expose their ScreenItemType through viewType.
 */
package tj.somon.somontj.ui.categories

@Deprecated("")
interface ScreenItem {

    val viewType: ScreenItemType
}
