package tj.somon.somontj.model.fastfilter.data

import java.io.Serializable

/**
 * One choice of a filter: the key sent to the server and the text shown for it.
 */
data class FeatureChoiceData(
    val key: String,
    val value: String,
) : Serializable
