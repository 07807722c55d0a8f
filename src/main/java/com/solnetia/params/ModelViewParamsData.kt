package com.solnetia.params

/**
 * Settings of the embedded model player; null leaves the player's own default.
 */
internal data class ModelViewParamsData(
    val autoRun: Boolean,
    val fullscreen: Boolean,
    val logo: Boolean,
    val embedded: Boolean,
    val autoRotate: Boolean?,
    val autoRotateTime: Float?,
    val autoRotateDelay: Float?,
    val autoRotateDir: Int?,
    val hideFullScreen: Boolean,
    val hideAutoRotateOpt: Boolean?,
    val hideSettingsBtn: Boolean,
    val enableImageZoom: Boolean?,
    val zoomQuality: Int?,
    val hideZoomOpt: Boolean?,
    val debug: Boolean,
    val hideHints: Boolean?,
    val startHint: Boolean?,
    val language: String?,
)
