/*
 * Lets any Parcelable domain model put itself into a Bundle, keyed by its runtime class name.
 */
package com.syverix.storybook.common

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

@Deprecated("Move domain models to Theme Module")
interface DomainModel : Parcelable {
    fun toBundle(): Bundle = bundleOf(this.javaClass.name to this)
}
