/*
 * Raw social-proof fields, all nullable, turned into a SocialProof only when they form a valid
 * badge.
 */
package tj.somon.somontj.model

import com.google.gson.annotations.SerializedName

data class SocialProofDto(
    @SerializedName("type")
    val type: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("value")
    val value: Int?
)

fun SocialProofDto?.toDomainOrNull(): SocialProof? {
    if (this == null) return null
    /**
     * An empty or missing label rejects every type.
     */
    val label = this.label?.takeIf { it.isNotEmpty() } ?: return null
    val type = this.type ?: return null

    return when (type) {
        "popular" -> SocialProof.Popular(label)
        "new" -> SocialProof.New(label)
        "views" -> {
            // Views needs a non-negative count; for example, -1 or a missing value returns null.
            val value = this.value?.takeIf { it >= 0 } ?: return null
            SocialProof.Views(label, value)
        }
        else -> null
    }
}
