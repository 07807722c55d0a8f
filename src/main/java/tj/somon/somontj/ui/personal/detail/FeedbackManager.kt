package tj.somon.somontj.ui.personal.detail

/**
 * Preference file name and the single key used within it.
 */
private const val FEEDBACK_PREF = "feedback_pref"
private const val FEEDBACK_PREF_KEY = "feedback_pref_key"
