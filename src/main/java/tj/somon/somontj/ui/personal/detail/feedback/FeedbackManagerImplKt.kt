package tj.somon.somontj.ui.personal.detail.feedback

// Minimum interval in milliseconds between two attempts to show the dialog
internal const val DELAY = 3000L
