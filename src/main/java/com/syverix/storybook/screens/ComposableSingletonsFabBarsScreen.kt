/*
 * Holds three composable lambdas that each build a list of FabBarAction items (icon, label and an
 * empty click handler) and pass it to AppFabBar together with PrimaryAction and SamplePadding.
 * They differ only in how many of the call, chat and WhatsApp actions they pass, always in that
 * order. Because every click handler is empty, tapping an action in any of these bars does
 * nothing.
 */
package com.syverix.storybook.screens

import androidx.compose.runtime.Composable
import com.syverix.designsystem.components.fab.AppFabBar
import com.syverix.designsystem.components.fab.FabBarAction
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.icCall
import com.syverix.icons._24.basic.icChat
import com.syverix.icons._24.card.icWhatsapp

/**
 * Each lambda is stored as a val on a singleton, so it is created once when the object is
 * initialized and the same instance is returned on every read.
 */
internal final object ComposableSingletonsFabBarsScreenKt {
    // Fab bar with call, chat and WhatsApp actions
    val `lambda$520655362`: @Composable () -> Unit = {
        val action1 =
            FabBarAction(
                ArrowsAndActions24.icCall,
                "Позвонить",
                {}
            )
        val action2 = FabBarAction(Basic24.icChat, "Написать", {})
        val action3 = FabBarAction(Card24.icWhatsapp, "WhatsApp", {})
        AppFabBar(PrimaryAction, listOf(action1, action2, action3), contentPadding = SamplePadding)
    }

    // Fab bar with a single call action
    val `lambda$2093479370`: @Composable () -> Unit = {
        val action1 =
            FabBarAction(
                ArrowsAndActions24.icCall,
                "Позвонить",
                {}
            )
        AppFabBar(
            PrimaryAction,
            listOf(
                action1
            ),
            contentPadding = SamplePadding,
        )
    }

    // Fab bar with call and chat actions
    val `lambda$338922113`: @Composable () -> Unit = {
        val action1 =
            FabBarAction(
                ArrowsAndActions24.icCall,
                "Позвонить",
                {}
            )
        val action2 = FabBarAction(Basic24.icChat, "Написать", {})
        AppFabBar(PrimaryAction, listOf(action1, action2), contentPadding = SamplePadding)
    }
}
