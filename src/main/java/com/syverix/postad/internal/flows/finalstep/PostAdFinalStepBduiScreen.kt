/*
 * Renders the final step of the post-ad flow as a stateless Compose screen built from
 * server-driven items. It holds no state of its own: loading, error, header, items and bottom
 * controls all arrive as parameters. Every user interaction, from the close icon and bottom
 * controls to each item widget, is wrapped in a PostAdFinalStepBduiEvent and passed up through the
 * single onEvent callback. The caller owns the reaction to each event and whatever state update
 * follows it.
 */
package com.syverix.postad.internal.flows.finalstep

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.items.ItemMediaGallery
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemToggle
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.bdui.items.domain.howtocontact.ItemHowToContact
import com.syverix.designsystem.components.topappbar.AppTopAppBar
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcClose
import com.syverix.models.domain.LoadStepError
import com.syverix.postad.R
import com.syverix.postad.internal.BottomControlsBar
import com.syverix.postad.internal.ToComposable
import com.syverix.postad.internal.flows.PostAdBduiStepSkeleton
import com.aldenex.compose.TemporaryProblem
import com.aldenex.compose.clearFocusOnTap

/**
 * Every parameter has a default, so it can be called with no arguments. With all defaults,
 * isLoading is false and error is null, so the list shows only the guidelines banner, and no
 * bottom bar is drawn.
 */
@Composable
internal fun PostAdFinalStepBduiScreen(
    header: ActionBar? = null,
    viewItems: List<ViewTypeItem> = emptyList(),
    bottomControls: List<BottomControl> = emptyList(),
    error: LoadStepError? = null,
    isLoading: Boolean = false,
    onEvent: (PostAdFinalStepBduiEvent) -> Unit = {},
) {
    // The close icon in the top bar sends OnBackClick rather than a separate close event, so the
    // caller handles both the same way.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopAppBar(
                title = header?.title ?: "",
                icon = ArrowsAndActions24.IcClose,
                onIconClick = { onEvent(PostAdFinalStepBduiEvent.OnBackClick) },
            )
        },
        bottomBar = {
            if (bottomControls.isNotEmpty()) {
                // The bar is composed only when bottomControls is not empty, so an empty list
                // takes no space. Each tapped control is sent back unchanged inside ControlClick.
                BottomControlsBar(
                    controls = bottomControls,
                ) { control -> onEvent(PostAdFinalStepBduiEvent.ControlClick(control)) }
            }
        },
        containerColor = DsTheme.colors.background.primary,
    ) { innerPadding ->
        if (isLoading) {
            // isLoading is checked before error and viewItems. While it is true, the skeleton
            // replaces the whole body, even if an error or items are also present.
            PostAdBduiStepSkeleton(modifier = Modifier.fillMaxSize().padding(innerPadding))
        } else {
            // The innerPadding from Scaffold is applied here so the content sits between the top
            // bar and the optional bottom bar.
            Column(
                modifier = Modifier.fillMaxSize().padding(innerPadding).clearFocusOnTap(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) lets the list fill the height the Column has left.
                // consumeWindowInsets marks the scaffold padding as already used, so inset-aware
                // children inside the list do not add it a second time.
                LazyColumn(modifier = Modifier.weight(1f).consumeWindowInsets(innerPadding)) {
                    item {
                        // The banner is the first list item in both branches below, so it stays
                        // visible even when an error replaces the items.
                        PostAdGuidelinesBanner()
                    }

                    // A non-null error replaces all view items with a single problem block. Its
                    // retry button sends OnRetryLoading, and the caller is expected to reload the
                    // step.
                    if (error != null) {
                        item {
                            TemporaryProblem(
                                modifier = Modifier.fillMaxSize(),
                                title = error.title,
                                text = error.description,
                                buttonText = error.button,
                                onClick = { onEvent(PostAdFinalStepBduiEvent.OnRetryLoading) },
                            )
                        }
                    } else {
                        // Items are keyed by item.key, so each key must be unique within
                        // viewItems, because LazyColumn rejects duplicate keys. For example, the
                        // list [ItemTextArea, ItemToggle, an unmatched type] renders the banner,
                        // the text area, the toggle, and one log line for the third item. In the
                        // video widget, both add and retry send ChangeVideo.
                        items(items = viewItems, key = { item -> item.key }) { item ->
                            when (item) {
                                is ItemTextArea ->
                                    item.ToComposable { area ->
                                        onEvent(
                                            PostAdFinalStepBduiEvent.OnTextAreaClickAction(
                                                area
                                            )
                                        )
                                    }

                                is ItemMediaGallery ->
                                    item.ToComposable { stepInfo ->
                                        onEvent(
                                            PostAdFinalStepBduiEvent.OnFlowClickAction(
                                                stepInfo
                                            )
                                        )
                                    }

                                is ItemHowToContact ->
                                    item.ToComposable(
                                        onOptionSelected = { option, subOptions ->
                                            onEvent(
                                                PostAdFinalStepBduiEvent.ContactOptionSubOptionSelection(
                                                    option,
                                                    subOptions
                                                )
                                            )
                                        },
                                        onContactToggled = { option, checked ->
                                            onEvent(
                                                PostAdFinalStepBduiEvent.ContactOptionChanged(
                                                    option,
                                                    checked
                                                )
                                            )
                                        }
                                    )

                                is ItemVideoWidget -> item.ToComposable(
                                    onAddClick = { onEvent(PostAdFinalStepBduiEvent.ChangeVideo) },
                                    onPlay = { onEvent(PostAdFinalStepBduiEvent.PlayVideo(it)) },
                                    onRemoveClick = {
                                        onEvent(
                                            PostAdFinalStepBduiEvent.RemoveVideo
                                        )
                                    },
                                    onRetryClick = {
                                        onEvent(
                                            PostAdFinalStepBduiEvent.ChangeVideo
                                        )
                                    }
                                )

                                is ItemToggle ->
                                    item.ToComposable { elementId, value ->
                                        onEvent(
                                            PostAdFinalStepBduiEvent.OnToggleValueChangeAction(
                                                elementId,
                                                value
                                            )
                                        )
                                    }

                                else -> {
                                    // Any item type without a branch above is logged and takes its
                                    // list slot with no visible content. Supporting a new type
                                    // means adding a branch to this when.
                                    Log.e(
                                        "PostAdFinalStepBduiScreen",
                                        "Not handle item type: ${item.viewType}"
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
