// Stand-in for Google Maps' SupportMapFragment (play-services-maps, a renderer that needs Play services on the
// device): its view is a plain frame that draws no map; the markers the app adds sit in it as views of their icons,
// and the GoogleMap it hands to getMapAsync callbacks is ready as soon as the view exists.
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

open class SupportMapFragment : Fragment() {
    private val main = Handler(Looper.getMainLooper())
    private var map: GoogleMap? = null
    private val waiting = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(layoutInflater.context)
        map = GoogleMap(frame)
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        waiting.toList().forEach(::deliver)
        waiting.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        map = null
    }

    /** The callback hears of the map on the main thread, once the map's view exists. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        if (map == null) waiting += callback else deliver(callback)
    }

    private fun deliver(callback: OnMapReadyCallback) {
        main.post { map?.let(callback::onMapReady) }
    }
}
