package com.syverix.home_evaluation.report.presentation.model

/**
 * What the report screen shows over its content while loading: nothing, the plain loader, or the
 * loader with the "creating your valuation" description.
 */
enum class LoadingType {
    NONE,
    DEFAULT,
    WITH_DESCRIPTION,
}
