/*
 * Gson model of a map point whose absent fields default to 0.0 coordinates, not approximate and
 * zoom 12.0.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

data class RemoteLocation(
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val approximate: Boolean = false,
    val zoom: Double = 12.0,
)
