/*
 * Maps an ad's top and premium flags to a promotion label, giving none when neither flag is set.
 */
package tj.somon.somontj.statistic

/**
 * Категория текущего продвижения для аналитики.
 */
internal object PromotionType {
    fun of(inTop: Boolean, inPremium: Boolean): String = when {
        inTop && inPremium -> "top_premium"
        inTop -> "top"
        inPremium -> "premium"
        else -> "none"
    }
}
