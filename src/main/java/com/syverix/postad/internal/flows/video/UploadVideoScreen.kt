/*
 * Renders the video upload step without holding any state of its own. Every interaction becomes an
 * UploadVideoEvent sent to the one onEventAction callback, and the caller redraws the screen with
 * a new bar, controls and items. The body is either a loading skeleton or a keyed list that draws
 * only text inputs and video widgets.
 */
package com.syverix.postad.internal.flows.video

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.designsystem.components.topappbar.AppTopAppBar
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.postad.internal.BottomControlsBar
import com.syverix.postad.internal.ToComposable
import com.syverix.postad.internal.flows.UploadVideoSkeleton

/**
 * Every parameter except the callback defaults to empty, so passing only onEventAction shows an
 * untitled top bar, no bottom bar and an empty list.
 */
@Composable
internal fun UploadVideoScreen(
    bar: ActionBar? = null,
    bottomControls: List<BottomControl> = emptyList(),
    items: List<ViewTypeItem> = emptyList(),
    isLoading: Boolean = false,
    onEventAction: (UploadVideoEvent) -> Unit
) {
    Scaffold(
        Modifier.fillMaxSize(),
        topBar = {
            AppTopAppBar(
                title = bar?.title.orEmpty(),
                icon = ArrowsAndActions24.IcArrowBackShort,
                onIconClick = { onEventAction(UploadVideoEvent.OnBackClick) }
            )
        },
        bottomBar = {
            if (bottomControls.isNotEmpty()) {
                // An empty control list leaves out the bottom bar entirely instead of drawing an
                // empty one. The clicked control is passed unchanged inside NextStepClick.
                BottomControlsBar(bottomControls) {
                    onEventAction(UploadVideoEvent.NextStepClick(it))
                }
            }
        },
        containerColor = DsTheme.colors.background.primary
    ) { paddings: PaddingValues ->
        if (isLoading) {
            // While loading, the skeleton replaces the whole list, so items are not drawn even
            // when the list is not empty.
            UploadVideoSkeleton(
                modifier = Modifier.fillMaxSize().padding(paddings)
            )
        } else {
            Column(
                modifier = Modifier.fillMaxSize().padding(paddings),
            ) {
                Spacer(Modifier.fillMaxWidth().height(6.dp))
                // weight(1f) gives the list all the height left below the 6 dp spacer.
                // consumeWindowInsets marks the scaffold padding as already applied, so
                // inset-aware children inside the list do not pad again.
                LazyColumn(
                    modifier = Modifier.weight(1f).consumeWindowInsets(paddings),
                ) {
                    // Keys come from item.key and must be unique within the list, because
                    // LazyColumn rejects duplicate keys. Items of any other type match no branch
                    // and draw nothing.
                    items(
                        items,
                        key = { item -> item.key }
                    ) { item ->
                        when (item) {
                            is ItemTextInput -> {
                                item.ToComposable { newKey, text ->
                                    onEventAction(
                                        UploadVideoEvent.TextChanged(newKey, text)
                                    )
                                }
                            }

                            is ItemVideoWidget -> {
                                // Add and retry both send ChangeVideo, so the caller handles them
                                // the same way. Only play passes a value from the widget.
                                item.ToComposable(
                                    onAddClick = { onEventAction(UploadVideoEvent.ChangeVideo) },
                                    onPlay = { onEventAction(UploadVideoEvent.PlayVideo(it)) },
                                    onRemoveClick = { onEventAction(UploadVideoEvent.RemoveVideo) },
                                    onRetryClick = { onEventAction(UploadVideoEvent.ChangeVideo) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
