/*
 * Pairs an optional lower and upper choice bounding a range filter.
 */
package tj.somon.somontj.model.fastfilter.data

data class RangeChoiceData (
    val from: FeatureChoiceData? = null,
    val to: FeatureChoiceData? = null,
)
