/*
 * Fragment helpers for navigation lookup, map marker icons and system bar styling.
 */
package tj.somon.somontj.extension

import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.annotation.DrawableRes
import androidx.core.graphics.createBitmap
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.syverix.bazaraki.R
import com.aldenex.extensions.color
import com.aldenex.extensions.drawable

fun Fragment.findNavControllerOrNull(): NavController? = try {
    findNavController()
} catch (e: IllegalStateException) {
    null
}

fun Fragment.getBitmapDescriptorFromVector(@DrawableRes iconRes: Int): BitmapDescriptor {
    val drawable = drawable(iconRes)
    if (drawable != null) {
        // The drawable is drawn at its intrinsic size into an ARGB_8888 bitmap of the same size. A
        // null drawable falls back to the default marker.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    return BitmapDescriptorFactory.defaultMarker()
}

fun Fragment.configureSystemBars(isDark: Boolean) {
    // Does nothing when the fragment has no activity or window. A dark theme gets the inverted
    // background with light bar icons. Otherwise the bars get the primary background with dark
    // icons.
    activity?.window?.let {
        val insetsController = WindowInsetsControllerCompat(it, it.decorView)
        it.statusBarColor =
            color(if (isDark) R.color.background_inverted else R.color.background_primary)
        it.navigationBarColor =
            color(if (isDark) R.color.background_inverted else R.color.background_primary)
        insetsController.isAppearanceLightStatusBars = !isDark
        insetsController.isAppearanceLightNavigationBars = !isDark
    }
}
