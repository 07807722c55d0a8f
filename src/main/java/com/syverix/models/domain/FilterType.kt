/*
 * Maps a filter's server type, given as a numeric id with a value type or as a key string, to a
 * filter kind; anything unmatched becomes INPUT.
 */
package com.syverix.models.domain

enum class FilterType(val typeId: Int, val typeKey: String) {
    INPUT(0, ""),
    SINGLE_CHOICE(1, "select"),
    MULTIPLE_CHOICE(2, "multiselect"),
    RANGE(3, "text_range"),
    /**
     * Shares id 3 with RANGE, so the id lookup always finds RANGE first, and getType then chooses
     * between the two.
     */
    OPTIONS_RANGE(3, "choice_range"),
    FILTER(10, "filter"),
    SORTING(11, "sorting"),
    LOCATION(12, "location"),
    CARS_MULTISELECT(13, "cars_multiselect");

    companion object {

        @JvmStatic
        fun getType(typeId: Int, valueType: ValueType): FilterType {
            var type = values().find { typeId == it.typeId }
            type?.let {
                // For example, id 3 with ValueType.FLOAT stays RANGE, while a value type other
                // than INTEGER, FLOAT or STRING gives OPTIONS_RANGE.
                if (type == RANGE || type == OPTIONS_RANGE) {
                    type = if (
                        valueType != ValueType.INTEGER &&
                        valueType != ValueType.FLOAT &&
                        valueType != ValueType.STRING
                    ) OPTIONS_RANGE else RANGE
                }
            }

            return type ?: INPUT
        }

        @JvmStatic
        fun getType(key: String):FilterType {
            return values().find { key == it.typeKey } ?: INPUT
        }
    }
}
