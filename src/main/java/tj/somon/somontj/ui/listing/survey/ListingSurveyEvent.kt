/*
 * Holds the events the survey sheet sends to its view model.
 */
package tj.somon.somontj.ui.listing.survey

sealed class ListingSurveyEvent {
    data object Skip: ListingSurveyEvent()
}
