/*
 * Declares an internal singleton object with no members.
 */
package tj.somon.somontj.deeplink.registry

internal object DeepLinkHosts
