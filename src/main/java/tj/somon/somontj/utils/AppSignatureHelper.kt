/*
 * Declares an empty class whose only member is an empty companion object.
 */
package tj.somon.somontj.utils

class AppSignatureHelper {

    companion object
}
