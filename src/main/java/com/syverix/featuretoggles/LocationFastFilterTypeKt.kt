/*
 * Derives navigation and filter choices from the location-fast-filter flag's string value, parsed
 * into a LocationFastFilterType on every call, so each helper re-reads the provider.
 */
@file:JvmName("LocationFastFilterTypeKt")

package com.syverix.featuretoggles

fun FeatureToggleProvider.getLocationFastFilterType(): LocationFastFilterType {
    return LocationFastFilterType.getType(getStringValue(FeatureToggle.PostHog.LocationFastFilter))
}

fun FeatureToggleProvider.isNewNavigationDesign(): Boolean {
    return getLocationFastFilterType().isNewNavigationDesign()
}

fun FeatureToggleProvider.isNewNavigationDesignInRealEstate(isRealEstate: Boolean): Boolean {
    // isRealEstate is checked first, so the flag is not read outside real estate.
    return isRealEstate && isNewNavigationDesign()
}

fun FeatureToggleProvider.shouldShowSuperFilters(): Boolean {
    return getLocationFastFilterType().shouldShowSuperFilters()
}
