/*
 * Result key the numeric range sheet uses to publish its typed bounds.
 */
package tj.somon.somontj.ui.listing.modalviews

const val RANGE_CHOICE_RESULT_KEY = ".range_choice_result_key"
