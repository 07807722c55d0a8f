package com.solnetia.l

import android.content.Context
import com.solnetia.k.IndoorCapturingLayout

/** Capturing screen of panoramas: the same camera screen, started with the panorama type. */
internal class PanoramaCapturingLayout(context: Context) : IndoorCapturingLayout(context, null)
