/*
 * Base for choice results, holding single, multiple and range selections, each defaulting to null
 * so a subclass fills only what applies.
 */
package tj.somon.somontj.model.fastfilter.result

import tj.somon.somontj.model.fastfilter.data.FeatureChoiceData
import tj.somon.somontj.model.fastfilter.data.RangeChoiceData

abstract class BaseFeatureChoiceResult(
    @Deprecated(message = "Need remove")
    val singleChoiceData: FeatureChoiceData? = null,
    val multiChoiceData: List<FeatureChoiceData>? = null,
    val rangeChoiceData: RangeChoiceData? = null,
)
