/*
 * A parcelable key and label pair offered as one single-select choice.
 */
package com.syverix.storybook.modal.singleselect

import com.syverix.storybook.common.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
class SelectionItem(
        val key: String,
        val label: String
) : DomainModel
