package com.syverix.featuretoggles

/**
 * Variants of the location fast filter experiment: the first test group gets the new navigation,
 * the second also the super filters. Unknown or missing values are the control group.
 */
enum class LocationFastFilterType(val value: String) {
    CONTROL("control"),
    TEST("test"),
    TEST_2("test_2");

    fun isNewNavigationDesign(): Boolean = this != CONTROL

    fun shouldShowSuperFilters(): Boolean = this == TEST_2

    companion object {
        @JvmStatic
        fun getType(value: String?): LocationFastFilterType = entries.find { it.value == value } ?: CONTROL
    }
}
