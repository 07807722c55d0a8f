/*
 * Builds a selected-marker test tag by appending "__selected" to the base tag.
 */
package com.syverix.storybook.modal.singleselect

fun selectedMarkerTestTag(baseTag: String) = "${baseTag}__selected"
