/*
 * Creates the HTTP engine once and returns that same instance on every call.
 */
package unnamed

import io.ktor.client.engine.HttpClientEngine

private var engine: HttpClientEngine = createHttpEngine()

fun getHttpEngine(): HttpClientEngine = engine
