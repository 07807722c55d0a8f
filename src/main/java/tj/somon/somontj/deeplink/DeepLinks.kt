/*
 * Declares DeepLinks as an empty singleton object with no members.
 */
package tj.somon.somontj.deeplink

object DeepLinks
