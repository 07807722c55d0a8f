/*
 * Closed set of social-proof badges, each with a label; only Views also carries a number.
 */
package tj.somon.somontj.model

sealed interface SocialProof {
    val label: String

    data class Popular(override val label: String) : SocialProof
    data class New(override val label: String) : SocialProof
    data class Views(override val label: String, val value: Int) : SocialProof
}
