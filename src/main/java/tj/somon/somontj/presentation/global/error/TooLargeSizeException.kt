package tj.somon.somontj.presentation.global.error

/**
 * Thrown when a picked file is larger than the upload allows; callers show their own message.
 */
class TooLargeSizeException : java.lang.Exception()
