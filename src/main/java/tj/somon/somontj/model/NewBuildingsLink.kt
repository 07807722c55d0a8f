/*
 * Mutable name with an optional count that defaults to null.
 */
package tj.somon.somontj.model

data class NewBuildingsLink(
    var name: String,
    var count: Int? = null
)
