/*
 * Supplies a VigoSession from the vigo SDK; callers must handle null.
 */
package com.syverix.core.network.providers

import vigo.sdk.VigoSession

interface VigoSessionProvider {
    val session: VigoSession?
}
