package tj.somon.somontj.ui.filter.viewmodel

import com.google.android.gms.maps.model.LatLng
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfTransformation

/**
 * Функция рассчета координат окружности
 * @param center - центр окружности
 * @param radius - радиус окружности в метрах
 */
fun cameraPoints(center: com.mapbox.geojson.Point, radius: Int): List<com.mapbox.geojson.Point> {
    // Eight steps approximate the circle as an octagon. first() takes its outer ring.
    return TurfTransformation.circle(center, radius.toDouble(), 8, TurfConstants.UNIT_METERS).coordinates().first()
}

private fun com.mapbox.common.location.Location.toMapbox() =
    com.mapbox.geojson.Point.fromLngLat(this.longitude, this.latitude)

private fun com.mapbox.common.location.Location.toLatLng() =
    LatLng(this.latitude, this.longitude)
