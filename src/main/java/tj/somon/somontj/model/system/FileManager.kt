/*
 * Turns content or file Uris into local files, shrinks large images for upload, downloads images
 * into temporary files, and exposes files through a FileProvider Uri. Copies and scaled outputs go
 * into an upload_cache subfolder of the app cache directory. Image preparation checks the image
 * size without decoding pixels, decodes with power-of-two subsampling, corrects EXIF rotation,
 * scales the longest side down and writes a JPEG. Each image step returns null or the untouched
 * input on failure, so callers still receive a usable file.
 */
package tj.somon.somontj.model.system

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.aldenex.core.FileProvider
import com.aldenex.extensions.getFileName
import java.io.File
import java.net.URL
import java.util.UUID
import javax.inject.Inject

class FileManager @Inject constructor(private val context: Context) : FileProvider {
    override fun cacheDir(): File = context.cacheDir
    override fun getFileFromUri(uri: Uri): File? = createFileIntoCacheDirectory(uri)

    /**
     * Returns the original file if its size can't be read or its longest side already fits. It
     * also returns the original if scaling fails, so only a failed copy yields null.
     */
    override fun getImageFileForUploadFromUri(uri: Uri, maxSideSize: Int, quality: Int): File? {
        val original = createFileIntoCacheDirectory(uri) ?: return null
        val bounds = decodeBounds(original) ?: return original
        if (maxOf(bounds.outWidth, bounds.outHeight) <= maxSideSize) return original
        return scaleToJpeg(original, bounds, maxSideSize, quality) ?: original
    }

