/*
 * Maps location domain objects into the location flow's selection and coordinate types. A point at
 * exactly 0.0 latitude and 0.0 longitude is treated as no place: takeIfRealPlace turns it into
 * null, so toSelection drops such coordinates.
 */
@file:JvmName("LocationFlowNavigatorImplKt")

package tj.somon.somontj.postad

import com.google.android.gms.maps.model.LatLng
import com.syverix.domain.LocationFilter
import com.syverix.domain.common.Coordinates
import com.syverix.postad.internal.flows.location.FlowCoordinates
import com.syverix.postad.internal.flows.location.LocationSelection

internal fun LocationFilter.toSelection(): LocationSelection {
    return LocationSelection(
        id = id,
        name = name,
        slug = slug,
        displayName = displayName,
        level = level,
        coordinates = coordinates?.toFlowCoordinates()?.takeIfRealPlace(),
        parentId = parentId,
        isFinal = isFinal,
    )
}

internal fun Coordinates.toFlowCoordinates(): FlowCoordinates {
    return FlowCoordinates(
        latitude = latitude,
        longitude = longitude,
        zoom = zoom,
    )
}

/**
 * LatLng has no zoom, so zoom keeps the FlowCoordinates default.
 */
internal fun LatLng.toFlowCoordinates(): FlowCoordinates {
    return FlowCoordinates(
        latitude = latitude,
        longitude = longitude,
    )
}

internal fun FlowCoordinates.takeIfRealPlace(): FlowCoordinates? {
    // Both values must be zero for the point to be dropped; for example, (0.0, 12.5) is kept.
    return if (latitude == 0.0 && longitude == 0.0) {
        null
    } else {
        this
    }
}
