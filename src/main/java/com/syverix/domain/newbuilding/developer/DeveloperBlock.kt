/*
 * Holds display data for a developer block: its type, images, color, texts, info rows, contact
 * links and an optional general contact.
 */
package com.syverix.domain.newbuilding.developer

import com.syverix.domain.newbuilding.card.NewBuildingContact
import com.syverix.domain.newbuilding.card.NewBuildingInfo

data class DeveloperBlock(
    val type: DeveloperBlockType,
    val logo: String,
    val preview: String,
    val color: String,
    val title: String,
    val description: String,
    val infos: List<NewBuildingInfo>,
    val contacts: List<DeveloperCardContact>,
    val generalContact: NewBuildingContact?,
)
