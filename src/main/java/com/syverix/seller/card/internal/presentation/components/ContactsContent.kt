/*
 * Renders a seller's contacts as a Compose list: ContactsContent chooses between the rows and an
 * empty-state message, ContactListItem lays out one contact as an icon beside a label and value,
 * and ContactIcon maps each ContactType to a vector. Clicks travel upward unchanged, since each
 * row hands its own ContactItem to onContactClick and the caller decides what happens. Nothing is
 * remembered here; every recomposition reads ContactsState and ContactItem afresh.
 */
package com.syverix.seller.card.internal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.basic.IcPhone
import com.syverix.icons._24.card.IcEmail
import com.syverix.icons._24.card.IcPlace
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.seller.card.internal.presentation.icon.SellerCardIconPack
import com.syverix.seller.card.internal.presentation.icon.sellercardiconpack.IcWeb
import com.syverix.seller.card.internal.presentation.model.ContactItem
import com.syverix.seller.card.internal.presentation.model.ContactType
import com.syverix.seller.card.internal.presentation.model.ContactsState
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

@Composable
fun ContactsContent(
    state: ContactsState,
    onContactClick: (ContactItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The list branch runs only when at least one contact exists; with zero contacts neither
        // spacer is drawn and the centered message takes their place.
        if (state.contacts.isNotEmpty()) {
            // The size4x spacers frame the list above and below; they sit outside the rows, so
            // they are not part of any click target.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.size4x)
            )
            // Each row captures its own contact in the lambda, so a tap reports exactly that item
            // even when two contacts share the same label and value.
            state.contacts.forEach { contact ->
                ContactListItem(
                    item = contact,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onContactClick(contact) },
                )
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.size4x)
            )
        } else {
            // A null emptyContactsText becomes an empty string, so the Text still occupies width
            // and size8x padding rather than collapsing.
            Text(
                text = state.emptyContactsText ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.size8x),
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun ContactListItem(
    item: ContactItem,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so its clickable wraps the min height and
    // padding added here; the whole padded row, not just the text, responds to taps and shows the
    // ripple.
    Row(
        modifier = modifier
            .heightIn(min = Dimens.size18x)
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        ContactIcon(
            type = item.type,
            modifier = Modifier.size(Dimens.size6x),
        )
        // weight(1f) gives the text column all width left after the size6x icon and its size4x
        // gap, letting long values wrap instead of pushing the row wider.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = Dimens.size4x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.label,
                style = MaterialTheme.appTypography.body2,
                color = MaterialTheme.colorScheme.textSecondary,
            )
            Text(
                text = item.value,
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textPrimary,
            )
        }
    }
}

@Composable
fun ContactIcon(type: ContactType, modifier: Modifier = Modifier) {
    // The when has no else branch, so adding a ContactType constant fails compilation until it is
    // mapped here; ADDRESS and LOCATION deliberately share the same place icon.
    val icon = when (type) {
        ContactType.ADDRESS -> Card24.IcPlace
        ContactType.PHONE -> Basic24.IcPhone
        ContactType.WEBSITE -> SellerCardIconPack.IcWeb
        ContactType.EMAIL -> Card24.IcEmail
        ContactType.LOCATION -> Card24.IcPlace
    }
    // With a null contentDescription, accessibility services skip the icon and read only the label
    // and value texts beside it.
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = modifier,
        tint = MaterialTheme.colorScheme.iconPrimary,
    )
}
