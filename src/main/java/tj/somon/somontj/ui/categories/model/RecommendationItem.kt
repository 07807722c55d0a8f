/*
 * Wraps a Recommendation as a RECOMMENDATION row; data class equality and hashing follow the
 * wrapped recommendation.
 */
package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.model.Recommendation
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

data class RecommendationItem(val recommendation: Recommendation) : ScreenItem {
    override val viewType get() = ScreenItemType.RECOMMENDATION
}
