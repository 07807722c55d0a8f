/*
 * Drives a CameraX back-camera preview and captures a photo cropped to the area of borderView.
 * startCamera must run first: it binds the preview and a fresh ImageCapture to lifecycleOwner,
 * replacing the placeholder instance created at construction. captureImage saves a full photo to a
 * temporary file. On a background thread it then decodes the photo, applies its EXIF rotation,
 * crops it to the border's on-screen rectangle, writes the result as a JPEG in the cache directory
 * and posts its Uri to onTakePictureListener on the main thread. Failures are only logged, and the
 * listener is not called.
 */
package com.syverix.presentation.vin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.LifecycleOwner

import com.aldenex.createTemporaryFile

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

import timber.log.Timber

class VinDocumentScanner(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val borderView: View
) {
    /**
     * Replaced on every startCamera call; captures use whichever instance is current.
     */
    private var imageCapture: ImageCapture = ImageCapture.Builder().build()
    /**
     * Invoked on the main thread with a file Uri of the cropped JPEG.
     */
    var onTakePictureListener: ((Uri) -> Unit)? = null

    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        // The provider future completes asynchronously; the listener runs on the main executor
        // because CameraX binding must happen on the main thread.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)

            imageCapture = ImageCapture.Builder().build()

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Clearing earlier bindings lets startCamera be called again without binding the
                // use cases twice.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview,
                    imageCapture
                )
            } catch (e: Exception) {
                // A failed bind is only logged; no preview appears and the caller is not told.
                Timber.e(e, "Error starting camera")
            }
        }, ContextCompat.getMainExecutor(context))
    }

    fun captureImage() {
        val tempFile = createTemporaryFile(context)
        val outputOptions = ImageCapture.OutputFileOptions.Builder(tempFile).build()
        // Each capture gets a new single-thread executor, which is shut down in both callbacks so
        // its thread does not outlive the capture.
        val executor = Executors.newSingleThreadExecutor()

        imageCapture.takePicture(
            outputOptions,
            executor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    try {
                        // Загрузка изображения как Bitmap
                        val bitmap = BitmapFactory.decodeFile(tempFile.absolutePath)
                            .let { rawBitmap ->
                                fixImageRotation(rawBitmap, tempFile.absolutePath)
                            }
                            .let { rotatedBitmap ->
                                cropCenterRectangle(rotatedBitmap)
                            }

                        // Сохранение обрезанного изображения и получение URI
                        val savedUri = Uri.fromFile(saveBitmapToCache(bitmap, context))

                        // Processing runs on the capture executor, so the listener call is moved
                        // to the main thread.
                        Handler(Looper.getMainLooper()).post {
                            onTakePictureListener?.invoke(savedUri)
                        }

                    } catch (e: Exception) {
                        // A failure in decoding, rotation, cropping or writing lands here, and the
                        // listener is not called.
                        Timber.e(e, "Error processing image")
                    } finally {
                        executor.shutdown()
                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    Timber.e(exception, "Error saving image")
                    executor.shutdown()
                }
            }
        )
    }

    /**
     * Reads the orientation tag stored in the file and rotates by 90, 180 or 270 degrees; any
     * other value leaves an identity matrix. A 4000x3000 bitmap tagged ROTATE_90 comes back as
     * 3000x4000, so the crop below works on upright pixels.
     */
    private fun fixImageRotation(bitmap: Bitmap, imagePath: String): Bitmap {
        val exif = ExifInterface(imagePath)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        val matrix = Matrix().apply {
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> postRotate(270f)
            }
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Maps the border's screen rectangle into bitmap pixels using the ratio of bitmap size to
     * preview size. Example: a 3000x4000 bitmap and a 1000x2000 preview give scaleX 3 and scaleY
     * 2. A border 100 px right of and 400 px below the preview's top-left, sized 800x600, then
     * crops at x 300 and y 800 with width 2400 and height 1200.
     */
    private fun cropCenterRectangle(bitmap: Bitmap): Bitmap {
        val borderBounds = Rect().apply {
            borderView.getGlobalVisibleRect(this)
        }

        // Offsets are taken relative to the preview, so the status bar and other on-screen offsets
        // cancel out.
        val previewParentBounds = Rect().apply {
            previewView.getGlobalVisibleRect(this)
        }

        // Определение масштабирования
        val scaleX = bitmap.width / previewView.width.toFloat()
        val scaleY = bitmap.height / previewView.height.toFloat()

        return Bitmap.createBitmap(
            bitmap,
            ((borderBounds.left - previewParentBounds.left) * scaleX).toInt(),
            ((borderBounds.top - previewParentBounds.top) * scaleY).toInt(),
            (borderBounds.width() * scaleX).toInt(),
            (borderBounds.height() * scaleY).toInt()
        )
    }

    /**
     * Writes at full JPEG quality; a false return from compress is turned into an IOException so
     * the catch below handles it.
     */
    private fun saveBitmapToCache(bitmap: Bitmap, context: Context): File {
        val cacheDir = context.cacheDir
        // Names carry a unique suffix, so two captures in the same second get separate files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val file = File.createTempFile("IMG_${timeStamp}_", ".jpg", cacheDir)
        try {
            FileOutputStream(file).use { outputStream ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                    throw IOException("Bitmap compression failed")
                }
                outputStream.flush()
            }

        } catch (e: Exception) {
            // A write error is logged and rethrown, and the incomplete file is removed.
            Timber.e(e)
            file.delete()
            throw e
        }

        return file
    }
}
