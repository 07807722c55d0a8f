/*
 * Builds the player URL in one pass: the settings are listed in a fixed key order, then appended
 * to the parsed embed link after any query it already has.
 */
package com.solnetia.embed

import android.net.Uri
import com.solnetia.params.ModelViewParamsData

/**
 * The player URL of a model with the view parameters as query parameters (booleans as 1/0);
 * unset parameters are left out.
 */
internal object EmbedUrlBuilder {
    fun build(embed: String, params: ModelViewParamsData): String {
        // The linked map keeps this key order in the URL, so equal settings always give the same
        // string.
        val values = linkedMapOf<String, Any?>(
            "autorun" to params.autoRun, "fullscreen" to params.fullscreen, "logo" to params.logo,
            "embedded" to params.embedded, "autorotate" to params.autoRotate, "autorotatetime" to params.autoRotateTime,
            "autorotatedelay" to params.autoRotateDelay, "autorotatedir" to params.autoRotateDir,
            "hidefullscreen" to params.hideFullScreen, "hideautorotateopt" to params.hideAutoRotateOpt,
            "hidesettingsbtn" to params.hideSettingsBtn, "enableimagezoom" to params.enableImageZoom,
            "zoomquality" to params.zoomQuality, "hidezoomopt" to params.hideZoomOpt, "debug" to params.debug,
            "hidehints" to params.hideHints, "starthint" to params.startHint, "lang" to params.language,
        )
        val builder = Uri.parse(embed).buildUpon()
        for ((key, value) in values) {
            // Booleans become 1 or 0 and other values their toString, e.g. autoRotateTime 2.5
            // gives autorotatetime=2.5; the non-nullable settings (autorun, fullscreen, logo,
            // embedded, hidefullscreen, hidesettingsbtn, debug) are therefore always in the URL.
            when (value) {
                null -> Unit
                is Boolean -> builder.appendQueryParameter(key, if (value) "1" else "0")
                else -> builder.appendQueryParameter(key, value.toString())
            }
        }
        return builder.build().toString()
    }
}
