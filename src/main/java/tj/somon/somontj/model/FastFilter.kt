/*
 * Holds one filter's metadata and selected values, and is Serializable so it can be passed whole.
 * Helpers read the first two entries of a value list as a range.
 */
package tj.somon.somontj.model

import java.io.Serializable
import tj.somon.somontj.model.system.FilterType

private const val PRICE_FILTER_NAME = "price"
private const val RANGE_INPUT_MAX_COUNT = 2

data class FastFilter(
        val name: String,
        val slug: String,
        val itemType: FilterType,
        val choices: Map<String, String>,
        val values: List<String?>,
        val verboseValues: List<String?>,
        val isDisplayNameForValue: Boolean,
        val measureUnit: String,
        val currencyFirst: Boolean
) : Serializable {

    /**
     * Range bound names are built from slug, so slug "floor" gives "floor_min" and "floor_max".
     */
    val minName: String = "${slug}_min"

    val maxName: String = "${slug}_max"

    fun isPriceFilterItem(): Boolean = slug.startsWith(PRICE_FILTER_NAME)

    fun getFirstValue(): String? = values.firstOrNull()

    /**
     * Returns null unless there are at least two entries, so a one-entry list yields a first value
     * but no second.
     */
    fun getSecondValue(): String? = values.takeIf { it.size >= RANGE_INPUT_MAX_COUNT }?.get(1)

    fun getFirstVerboseValue(): String? = verboseValues.firstOrNull()

    fun getSecondVerboseValue(): String? = verboseValues.takeIf { it.size >= RANGE_INPUT_MAX_COUNT }?.get(1)
}
