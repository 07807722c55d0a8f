/*
 * Joins variant and type into a test tag, for example "a" and "b" into
 * "home_social_proof_badge_a_b".
 */
package tj.somon.somontj.ui.home.compose

object HomeTestTags {
    fun socialProofBadgeTag(variant: String, type: String): String = "home_social_proof_badge_${variant}_$type"
}