    /**
     * With inJustDecodeBounds, only the dimensions are filled in and no pixels are allocated.
     * Non-positive dimensions mean the file isn't a decodable image, which is reported as null.
     */
    private fun decodeBounds(file: File): BitmapFactory.Options? = try {
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, opts)
        opts.takeIf { it.outWidth > 0 && it.outHeight > 0 }
    } catch (e: Exception) {
        null
    }

    private fun scaleToJpeg(
        source: File,
        bounds: BitmapFactory.Options,
        maxSideSize: Int,
        quality: Int,
    ): File? {
        var decoded: Bitmap? = null
        var rotated: Bitmap? = null
        var scaled: Bitmap? = null
        return try {
            val sampled = BitmapFactory.Options().apply {
                inSampleSize = calculateInSampleSize(bounds, maxSideSize)
            }
            // The early return null still passes through finally, so any bitmaps already created
            // are recycled.
            decoded = BitmapFactory.decodeFile(source.absolutePath, sampled) ?: return null
            rotated = rotatedBy(decoded, readExifDegrees(source))
            scaled = scaledToLongestSide(rotated, maxSideSize)
            // Creates the output with a unique name in upload_cache, so earlier outputs are not
            // overwritten.
            val output = File.createTempFile("scaled-", ".jpg", uploadCacheDirectory())
            output.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            if (source.parentFile == uploadCacheDirectory()) source.delete()
            output
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        } finally {
            // rotatedBy/scaledToLongestSide return the input bitmap itself when no
            // transform is needed — only recycle those that are genuinely new.
            if (scaled != null && scaled !== rotated && scaled !== decoded) scaled.recycle()
            if (rotated != null && rotated !== decoded) rotated.recycle()
            decoded?.recycle()
        }
    }

    /**
     * Doubles the sample while both sides would stay at or above maxSideSize. For example,
     * 4000x3000 with a max of 1000: halving gives 2000x1500 (both ≥1000, so sample=2), and
     * quartering gives 1000x750 (750 < 1000), so the loop stops at 2. The decoded image is
     * therefore never smaller than the target, and scaledToLongestSide finishes the job.
     */
    private fun calculateInSampleSize(bounds: BitmapFactory.Options, maxSideSize: Int): Int {
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= maxSideSize &&
            bounds.outHeight / (sample * 2) >= maxSideSize
        ) {
            sample *= 2
        }
        return sample
    }

    /**
     * Only the three pure rotations are handled. Flipped or transposed orientations and any read
     * error give 0, so the image is left as decoded.
     */
    private fun readExifDegrees(file: File): Float = try {
        when (ExifInterface(file.absolutePath).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED,
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    } catch (e: Exception) {
        0f
    }

    private fun rotatedBy(bitmap: Bitmap, degrees: Float): Bitmap {
        if (degrees == 0f) return bitmap
        val matrix = Matrix().apply { preRotate(degrees) }
        // Passing true filters the pixels while rotating. The result is a new bitmap that the
        // caller must recycle separately from the input.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun scaledToLongestSide(bitmap: Bitmap, maxSideSize: Int): Bitmap {
        val longest = maxOf(bitmap.width, bitmap.height)
        if (longest <= maxSideSize) return bitmap
        // Keeps the aspect ratio. For example, 2000x1500 with a max of 1000 gives a factor of 0.5,
        // so 1000x750.
        val factor = maxSideSize.toDouble() / longest
        // coerceAtLeast(1) stops a very thin image from rounding down to a zero-pixel side.
        val width = (bitmap.width * factor).toInt().coerceAtLeast(1)
        val height = (bitmap.height * factor).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /**
     * The child subfolder is created on demand, and a random UUID names the file, so repeated
     * calls never collide.
     */
    override fun createTemporaryFile(extension: String, child: String): File {
        val parent = File(cacheDir(), child)
        if (!parent.exists()) parent.mkdirs()
        val tempFile = File(parent, "${UUID.randomUUID()}.$extension")
        if (!tempFile.exists()) tempFile.createNewFile()
        return tempFile
    }

    override fun getUriByImageUrl(imageUrl: String, child: String): Uri? = try {
        // No extension is passed, so the default declared for createTemporaryFile applies.
        val file = createTemporaryFile(child = child)
        // Every http link is rewritten to https before the download opens.
        val url = URL(imageUrl.replace("http://", "https://"))
        FirebasePerfUrlConnection.openStream(url).use { input ->
            file.outputStream().use { output ->
                val data = ByteArray(2 * 1024)
                var count: Int
                // Copies the stream in 2 KB chunks until read returns -1.
                while (input.read(data).also { count = it } != -1) output.write(data, 0, count)
            }
        }
        getUriForFile(file)
    } catch (exception: Exception) {
        null
    }

    /**
     * The authority is the package name plus ".fileprovider". It must match a provider declared
     * with that authority, or getUriForFile throws.
     */
    override fun getUriForFile(file: File): Uri = androidx.core.content.FileProvider.getUriForFile(
        context.applicationContext,
        "${context.applicationContext.packageName}.fileprovider",
        file,
    )

    private fun createFileIntoCacheDirectory(uri: Uri): File? {
        return try {
            // An existing local file is used as it is instead of being copied.
            if (uri.scheme == "file") uri.path?.let(::File)?.takeIf { it.exists() }?.let { return it }
            // A null stream or any exception yields null instead of a file.
            val stream = context.contentResolver.openInputStream(uri) ?: return null
            stream.use { input ->
                val file = File(uploadCacheDirectory(), getFileName(uri))
                file.outputStream().use { output -> input.copyTo(output) }
                file
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * mkdirs runs on every call, so the folder exists even after the cache is cleared.
     */
    private fun uploadCacheDirectory(): File = File(cacheDir(), "upload_cache").apply { mkdirs() }

    /**
     * Starts from a random UUID and replaces it with the resolved name. File(it).name drops any
     * directory parts, and empty, ".", "..", null or a failed lookup all keep the UUID.
     */
    private fun getFileName(uri: Uri): String {
        var name = UUID.randomUUID().toString()
        try {
            name = context.getFileName(uri)
                ?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                ?: name
        } catch (e: Exception) {
        }
        return name
    }

    /**
     * Reads the whole stream just to count its bytes. Integer division floors the size: 10.9 MB
     * against a limit of 10 counts as 10 and passes. A stream that can't be opened counts as 0
     * bytes and also passes.
     */
    override suspend fun fileIsNotExceedLimit(uri: Uri, limitInMB: Int): Boolean {
        val stream = context.contentResolver.openInputStream(uri)
        val bytes = stream?.let { input ->
            var total = 0L
            val buffer = ByteArray(8 * 1024)
            var read: Int
            while (input.read(buffer).also { read = it } != -1) total += read
            total
        } ?: 0L
        val megaBytes = bytes / (1024 * 1024)
        return if (megaBytes > limitInMB) {
            stream?.close()
            false
        } else {
            stream?.close()
            true
        }
    }
}
