/*
 * Renders a bottom sheet that lists a new building's developer and its agents as tappable contact
 * rows, with an optional building logo at the top. The sheet reads everything from
 * AgentContactsState and reports taps through the event callback, wrapping the tapped
 * NewBuildingAgent in a developer or agent event. Each row comes from AgentContacts, which puts
 * the name and a link-coloured contact-info label beside a fixed-size logo box drawn by AgentLogo.
 */
package com.syverix.presentation.newbuilding.bottomsheets.agents_contacts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.syverix.bazaraki.R
import com.syverix.coreui.logoBackground
import com.syverix.domain.newbuilding.card.NewBuildingAgent
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

@Composable
fun AgentsContactsBottomSheet(
    state: AgentContactsState,
    event: (AgentsContactsBottomSheetEvent) -> Unit,
) {
    // Items appear in a fixed order: logo, developer row, one row per agent, then the contact-info
    // header last.
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = Dimens.size4x)
            .padding(bottom = Dimens.size4x)
    ) {
        item {
            TopNewBuildingLogo(state.logo)
        }

        item {
            // The developer row is always emitted, even when the agents list is empty, and sends
            // its own event type so callers can tell it apart from agents.
            AgentContacts(state.developer) {
                event(AgentsContactsBottomSheetEvent.DeveloperContactsClicked(state.developer))
            }
        }

        // Rows are built by count and index, so an empty agents list adds no rows; each lambda
        // captures its own agent for the click event.
        items(state.agents.size) { index ->
            val agent = state.agents[index]
            AgentContacts(agent) {
                event(AgentsContactsBottomSheetEvent.AgentContactsClicked(agent))
            }
        }

        item {
            LaerLayoutDefaults.Layout {
                Header(title = stringResource(R.string.contact_info))
            }
        }
    }
}

@Composable
fun TopNewBuildingLogo(imagePath: String) {
    // A blank path, whether empty or whitespace only, emits nothing, so none of the logo's padding
    // or height is reserved.
    if (imagePath.isBlank()) return

    AsyncImage(
        model = imagePath,
        contentDescription = null,
        modifier = Modifier
            .padding(horizontal = Dimens.size16x)
            .padding(top = Dimens.size6x, bottom = Dimens.size7x)
            .fillMaxWidth()
            .height(Dimens.size15x),
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun AgentLogo(imagePath: String, color: String) {
    // Width and height are fixed, so the box keeps its size and the colour passed to
    // logoBackground shows even when no image loads.
    Box(
        modifier = Modifier
            .padding(start = Dimens.size2x)
            .width(100.dp)
            .height(Dimens.size15x)
            .logoBackground(
                color,
                MaterialTheme.colorScheme.background
            )
            .padding(Dimens.size2x),
        contentAlignment = Alignment.TopStart
    ) {
        // With a blank path only the coloured box is drawn.
        if (imagePath.isNotBlank()) {
            AsyncImage(
                model = imagePath,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Composable
fun AgentContacts(agent: NewBuildingAgent, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = Dimens.size4x)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = Dimens.size1x),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = agent.name,
                modifier = Modifier.padding(vertical = 2.dp),
                style = MaterialTheme.appTypography.body1.medium,
                color = MaterialTheme.colorScheme.textPrimary
            )

            // Every row shows the same contact_info label, and a tap anywhere on the row triggers
            // the click, not only on this text.
            Text(
                text = stringResource(R.string.contact_info),
                modifier = Modifier
                    .padding(top = Dimens.size1x)
                    .padding(vertical = 1.dp),
                style = MaterialTheme.appTypography.captionL,
                color = MaterialTheme.colorScheme.textPrimaryLink
            )
        }

        AgentLogo(agent.logo, agent.color)
    }
}
