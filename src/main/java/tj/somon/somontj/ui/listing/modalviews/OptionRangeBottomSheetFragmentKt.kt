/*
 * Result key the option range sheet uses to publish its chosen bounds.
 */
package tj.somon.somontj.ui.listing.modalviews

const val OPTION_RANGE_CHOICE_RESULT_KEY = ".option_range_choice_result_key"
