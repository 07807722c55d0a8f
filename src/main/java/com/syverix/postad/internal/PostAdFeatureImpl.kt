/*
 * Opens the post-ad flow by returning an explicit intent for PostAdActivity; Hilt builds it
 * without dependencies.
 */
package com.syverix.postad.internal

import android.content.Context
import android.content.Intent
import com.syverix.postad.contract.PostAdFeature
import javax.inject.Inject

internal class PostAdFeatureImpl @Inject constructor() : PostAdFeature {
    override fun getIntent(context: Context): Intent = Intent(context, PostAdActivity::class.java)
}
