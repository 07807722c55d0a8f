/*
 * An exception type that carries only a message, with no cause.
 */
package tj.somon.somontj.presentation.global.error

class CloudinaryErrorException(message: String) : java.lang.Exception(message) {
}
