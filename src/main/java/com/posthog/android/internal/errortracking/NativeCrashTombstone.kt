/*
 * Value record for one native crash report; every field except the frame list may be null.
 */
package com.posthog.android.internal.errortracking

internal data class NativeCrashTombstone(
    val arch: String?,
    val tid: Long?,
    val signalName: String?,
    val signalCodeName: String?,
    val faultAddress: Long?,
    val abortMessage: String?,
    val frames: List<NativeCrashFrame>,
)
