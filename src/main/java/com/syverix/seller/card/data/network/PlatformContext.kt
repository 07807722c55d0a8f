/*
 * Wraps an Android Context so data-layer factories can reach application-level services.
 */
package com.syverix.seller.card.data.network

import android.content.Context

public class PlatformContext(
    public val androidContext: Context,
)
