/*
 * The two SDK environments, sandbox and production, as enum constants.
 */
package com.cyteto.mobile.sdk.android

enum class IPEnvironment {
    SANDBOX,
    PRODUCTION
}
