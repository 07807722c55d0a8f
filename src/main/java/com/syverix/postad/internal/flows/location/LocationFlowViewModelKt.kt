/*
 * Converts the server's location payload into picker arguments, and picked coordinates back into
 * the request model. Empty texts are passed on as null, and a saved option becomes a minimal
 * selection.
 */
@file:JvmName("LocationFlowViewModelKt")

package com.syverix.postad.internal.flows.location

import com.syverix.postad.internal.models.data.CoordinatesRemote
import com.syverix.postad.internal.models.domain.LocationOption
import com.syverix.postad.internal.models.domain.LocationPayload
import com.syverix.postad.internal.models.domain.MapConfig
import com.aldenex.core.extensions.orDefault

/**
 * The geo-point feature is on only when mapConfig exists and its enabled flag is true. A null
 * mapConfig gives false and no initial coordinates. The unnamed null fills the parameter after
 * initialSelection.
 */
internal fun LocationPayload.toArgs(): LocationFlowArgs {
    return LocationFlowArgs(
        rubricId = rubricId,
        isHasGeoPointFeature = mapConfig?.enabled == true,
        initialCoordinates = mapConfig?.toArgs(),
        initialSelection = value?.toArgs(),
        null,
        strings = LocationFlowStrings(
            title = title.ifEmpty { null },
            subtitle = subtitle.ifEmpty { null },
            searchPlaceholder = searchPlaceholder.ifEmpty { null },
            confirmButtonTitle = confirmButtonTitle.ifEmpty { null },
            noResultsTitle = noResultsTitle.ifEmpty { null },
            pinTitle = mapConfig?.pinTitle?.ifEmpty { null },
            pinSubtitle = mapConfig?.pinSubtitle?.ifEmpty { null }
        )
    )
}

internal fun MapConfig.toArgs(): FlowCoordinates {
    return FlowCoordinates(
        latitude = initialLatitude,
        longitude = initialLongitude,
        zoom = initialZoom
    )
}

/**
 * A missing zoom is sent as 0.0.
 */
internal fun FlowCoordinates.toRemote(): CoordinatesRemote {
    return CoordinatesRemote(
        latitude = latitude,
        longitude = longitude,
        zoom = zoom.orDefault(0.0)
    )
}

/**
 * Only id and names come from the option, and the other fields are fixed. For example, parentName
 * "Berlin" with name "Mitte" gives displayName "Berlin, Mitte", while an empty parentName gives
 * just "Mitte".
 */
internal fun LocationOption.toArgs(): LocationSelection {
    return LocationSelection(
        id = id,
        name = name,
        slug = "",
        parentId = null,
        isFinal = true,
        displayName = if (parentName.isNotEmpty()) "$parentName, $name" else name,
        level = 0,
        coordinates = null
    )
}
