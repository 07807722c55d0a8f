/*
 * Records the timing of Glide image loads. The setters set the URL, category and host, and Glide
 * then calls one of the two callbacks. Elapsed time counts from when the listener is created,
 * because time is never reset.
 */
package tj.somon.somontj.helper

import android.graphics.drawable.Drawable
import android.os.SystemClock

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.syverix.core.network.VigoCategory

import tj.somon.somontj.utils.Networks

/**
 * Отправляет в Vigo замеры загрузки изображений через Glide.
 */
class VigoGlideRequestListener : RequestListener<Drawable> {

    private var imageUrl: String? = null
    private var vigoCategory: VigoCategory? = null
    private var time: Long = SystemClock.elapsedRealtime()
    private var host: String? = null

    fun setHost(host: String?): VigoGlideRequestListener {
        this.host = host
        return this
    }

    /**
     * A category must be set before any measurement is recorded, since both callbacks dereference
     * it with !!.
     */
    fun setVigoCategory(category: VigoCategory?): VigoGlideRequestListener {
        vigoCategory = category
        return this
    }

    fun setUrl(url: String?): VigoGlideRequestListener {
        imageUrl = url
        return this
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        if (imageUrl.isNullOrEmpty()) return false
        val vigoSession = VigoSessionProviderImpl.session
        if (vigoSession == null) return false
        val elapsed = SystemClock.elapsedRealtime() - time
        // Each root cause gives one record: connection failures are only counted, while other
        // errors are logged with the elapsed milliseconds.
        e?.rootCauses?.forEach {
            if (Networks.isConnectionException(it)) {
                vigoSession.countFailedApiMeasurement(vigoCategory!!.category, host)
            } else {
                vigoSession.addErrorApiMeasurement(
                    vigoCategory!!.category,
                    elapsed.toInt(),
                    0,
                    host
                )
            }
        }
        // Returning false leaves the handling of the failure to Glide's target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Loads from any source other than REMOTE, such as caches, return early and are not
        // recorded.
        if (dataSource !== DataSource.REMOTE) return false
        val vigoSession = VigoSessionProviderImpl.session
        if (vigoSession == null) return false
        val elapsed = SystemClock.elapsedRealtime() - time
        vigoSession.addSuccessApiMeasurement(vigoCategory!!.category, elapsed.toInt(), 0, 0, host)
        // Returning false lets Glide go on and deliver the image to the target.
        return false
    }
}
