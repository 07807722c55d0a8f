/*
 * Exception whose non-null message is passed straight to Exception.
 */
package tj.somon.somontj.domain.translate

class TranslationException(override val message: String) : Exception(message)
