/*
 * Draws a vertical column of square map buttons for switching styles, zooming in and out, and
 * jumping to the user's location, each group shown only when its visibility flag is set. Zoom
 * clicks step the viewport's current camera zoom by one level and ease to the result. The location
 * click first checks both location permissions and reports success at once if they are held.
 * Otherwise it launches the system request, and the launcher callback reports the outcome and may
 * open the app's settings page. Settings are also opened when no Activity is found behind the
 * context.
 */
package com.aldenex.compose.mapbox

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.core.app.ActivityCompat
import com.syverix.icons.R
import com.syverix.palette.getIconPrimary
import com.syverix.palette.getSurfaceSecondary
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.aldenex.Dimens
import com.aldenex.extensions.isPermissionGranted
import kotlin.ranges.coerceIn

/**
 * Fine and coarse location are always requested together, and checkPermissions counts the user as
 * located only when every entry here is granted.
 */
val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

@Composable
fun MapControls(
    modifier: Modifier = Modifier,
    state: MapViewportState,
    onLayerClick: () -> Unit,
    onLocationChanged: (loaded: Boolean) -> Unit,
    visibility: MapboxButtonsVisibility = MapboxButtonsVisibility(),
    elevation: ButtonElevation? = null
) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val granted = permissions.all { it.value }
        onLocationChanged(granted)
        // A denial with no rationale due means the dialog can no longer be shown, so open settings.
        val activity = context.findActivity()
        // If findActivity returns null, the result is still reported but settings are not opened.
        if (!granted && activity != null && LOCATION_PERMISSIONS.none {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
            }) {
            requirePermissionsFromSettings(context)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if(visibility.stylesIsVisible) {
            MapControl(
                R.drawable.ic_layer,
                onLayerClick,
                elevation
            )

            Spacer(modifier = Modifier.height(Dimens.size8x))
        }

        if(visibility.zoomIsVisible) {
            MapControl(
                R.drawable.ic_add,
                { zoom(true, state) },
                elevation
            )

            Spacer(modifier = Modifier.height(Dimens.size1x))

            MapControl(
                R.drawable.ic_minus,
                { zoom(false, state) },
                elevation
            )

            Spacer(modifier = Modifier.height(Dimens.size10x))
        }

        if(visibility.locationIsVisible) {
            MapControl(
                R.drawable.ic_gps,
                {
                    // The success callback runs only when permissions were already held; a fresh
                    // grant reaches onLocationChanged through the launcher callback instead.
                    handleOnLocationClick(context, launcher) {
                        onLocationChanged(true)
                    }
                },
                elevation
            )
        }
    }
}

/**
 * Works in a fixed order: permission check first, then the activity lookup, and the system request
 * only as the last step.
 */
private fun handleOnLocationClick(
    context: Context,
    launcher: ActivityResultLauncher<Array<String>>,
    onPermissionsGranted: () -> Unit
) {
    if (checkPermissions(context)) {
        onPermissionsGranted()
        return
    }

    // Without an activity, send the user to the app settings instead
    for (permission in LOCATION_PERMISSIONS) {
        val activity = context.findActivity()
        // With an activity the system dialog is shown, even when a rationale is due.
        if (activity == null) {
            requirePermissionsFromSettings(context)
            return
        }
    }

    // Reached only when an Activity exists.
    launcher.launch(LOCATION_PERMISSIONS)
}

/**
 * Walks the ContextWrapper chain through baseContext until it reaches an Activity, and returns
 * null when a context that is not a wrapper ends the chain.
 */
private fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

/**
 * Opens this app's details page in system settings, found by a URI built from the scheme "package"
 * and the app's package name.
 */
private fun requirePermissionsFromSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.fromParts("package", context.packageName, null)
    context.startActivity(intent)
}

/**
 * Returns false at the first permission that is not granted, so the result is true only when all
 * of LOCATION_PERMISSIONS are held.
 */
private fun checkPermissions(context: Context): Boolean {
    for (permission in LOCATION_PERMISSIONS) {
        if (!context.isPermissionGranted(permission)) {
            return false
        }
    }

    return true
}

private fun zoom(increase: Boolean, mapViewportState: MapViewportState) {
    // Before the map has a camera state, the click does nothing.
    val cameraState = mapViewportState.cameraState ?: return

    var newZoom = cameraState.zoom
    newZoom = if(increase) newZoom.inc() else newZoom.dec()
    // Keeps the zoom between 3 and 20: at 19.6, zooming in gives 20.6, clamped to 20.0; at 3.4,
    // zooming out gives 2.4, raised to 3.0.
    newZoom = newZoom.coerceIn(3.0, 20.0)

    // Only zoom is set, so the ease leaves the center, bearing and pitch as they are.
    val cameraOptions = CameraOptions.Builder()
        .zoom(newZoom)
        .build()

    mapViewportState.easeTo(cameraOptions)
}

@Composable
private fun MapControl(
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    elevation: ButtonElevation? = null
) {
    // A fixed square button with zero content padding, so the icon fills it; the disabled colors
    // are the enabled ones at 30% alpha.
    Button(
        onClick = onClick,
        modifier = Modifier.size(Dimens.size10x),
        shape = RoundedCornerShape(Dimens.size2x),
        colors = ButtonColors(
            containerColor = MaterialTheme.colorScheme.getSurfaceSecondary(),
            contentColor = MaterialTheme.colorScheme.getIconPrimary(),
            disabledContainerColor = MaterialTheme.colorScheme.getSurfaceSecondary().copy(alpha = 0.3f),
            disabledContentColor = MaterialTheme.colorScheme.getIconPrimary().copy(alpha = 0.3f)
        ),
        elevation = elevation,
        contentPadding = PaddingValues(Dimens.size0x)
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = ""
        )
    }
}
