/*
 * Renders one server-driven post-ad step as a Compose screen: a top bar built from the action bar,
 * a scrolling list made from the step's item models, and an optional bar of bottom controls. The
 * function holds no state of its own. Everything it shows comes from its parameters, and every
 * user action, from the back press to field edits, leaves through the single onEvent callback as a
 * PostAdBduiEvent. The body is chosen in a fixed order: the loading skeleton comes first, then a
 * load error, and the items are drawn only when neither applies. Each item type is mapped to its
 * own composable and its own event.
 */
package com.syverix.postad.internal.flows.bdui

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.howtocontact.ItemHowToContact
import com.syverix.bdui.items.domain.items.ItemCheckbox
import com.syverix.bdui.items.domain.items.ItemHelpText
import com.syverix.bdui.items.domain.items.ItemNumberInput
import com.syverix.bdui.items.domain.items.ItemPicker
import com.syverix.bdui.items.domain.items.ItemPriceWithCurrency
import com.syverix.bdui.items.domain.items.ItemRadio
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemToggle
import com.syverix.designsystem.components.topappbar.AppTopAppBar
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.models.domain.LoadStepError
import com.syverix.postad.R
import com.syverix.postad.internal.BottomControlsBar
import com.syverix.postad.internal.ToComposable
import com.syverix.postad.internal.flows.PostAdGenericStepSkeleton
import com.aldenex.compose.TemporaryProblem
import com.aldenex.compose.clearFocusOnTap

/**
 * With every default left in place, the screen shows an empty title, no bottom bar and a list that
 * holds only the divider. Edits are only reported, not kept here, so the caller must handle each
 * event and pass the updated items back in for the change to appear.
 */
