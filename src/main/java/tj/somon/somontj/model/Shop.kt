/*
 * Serializable shop reference made of a title and a URL.
 */
package tj.somon.somontj.model

import java.io.Serializable

data class Shop(
    val title: String,
    val url: String,
): Serializable
