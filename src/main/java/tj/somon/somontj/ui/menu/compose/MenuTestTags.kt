/*
 * Declares a singleton object with no members, so it holds no tags.
 */
package tj.somon.somontj.ui.menu.compose

object MenuTestTags
