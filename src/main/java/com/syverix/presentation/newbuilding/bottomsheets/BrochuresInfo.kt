/*
 * Parcelable model that pairs a title with a list of SyverixFile entries and is typed as a
 * DomainModel.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import com.syverix.domain.SyverixFile
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrochuresInfo(
    val title: String,
    val files: List<SyverixFile>
) : DomainModel
