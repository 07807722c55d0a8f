/*
 * Shows a modal bottom sheet that lists the ways to contact a seller, turning each
 * ContactChannelState into a tappable row with an optional channel icon, its title and a trailing
 * chevron. A tap passes only the row's ContactChannelType up to the caller, and a dismiss gesture
 * calls onDismiss. The sheet keeps no data of its own: the caller supplies the list and decides
 * what each tap or dismissal does. Each row also gets a test tag chosen by channel type.
 */
package com.syverix.advertdetails.ui.component.block

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelState
import com.syverix.advertdetails.ui.component.block.blockstate.ContactChannelType
import com.syverix.advertdetails.ui.resources.Res
import com.syverix.advertdetails.ui.resources.advert_contact_seller_block_title
import com.syverix.icons.resources.Res as IconsRes
import com.syverix.icons.resources.ic_call
import com.syverix.icons.resources.ic_chat
import com.syverix.icons.resources.ic_chevron_right
import com.syverix.icons.resources.ic_email
import com.syverix.icons.resources.ic_file_cv
import com.syverix.icons.resources.ic_whatsapp
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * skipPartiallyExpanded opens the sheet fully, with no half-height stop. The sheet is on screen
 * for as long as the caller composes it, so onDismiss must remove it from composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactSellerBottomSheet(
    list: List<ContactChannelState>,
    onChannelClick: (ContactChannelType) -> Unit,
    onDismiss: () -> Unit
) {
    ModalBottomSheet(
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(topEnd = Dimens.size4x, topStart = Dimens.size4x),
        dragHandle = { BottomSheetDefaults.DragHandle() },
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = Dimens.size4x
    ) {
        // No dismiss callback reaches the content, so nothing here closes the sheet after a
        // channel tap; any closing must happen in the caller's onChannelClick handling.
        ContactSellerBottomSheetContent(
            list = list,
            onChannelClick = onChannelClick
        )
    }
}

@Composable
fun ContactSellerBottomSheetContent(
    list: List<ContactChannelState>,
    onChannelClick: (ContactChannelType) -> Unit
) {
    // Horizontal padding is zero so each row can span the full width and apply its own 16dp inset.
    // The tap area then reaches both edges of the sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.advert_contact_seller_block_title),
            style = MaterialTheme.appTypography.h3.medium,
            color = MaterialTheme.colorScheme.textPrimary,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
        )
        // Rows follow the list order. An empty list shows only the title, and duplicate entries
        // produce duplicate rows that share one test tag.
        list.forEach { state ->
            ContactOptionRow(
                state = state, onClick = { onChannelClick(state.type) }
            )
        }
    }
}

@Composable
fun ContactOptionRow(
    state: ContactChannelState,
    onClick: () -> Unit
) {
    // testTag and clickable come before padding, so the padded area is both tagged and tappable,
    // not just the inner content.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .testTag(contactTestTag(state.type))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        // weight(1f) gives the icon and title all the width the chevron does not use, so the
        // chevron stays at the end even when the title is long.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .weight(1f)
        ) {
            // UNKNOWN maps to a null icon, so the row shows only the title. spacedBy puts no gap
            // before it, because it adds space only between children that are present.
            state.type.getIconForChannel()?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = state.title,
                    tint = MaterialTheme.colorScheme.iconPrimary,
                    modifier = Modifier.size(20.dp)
                )
            }
            Text(
                text = state.title,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimary
            )
        }
        // The chevron has a null contentDescription, so screen readers skip it.
        Icon(
            painter = painterResource(IconsRes.drawable.ic_chevron_right),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.iconPrimary,
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * This when has no else branch, so it must cover every ContactChannelType. Adding a new type will
 * not compile until it gets a mapping here.
 */
fun ContactChannelType.getIconForChannel(): DrawableResource? = when (this) {
    ContactChannelType.CALL -> IconsRes.drawable.ic_call
    ContactChannelType.CHAT -> IconsRes.drawable.ic_chat
    ContactChannelType.WHATSAPP -> IconsRes.drawable.ic_whatsapp
    ContactChannelType.CV -> IconsRes.drawable.ic_file_cv
    ContactChannelType.EMAIL -> IconsRes.drawable.ic_email
    ContactChannelType.UNKNOWN -> null
}

/**
 * These strings let UI tests find a contact row by its channel type.
 */
@Composable
fun contactTestTag(type: ContactChannelType): String = when (type) {
    ContactChannelType.CALL -> "advert_detail_contact_call"
    ContactChannelType.CHAT -> "advert_detail_contact_chat"
    ContactChannelType.WHATSAPP -> "advert_detail_contact_whatsapp"
    ContactChannelType.CV -> "advert_detail_contact_cv"
    // UNKNOWN shares the email tag, so an UNKNOWN row and an EMAIL row cannot be told apart by
    // tag.
    ContactChannelType.EMAIL, ContactChannelType.UNKNOWN -> "advert_detail_contact_email"
}
