package com.syverix.featuretoggles

/**
 * The variant of an A/B experiment as the remote config names it; an unknown or missing value is
 * the control group.
 */
enum class PostHogRemoteConfigType(val value: String) {
    CONTROL("control"),
    TEST("test"),
    TEST_2("test_2");

    val isTest: Boolean
        get() = this == TEST

    companion object {
        @JvmStatic
        fun getType(value: String?): PostHogRemoteConfigType = entries.find { it.value == value } ?: CONTROL
    }
}
