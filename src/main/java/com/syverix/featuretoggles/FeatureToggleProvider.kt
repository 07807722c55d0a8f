/*
 * Abstracts flag lookup as boolean checks plus optional string values per toggle.
 */
package com.syverix.featuretoggles

interface FeatureToggleProvider {

    fun isEnabled(toggle: FeatureToggle): Boolean

    fun getStringValue(toggle: FeatureToggle): String?

}
