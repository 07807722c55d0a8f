/*
 * Holds ten prebuilt composable lambdas, each drawing one fixed sample of AppImageCard in a chosen
 * state and size. The samples cover the Empty, Loading, Error and Success states, plus success
 * cards with a remove action, an edit action, both, or neither. Each field wraps its body in
 * composableLambdaInstance with its own numeric key and false, then casts it to
 * Function2<Composer, Int, Unit>, so callers invoke it with a composer and a changed bitmask.
 * Every body runs the same steps in order: ask the composer whether to run, open a trace section
 * if tracing is active, emit the cards, close the trace, or otherwise skip the group.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.image.AppImageCard
import com.syverix.designsystem.components.image.AppImageCardState
import com.syverix.designsystem.components.image.ImageCardAction
import com.syverix.designsystem.components.image.ImageCardSize
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.Card16
import com.syverix.icons._16.arrowsandactions.IcClose16
import com.syverix.icons._16.card.IcEditFill16
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcAdd
import com.syverix.icons._24.arrowsandactions.IcRefresh1

/**
 * Because this is a Kotlin object, its vals are built once, when the object is first accessed.
 * Each lambda instance is then reused on every call.
 */
internal object `ComposableSingletons$ImageCardsScreenKt` {
    /**
     * Shows two compact cards side by side: an Empty "Add photo" card on the left and a Success
     * card with a remove action on the right. Skip check worked example: with changed = 2, (2 and
     * 3) = 2, so the first argument is false and the force bit (2 and 1) is 0, which lets the
     * composer skip. With changed = 3, the first argument is true.
     */
    internal val `lambda$-1127729541`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1127729541,
            false,
            { composer: Composer, changed: Int -> if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                // Both trace calls are guarded by isTraceInProgress, so nothing is recorded unless
                // a trace is running. traceEventStart and traceEventEnd must stay paired around
                // all emitted content, so any new card has to go between them.
                if (isTraceInProgress()) {
                    traceEventStart(-1127729541, changed, -1, "com.syverix.storybook.screens.ComposableSingletons\$ImageCardsScreenKt.lambda$-1127729541.<anonymous> (ImageCardsScreen.kt:126)")
                }
                // spacedBy(8.dp) places 8 dp between the two columns.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The left column takes half of the Row's incoming width. The right column's
                    // fillMaxWidth() then fills what remains after the spacing. For a 360 dp row,
                    // that gives 180 dp, an 8 dp gap and 172 dp.
                    Column(modifier = Modifier.fillMaxWidth(0.5f)) {
                        AppImageCard(AppImageCardState.Empty(label = "Add photo", leadingIcon = ArrowsAndActions24.IcAdd), size = ImageCardSize.Compact)
                    }
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The remove action uses the 16-size close icon with the description
                        // "Remove"; its click handler does nothing here.
                        AppImageCard(AppImageCardState.Success(url = "https://cdn.example/media/sample.webp"), size = ImageCardSize.Compact, removeAction = ImageCardAction(icon = ArrowsAndActions16.IcClose16, contentDescription = "Remove", onClick = {	}))
                    }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // If shouldExecute returns false, the composer jumps past this group and keeps
                // what it emitted before, so no cards are rebuilt.
                composer.skipToGroupEnd()
            }
         },
            ) as Function2<Composer, Int, Unit>
    /**
     * Shows a single Empty card labelled "Add cover image". Its size is fixed to a custom 220.dp
     * instead of one of the named ImageCardSize presets.
     */
    internal val `lambda$-1302436800`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1302436800,
            false,
            { composer: Composer, changed: Int -> if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1302436800, changed, -1, "com.syverix.storybook.screens.ComposableSingletons\$ImageCardsScreenKt.lambda$-1302436800.<anonymous> (ImageCardsScreen.kt:222)")
                }
                AppImageCard(AppImageCardState.Empty(label = "Add cover image", leadingIcon = ArrowsAndActions24.IcAdd), size = ImageCardSize.Custom(220.dp))
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
         },
            ) as Function2<Composer, Int, Unit>
    /**
     * Mirrors the layout of the other two-column sample, but pairs a compact Error card with a
     * compact Loading card. The same half-width rule applies: the Error card gets half the row,
     * and the Loading card fills the rest after the 8 dp gap.
     */
    internal val `lambda$-2021664452`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -2021664452,
            false,
            { composer: Composer, changed: Int -> if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-2021664452, changed, -1, "com.syverix.storybook.screens.ComposableSingletons\$ImageCardsScreenKt.lambda$-2021664452.<anonymous> (ImageCardsScreen.kt:155)")
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Column(modifier = Modifier.fillMaxWidth(0.5f)) {
                        // The Error state carries the label "Loading error" and the IcRefresh1
                        // icon. Only this card in the pair receives an onClick.
                        AppImageCard(AppImageCardState.Error(label = "Loading error", leadingIcon = ArrowsAndActions24.IcRefresh1), size = ImageCardSize.Compact, onClick = {	})
                    }
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // Loading() is called with no arguments, so whatever defaults
                        // AppImageCardState.Loading declares decide its content.
                        AppImageCard(AppImageCardState.Loading(), size = ImageCardSize.Compact)
                    }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
         },
            ) as Function2<Composer, Int, Unit>
    /**
     * Shows the fullest Success sample at Standard size, with both a remove action (close icon)
     * and an edit action (filled edit icon). Both click handlers are empty lambdas.
     */
    internal val `lambda$-233794630`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -233794630,
            false,
            { composer: Composer, changed: Int -> if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-233794630, changed, -1, "com.syverix.storybook.screens.ComposableSingletons\$ImageCardsScreenKt.lambda$-233794630.<anonymous> (ImageCardsScreen.kt:101)")
                }
                AppImageCard(
                        AppImageCardState.Success(url = "https://cdn.example/media/sample.webp"),
                        size = ImageCardSize.Standard,
                        removeAction = ImageCardAction(icon = ArrowsAndActions16.IcClose16, contentDescription = "Remove", onClick = {	}),
                        editAction = ImageCardAction(icon = Card16.IcEditFill16, contentDescription = "Edit", onClick = {	}),
                    )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
         },
            ) as Function2<Composer, Int, Unit>
    /**
     * Shows the Success state at Standard size with no actions. Compare it with the samples that
     * add a remove action, an edit action, or both.
     */
    internal val `lambda$-408501889`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -408501889,
            false,
            { composer: Composer, changed: Int -> if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-408501889, changed, -1, "com.syverix.storybook.screens.ComposableSingletons\$ImageCardsScreenKt.lambda$-408501889.<anonymous> (ImageCardsScreen.kt:209)")
                }
                AppImageCard(
                        AppImageCardState.Success(url = "https://cdn.example/media/sample.webp"),
                        size = ImageCardSize.Standard,
                    )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
         },
            ) as Function2<Composer, Int, Unit>
    /**
     * Shows a Standard Success card with only the remove action. removeAction is passed and
     * editAction is left at its default.
     */
    internal val `lambda$1379367933`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1379367933,
            false,
            { composer: Composer, changed: Int -> if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1379367933, changed, -1, "com.syverix.storybook.screens.ComposableSingletons\$ImageCardsScreenKt.lambda$1379367933.<anonymous> (ImageCardsScreen.kt:183)")
                }
                AppImageCard(
                        AppImageCardState.Success(url = "https://cdn.example/media/sample.webp"),
                        size = ImageCardSize.Standard,
                        removeAction = ImageCardAction(icon = ArrowsAndActions16.IcClose16, contentDescription = "Remove", onClick = {	}),
                    )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
         },
            ) as Function2<Composer, Int, Unit>
    /**
     * Shows the Loading state at Standard size, with an explicit label passed where the compact
     * sample uses the defaults.
     */
    internal val `lambda$1554075192`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            1554075192,
            false,
            { composer: Composer, changed: Int -> if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1554075192, changed, -1, "com.syverix.storybook.screens.ComposableSingletons\$ImageCardsScreenKt.lambda$1554075192.<anonymous> (ImageCardsScreen.kt:82)")
                }
                AppImageCard(AppImageCardState.Loading(label = "Loading plan…"), size = ImageCardSize.Standard)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
         },
            ) as Function2<Composer, Int, Unit>
    /**
     * Shows a Standard Success card with only the edit action, the counterpart of the remove-only
     * sample.
     */
    internal val `lambda$485433022`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            485433022,
            false,
            { composer: Composer, changed: Int -> if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(485433022, changed, -1, "com.syverix.storybook.screens.ComposableSingletons\$ImageCardsScreenKt.lambda$485433022.<anonymous> (ImageCardsScreen.kt:196)")
                }
                AppImageCard(
                        AppImageCardState.Success(url = "https://cdn.example/media/sample.webp"),
                        size = ImageCardSize.Standard,
                        editAction = ImageCardAction(icon = Card16.IcEditFill16, contentDescription = "Edit", onClick = {	}),
                    )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
         },
            ) as Function2<Composer, Int, Unit>
    /**
     * Shows a Standard Error card with the IcRefresh1 icon and an onClick, the full-size version
     * of the compact error sample.
     */
    internal val `lambda$660140281`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            660140281,
            false,
            { composer: Composer, changed: Int -> if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(660140281, changed, -1, "com.syverix.storybook.screens.ComposableSingletons\$ImageCardsScreenKt.lambda$660140281.<anonymous> (ImageCardsScreen.kt:89)")
                }
                AppImageCard(
                        AppImageCardState.Error(label = "Loading error", leadingIcon = ArrowsAndActions24.IcRefresh1),
                        size = ImageCardSize.Standard,
                        onClick = {	},
                    )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
         },
            ) as Function2<Composer, Int, Unit>
    /**
     * Shows a Standard Empty card labelled "Add floor plan" with the 24-size add icon. Size and
     * leading icon match the compact "Add photo" sample except for the ImageCardSize.
     */
    internal val `lambda$978653569`: Function2<Composer, Int, Unit> = composableLambdaInstance(
            978653569,
            false,
            { composer: Composer, changed: Int -> if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(978653569, changed, -1, "com.syverix.storybook.screens.ComposableSingletons\$ImageCardsScreenKt.lambda$978653569.<anonymous> (ImageCardsScreen.kt:71)")
                }
                AppImageCard(
                        AppImageCardState.Empty(label = "Add floor plan", leadingIcon = ArrowsAndActions24.IcAdd),
                        size = ImageCardSize.Standard,
                    )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // As in every other field, this else branch is the only path taken when the
                // composer decides the body can be skipped.
                composer.skipToGroupEnd()
            }
         },
            ) as Function2<Composer, Int, Unit>
}
