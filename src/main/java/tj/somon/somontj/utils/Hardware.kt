package tj.somon.somontj.utils

import android.app.ActivityManager
import android.content.Context

object Hardware {

    /** How many list images to preload ahead: fewer on devices short of memory. */
    @JvmStatic
    fun getPreloadSize(context: Context): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return if (activityManager.isLowRamDevice) 2 else 6
    }
}
