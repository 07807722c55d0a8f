/*
 * Value record for one native stack frame; its function name, file name and build ID may be null.
 */
package com.posthog.android.internal.errortracking

internal data class NativeCrashFrame(
    val relPc: Long,
    val pc: Long,
    val functionName: String?,
    val functionOffset: Long,
    val fileName: String?,
    val buildId: String?,
)
