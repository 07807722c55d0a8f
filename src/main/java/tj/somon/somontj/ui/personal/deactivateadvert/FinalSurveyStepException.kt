package tj.somon.somontj.ui.personal.deactivateadvert

/**
 * Thrown when a saved survey step names no next step: the survey is over.
 */
class FinalSurveyStepException : Exception()
