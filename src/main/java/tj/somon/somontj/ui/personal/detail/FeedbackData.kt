/*
 * Holds a feedback entry's star count and text as mutable strings.
 */
package tj.somon.somontj.ui.personal.detail

data class FeedbackData(var countOfStars: String, var feedbackText: String)
