/*
 * Data class carrying one mutable signature string, compared by value.
 */
package tj.somon.somontj.model.advert

data class CloudinarySignature(
    var signature: String
)
