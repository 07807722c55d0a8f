/*
 * Holds the options sent to the embedded model player as one ModelViewParamsData, built either
 * through the defaulted public constructor or through Builder. Builder keeps the same defaults and
 * passes its fields to that constructor by name. The constructor then fills ModelViewParamsData by
 * position and adds three fixed values of its own. Options left null are passed on as null.
 * SolnetiaModelView reads the result through getCommonParams when it builds the embed URL.
 */
package com.solnetia.view

import com.solnetia.params.ModelViewParamsData

/**
 * Private, so the only ways to create an instance are the public constructor and Builder.
 */
class SolnetiaModelViewParams private constructor(
    private val modelViewParams: ModelViewParamsData
) {
    class Builder {
        /**
         * These defaults match the public constructor's, so Builder().build() and
         * SolnetiaModelViewParams() pass the same arguments.
         */
        private var autoRun: Boolean = true

        private var logo: Boolean = false

        private var autoRotate: Boolean? = null

        private var hideSettingsBtn: Boolean = true

        private var hideFullScreen: Boolean = true

        private var enableImageZoom: Boolean? = null

        /**
         * Numeric options get no range check here; the values go into ModelViewParamsData
         * unchanged.
         */
        private var zoomQuality: Int? = null

        private var hideZoomOpt: Boolean? = null

        private var language: String? = null

        private var autoRotateTime: Float? = null

        private var autoRotateDelay: Float? = null

        private var startHint: Boolean? = null

        private var autoRotateDir: Int? = null

        private var hideAutoRotateOpt: Boolean? = null

        private var hideHints: Boolean? = null

        /**
         * Each setter stores the value and returns this builder through apply, so calls chain in
         * any order; a later call for the same option overwrites an earlier one.
         */
        fun autoRun(value: Boolean) = apply { this.autoRun = value }

        fun logo(value: Boolean) = apply { this.logo = value }

        fun autoRotate(value: Boolean) = apply { this.autoRotate = value }

        fun hideSettingsBtn(value: Boolean) =
            apply { this.hideSettingsBtn = value }

        fun hideFullscreen(value: Boolean) =
            apply { this.hideFullScreen = value }

        fun enableImageZoom(value: Boolean) =
            apply { this.enableImageZoom = value }

        fun zoomQuality(value: Int) = apply { this.zoomQuality = value }

        fun hideZoomOpt(value: Boolean) = apply { this.hideZoomOpt = value }

        fun language(value: String) = apply { this.language = value }

        fun autoRotateTime(value: Float) = apply { this.autoRotateTime = value }

        fun autoRotateDelay(value: Float) =
            apply { this.autoRotateDelay = value }

        fun startHint(value: Boolean) = apply { this.startHint = value }

        fun autoRotateDir(
            value: Int
        ) = apply { this.autoRotateDir = value }

        fun hideAutoRotateOpt(value: Boolean) =
            apply { this.hideAutoRotateOpt = value }

        fun hideHints(value: Boolean) = apply { this.hideHints = value }

        /**
         * Arguments are named, so their order here can differ from ModelViewParamsData's
         * positional order without mixing them up. The constructor fixes positions 2, 4 and 15 to
         * false, true and false, and neither Builder nor constructor callers can change them.
         */
        fun build() = SolnetiaModelViewParams(
            autoRun = autoRun,
            logo = logo,
            hideSettingsBtn = hideSettingsBtn,
            hideFullScreen = hideFullScreen,
            autoRotate = autoRotate,
            enableImageZoom = enableImageZoom,
            zoomQuality = zoomQuality,
            hideZoomOpt = hideZoomOpt,
            language = language,
            autoRotateTime = autoRotateTime,
            autoRotateDelay = autoRotateDelay,
            startHint = startHint,
            autoRotateDir = autoRotateDir,
            hideAutoRotateOpt = hideAutoRotateOpt,
            hideHints = hideHints
        )
    }

    /**
     * Parameters passed to the embedded model player.
     */
    constructor(
        autoRun: Boolean = true,
        logo: Boolean = false,
        hideSettingsBtn: Boolean = true,
        hideFullScreen: Boolean = true,
        autoRotate: Boolean? = null,
        enableImageZoom: Boolean? = null,
        zoomQuality: Int? = null,
        hideZoomOpt: Boolean? = null,
        language: String? = null,
        autoRotateTime: Float? = null,
        autoRotateDelay: Float? = null,
        startHint: Boolean? = null,
        autoRotateDir: Int? = null,
        hideAutoRotateOpt: Boolean? = null,
        hideHints: Boolean? = null
    ) : this(
        ModelViewParamsData(
            autoRun,
            false,
            logo,
            true,
            autoRotate,
            autoRotateTime,
            autoRotateDelay,
            autoRotateDir,
            hideFullScreen,
            hideAutoRotateOpt,
            hideSettingsBtn,
            enableImageZoom,
            zoomQuality,
            hideZoomOpt,
            false,
            hideHints,
            startHint,
            language
        )
    )

    /**
     * Internal to the module; it returns the stored instance itself.
     */
    internal fun getCommonParams(): ModelViewParamsData = modelViewParams
}
