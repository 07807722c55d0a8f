package com.aldenex.picker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One row of the media source chooser: its [title] and the [source] it stands for. Parcelable, so
 * the chooser can keep the list in its arguments and use each entry as a list key.
 */
@Parcelize
data class MediaSource(
    val title: String,
    val source: SourceItem,
) : Parcelable
