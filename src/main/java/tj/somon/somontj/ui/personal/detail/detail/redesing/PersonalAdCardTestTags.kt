/*
 * Declares an object with no members, so it defines no test tags.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

object PersonalAdCardTestTags
