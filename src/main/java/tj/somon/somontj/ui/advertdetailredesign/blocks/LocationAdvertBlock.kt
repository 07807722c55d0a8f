/*
 * Builds the location card for an advert detail screen: a title, an address and, when coordinates
 * are non-zero, a static map image produced off-screen by a Mapbox Snapshotter. StaticMapSnapshot
 * first looks for a bitmap in the shared LRU cache under a key made of latitude, longitude, zoom
 * and style URI. On a miss, a LaunchedEffect suspends on captureMapSnapshot, caches any bitmap it
 * returns and stores it in Compose state, which swaps the loading placeholder for the image.
 * radiusToZoom turns the advert's radius into the camera zoom, and approximate locations get a
 * text label instead of the centre pin.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapSnapshotOptions
import com.mapbox.maps.Size
import com.mapbox.maps.SnapshotResultCallback
import com.mapbox.maps.Snapshotter
import com.aldenex.Dimens
import com.aldenex.compose.mapbox.mapBoxStyle
import kotlin.coroutines.resume
import kotlin.math.ln
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.LocationAdvertBlockState

/**
 * Location block in the ad detail screen.
 *
 * Displays: title → address → static map thumbnail.
 * Tapping the block invokes [onMapClick].
 *
 * @param state      Geo data from the ad.
 * @param onMapClick Called when the user taps the block.
 */
@Composable
fun LocationAdvertBlock(
    state: LocationAdvertBlockState,
    onMapClick: () -> Unit,
) {
    // Because clickable comes after background and before padding, the whole rounded card,
    // including its 16dp inner padding, responds to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(16.dp),
            )
            .clickable { onMapClick() }
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = state.title,
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1.medium,
        )
        Text(
            text = state.address,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Guard: requires valid non-zero coordinates
        if (state.latitude != 0.0 && state.longitude != 0.0) {
            // A point exactly on the equator or the prime meridian also fails this check, so
            // either coordinate being 0.0 hides the map. The 2.83 aspect ratio matches the
            // snapshot size used in captureMapSnapshot (1080 / 381.62546 ≈ 2.83), so
            // ContentScale.Crop trims almost nothing.
            StaticMapSnapshot(
                latitude = state.latitude,
                longitude = state.longitude,
                // Zoom derived from radius; no radius → zoom 14 (fairly close-up)
                zoom = radiusToZoom(state.radius),
                isApproximate = state.isApproximate,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.83f)
                    .clip(RoundedCornerShape(Dimens.size2x))
            )
        }
    }
}

// ── Shared map primitives ────────────────────────────────────────────────────

/**
 * Cache of generated map snapshots, keyed by coordinates, zoom and style.
 * Stored outside compose so navigating away and back doesn't re-run the Snapshotter.
 */
val snapshotCache = LruCache<String, Bitmap>(10)

/**
 * A static Mapbox thumbnail whose style follows the current color scheme.
 *
 * Uses a [Snapshotter] to render a bitmap once and caches it in [snapshotCache].
 * The result is displayed as a regular [Image] composable, with a location pin
 * or, for approximate locations, an "approximate location" label.
 */
@Composable
fun StaticMapSnapshot(
    latitude: Double,
    longitude: Double,
    zoom: Double,
    isApproximate: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Density is read here because captureMapSnapshot runs in a coroutine, where composition
    // locals cannot be read. It becomes the snapshot's pixel ratio.
    val density = LocalDensity.current.density
    val colorScheme = MaterialTheme.colorScheme
    val styleUri = colorScheme.mapBoxStyle("mapbox://styles/mapbox/streets-v12")
    // For example, "38.5,68.7,14.0,<style uri>": any change in coordinates, zoom or style URI
    // gives a new key, which resets the remembered state and restarts the effect below.
    val key = "$latitude,$longitude,$zoom,$styleUri"

    // null = not yet rendered; non-null = cached bitmap
    var bitmap by remember(key) { mutableStateOf(snapshotCache.get(key)) }

    // When the key changes, the previous run is cancelled. Through suspendCancellableCoroutine
    // this reaches invokeOnCancellation, which destroys the unfinished Snapshotter.
    LaunchedEffect(key) {
        // A cache hit already filled the state when it was remembered, so no new snapshot is
        // started.
        if (bitmap != null) return@LaunchedEffect
        val rendered = captureMapSnapshot(
            context = context,
            latitude = latitude,
            longitude = longitude,
            zoom = zoom,
            styleUri = styleUri,
            density = density,
        )
        // Failed renders (null) are never cached, so a later composition with the same key tries
        // again. Setting the state to null keeps the placeholder on screen.
        if (rendered != null) snapshotCache.put(key, rendered)
        bitmap = rendered
    }

    // The secondary background colour shows behind the placeholder while no bitmap exists.
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.backgroundSecondary),
        contentAlignment = Alignment.Center,
    ) {
        bitmap?.let { img ->
            Image(
                bitmap = img.asImageBitmap(),
                contentDescription = stringResource(R.string.view_on_map),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Centring the 32dp pin and then moving it up by 16dp puts its lower edge on the box
            // centre, which is where the camera was centred on the advert's coordinates.
            if (!isApproximate) {
                Icon(
                    painter = painterResource(R.drawable.ic_map_pin),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .offset(y = (-16).dp)
                        .size(32.dp),
                    tint = Color.Unspecified,
                )
            }
        } ?: MapPlaceholderLoading()

        // This runs whether or not a bitmap exists, so for approximate locations the label also
        // sits centred over the loading placeholder.
        if (isApproximate) ApproximateOverlay(Modifier.align(Alignment.Center))
    }
}

