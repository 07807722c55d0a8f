/*
 * Supplies an Intent that launches the post-ad screen from a Context.
 */
package com.syverix.postad.contract

import android.content.Context
import android.content.Intent

interface PostAdFeature {
    fun getIntent(context: Context): Intent
}