@Composable
fun PostAdBduiScreen(
    actionBar: ActionBar? = null,
    items: List<ViewTypeItem> = emptyList(),
    bottomControls: List<BottomControl> = emptyList(),
    stepLoadError: LoadStepError? = null,
    isStepIntermediateLoading: Boolean = false,
    onEvent: (PostAdBduiEvent) -> Unit = {},
) {
    // The content lambda receives the Scaffold padding as paddings, which covers the space taken
    // by the top and bottom bars. Both branches below apply it so that their content is not drawn
    // under either bar.
    Scaffold(
        modifier      = Modifier.fillMaxSize(),
        containerColor = DsTheme.colors.background.primary,
        topBar = {
            AppTopAppBar(
                title      = actionBar?.title ?: "",
                icon       = ArrowsAndActions24.icArrowBackShort,
                onIconClick = { onEvent(PostAdBduiEvent.OnBackClick) },
            )
        },
        bottomBar = {
            if (bottomControls.isNotEmpty()) {
                // This bar is composed only when there is at least one control. With an empty list
                // the Scaffold reserves no bottom space at all. A click passes the tapped control
                // itself to the caller, wrapped in ControlClick.
                BottomControlsBar(
                    controls        = bottomControls,
                    onControlClick  = { onEvent(PostAdBduiEvent.ControlClick(it)) },
                )
            }
        },
    ) { paddings ->
        when {
            // This case is checked first, so an intermediate load hides both the error panel and
            // the items even when stepLoadError is also set. The top and bottom bars stay visible
            // and keep sending events while the skeleton fills the body.
            isStepIntermediateLoading -> {
                PostAdGenericStepSkeleton(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddings),
                )
            }

            else -> {
                // The Column gives the list a bounded height. Because the LazyColumn is its only
                // child, weight(1f) gives it all the space left after the Scaffold padding.
                Column(
                    modifier             = Modifier
                        .fillMaxSize()
                        .padding(paddings)
                        .clearFocusOnTap(),
                    verticalArrangement  = Arrangement.Top,
                    horizontalAlignment  = Alignment.Start,
                ) {
                    // consumeWindowInsets marks the Scaffold padding as already used. Inset-aware
                    // content inside the list therefore does not add the same bar space a second
                    // time.
                    LazyColumn(
                        modifier       = Modifier
                            .weight(1f)
                            .consumeWindowInsets(paddings),
                    ) {
                        // The divider is always the first entry. For three items the list holds
                        // four entries, and with a load error it holds two: the divider and the
                        // problem panel.
                        item { PostAdGenericStepDefaultDivider() }

                        // The item call returns Unit, so the let block always yields a non-null
                        // value. The run branch is therefore reached only when stepLoadError is
                        // null, which means an error replaces all of the items rather than
                        // appearing above them.
                        stepLoadError
                            ?.let {
                                item {
                                    TemporaryProblem(
                                        modifier           = Modifier.fillMaxSize(),
                                        title              = stepLoadError.title,
                                        text               = stepLoadError.description,
                                        buttonText         = stepLoadError.button,
                                        onClick            = if (stepLoadError.button != null) {
                                            { onEvent(PostAdBduiEvent.OnRetryLoading) }
                                        } else {
                                            // When there is no button text, no click handler is
                                            // passed, so the panel offers no way to send
                                            // OnRetryLoading.
                                            null
                                        },
                                    )
                                }
                            }
                            ?: run {
                                // Each row is keyed by its item's key so that Compose keeps
                                // per-row state with the right item when the server list changes.
                                // Keys must be unique within the step, because LazyColumn rejects
                                // duplicate keys. Text, number and price values all report as
                                // OnTextValueChangeAction, so the caller can tell them apart only
                                // by key. The currency chooser event also carries the price item's
                                // own key, which lets the caller route the chosen currency back to
                                // the right field. A type with no matching branch draws nothing
                                // and is only logged, once for each composition of that row.
                                items(
                                    count = items.size,
                                    key   = { items[it].key },
                                ) { idx ->
                                    when (val item = items[idx]) {
                                        is ItemPriceWithCurrency -> item.ToComposable(
                                            onDialogSelected = { currencyId, dialogInfo ->
                                                onEvent(PostAdBduiEvent.ShowCurrencyChooser(item.key, currencyId, dialogInfo))
                                            },
                                            onAttributeToggled = { key, checked ->
                                                onEvent(PostAdBduiEvent.PriceAttributeChanged(key, checked))
                                            },
                                            onValueChanged = { key, value ->
                                                onEvent(PostAdBduiEvent.OnTextValueChangeAction(key, value))
                                            },
                                        )
                                        is ItemToggle          -> item.ToComposable(
                                            onToggled = { key, value ->
                                                onEvent(PostAdBduiEvent.OnToggleValueChangeAction(key, value))
                                            },
                                        )
                                        is ItemNumberInput     -> item.ToComposable { key, value ->
                                            onEvent(PostAdBduiEvent.OnTextValueChangeAction(key, value))
                                        }
                                        is ItemRadio           -> item.ToComposable { key, uid ->
                                            onEvent(PostAdBduiEvent.OnRadioItemChangeAction(key, uid))
                                        }
                                        is ItemCheckbox        -> item.ToComposable { key, value ->
                                            onEvent(PostAdBduiEvent.OnCheckBoxItemChangeAction(key, value))
                                        }
                                        is ItemHelpText        -> item.ToComposable()
                                        is ItemTextInput       -> item.ToComposable(
                                            onValueChanged = { key, value ->
                                                onEvent(PostAdBduiEvent.OnTextValueChangeAction(key, value))
                                            },
                                        )
                                        is ItemPicker          -> item.ToComposable(
                                            onPicked = { key, value ->
                                                onEvent(PostAdBduiEvent.OnPickerValueChangeAction(key, value))
                                            },
                                        )
                                        is ItemTextArea        -> item.ToComposable(
                                            onClick = { textArea ->
                                                onEvent(PostAdBduiEvent.OnTextAreaClickAction(textArea))
                                            },
                                        )
                                        is ItemHowToContact -> item.ToComposable(
                                            onOptionSelected = { optionId, selectedSubOptions ->
                                                onEvent(
                                                    PostAdBduiEvent.ContactOptionSubOptionSelection(
                                                        option = optionId,
                                                        subOptions = selectedSubOptions,
                                                    )
                                                )
                                            },
                                            onContactToggled = { optionId, isEnabled ->
                                                onEvent(
                                                    PostAdBduiEvent.ContactOptionChanged(
                                                        option = optionId,
                                                        isSelected = isEnabled,
                                                    )
                                                )
                                            },
                                        )
                                        else                   -> Log.e(
                                            "PostAdBduiScreen",
                                            "Unknown item type: ${item.viewType}",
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