/**
 * Draws a small 24dp spinner above a link-coloured "view on map" label. StaticMapSnapshot shows it
 * while its bitmap state is null.
 */
@Composable
fun MapPlaceholderLoading(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = MaterialTheme.colorScheme.textSecondary,
            strokeWidth = 2.dp
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.view_on_map),
            color = MaterialTheme.colorScheme.textPrimaryLink,
            style = MaterialTheme.appTypography.body1.medium,
        )
    }
}

/**
 * Suspends until a [Snapshotter] produces a bitmap.
 *
 * Returns null if the snapshot could not be created.
 */
@Suppress("TooGenericExceptionCaught")
suspend fun captureMapSnapshot(
    context: Context,
    latitude: Double,
    longitude: Double,
    zoom: Double,
    styleUri: String,
    density: Float,
): Bitmap? = suspendCancellableCoroutine { continuation ->
    var snapshotter: Snapshotter? = null
    // Any exception during construction, style or camera setup, or start lands in the outer catch
    // and resumes the caller with null instead of throwing.
    try {
        // The fixed snapshot size keeps the same width-to-height ratio as the block's 2.83 aspect
        // ratio, and the device density is passed as the pixel ratio.
        snapshotter = Snapshotter(
            context,
            MapSnapshotOptions.Builder()
                .size(Size(1080f, 381.62546f))
                .pixelRatio(density)
                .build(),
        )
        snapshotter.setStyleUri(styleUri)
        // Point.fromLngLat takes longitude first, so the argument order is the reverse of this
        // function's parameters.
        snapshotter.setCamera(
            CameraOptions.Builder()
                .center(Point.fromLngLat(longitude, latitude))
                .zoom(zoom)
                .build(),
        )
        // Clean up if the composable leaves composition before the snapshot finishes
        continuation.invokeOnCancellation {
            try {
                // The Snapshotter has been assigned by the time this handler can run, because the
                // handler is registered only after construction succeeds.
                snapshotter?.destroy()
            } catch (e: Throwable) {
                Timber.w(e, "Snapshotter cleanup on cancellation")
            }
        }
        // The result callback may deliver a null bitmap, which is passed straight to the caller.
        // The isActive check stops a resume after the coroutine has already been cancelled or
        // resumed.
        snapshotter.start(
            null,
            SnapshotResultCallback { bitmap, _ ->
                if (continuation.isActive) continuation.resume(bitmap)
                // Destroy the Snapshotter on a later main-looper pass,
                // outside of its own result callback.
                Handler(Looper.getMainLooper()).post {
                    // Posting to the main looper delays destroy until after the callback returns,
                    // so the Snapshotter is not torn down while it is still running its own
                    // callback.
                    try {
                        snapshotter?.destroy()
                    } catch (e: Throwable) {
                        Timber.w(e, "Snapshotter destroy failed")
                    }
                }
            },
        )
    } catch (e: Throwable) {
        Timber.w(e, "Failed to create map snapshot")
        // The isActive check keeps this from resuming a second time if the callback had already
        // delivered a result before the exception.
        if (continuation.isActive) continuation.resume(null)
    }
}

// ── Shared overlay primitives ─────────────────────────────────────────────────

@Composable
fun ApproximateOverlay(modifier: Modifier = Modifier) {
    // Shows a caption-sized "approximate location" pill on an 80% opaque primary background,
    // padded by Dimens.size2x horizontally and Dimens.size1x vertically.
    Text(
        text = stringResource(R.string.approximate_location),
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.size2x))
            .background(
                MaterialTheme.colorScheme.backgroundPrimary.copy(alpha = 0.8f),
            )
            .padding(
                horizontal = Dimens.size2x,
                vertical = Dimens.size1x,
            ),
        color = MaterialTheme.colorScheme.textSecondary,
        style = MaterialTheme.appTypography.caption,
    )
}

/**
 * Converts a location radius to a Mapbox zoom level.
 *
 * - radius null or not positive → zoom 14
 * - otherwise 14 - log2(radius), clamped to 8..17
 */
fun radiusToZoom(radius: Float?): Double {
    // A missing, zero or negative radius cannot be passed to a logarithm, so it falls back to the
    // default zoom of 14.
    if (radius == null || radius <= 0f) return 14.0
    // This is log2(radius) computed as ln(radius)/ln(2), so each doubling of the radius lowers the
    // zoom by one. For example, radius 1 gives 14, radius 8 gives 11 and radius 0.25 gives 16.
    val zoom = 14.0 - ln(radius.toDouble()) / ln(2.0)
    // Large or tiny radii are bounded. Radius 1000 gives about 4.03 and becomes 8, while radius
    // 0.05 gives about 18.3 and becomes 17.
    return zoom.coerceIn(8.0, 17.0)
}
