/*
 * Lets Parcelable models wrap themselves in a Bundle keyed by their runtime class name.
 */
package com.aldenex

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

interface DomainModel : Parcelable {
    fun toBundle(): Bundle = bundleOf(javaClass.name to this)
}
