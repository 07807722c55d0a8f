/*
 * Holds the result key under which the single-choice sheet posts the chosen filter.
 */
@file:JvmName("SingleChoiceBottomSheetFragmentKt")

package tj.somon.somontj.ui.listing.modalviews

const val SINGLE_CHOICE_RESULT_KEY = ".single_choice_result_key"
