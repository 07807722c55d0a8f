package tj.somon.somontj

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * App-wide settings and the runtime permissions the media screens ask for.
 */
object Environment {

    /** Size cap of the HTTP disk cache ("okhttp" under the cache directory). */
    const val CACHE_SIZE_BYTES: Long = 25L * 1024 * 1024

    /** Whether native ad rows are shown in listings. */
    @JvmField
    val ADS_ENABLED: Boolean = BuildConfig.YANDEX_ADS || BuildConfig.GOOGLE_ADS

    /** Lower-case hex colors so light that a logo on them needs a shadow. */
    @JvmField
    val compatibleColors: List<String> = listOf("#ffffff", "#fff")

    /** The camera permission, with the microphone for video recording when [withAudio]. */
    @JvmStatic
    @JvmOverloads
    fun getCameraPermissions(withAudio: Boolean = false): Array<String> =
        if (withAudio) {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        } else {
            arrayOf(Manifest.permission.CAMERA)
        }

    /** The permissions needed to read the user's photos and videos on this API level. */
    @JvmStatic
    fun getReadPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    /** Those of [permissions] that are not granted yet. */
    @JvmStatic
    fun getNotGrantedPermissions(context: Context, permissions: Array<String>): Array<String> =
        permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
}
