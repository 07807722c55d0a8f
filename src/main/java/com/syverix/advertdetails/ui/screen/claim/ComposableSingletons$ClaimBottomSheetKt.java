/*
 * Builds two pieces of Compose UI for the claim bottom sheet, a small rounded handle bar and a
 * line of report hint text, as shared lambdas. Each is wrapped once by composableLambdaInstance
 * under a fixed integer key and kept in a static field, so every read through the getters returns
 * the same object. Each body decides from the changed flags whether to run, brackets its work with
 * optional trace events, or skips its group.
 */
package com.syverix.advertdetails.ui.screen.claim;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.syverix.advertdetails.ui.resources.Res$string;
import com.syverix.advertdetails.ui.resources.String0_commonMainKt;
import com.syverix.palette.ColorKt;
import com.syverix.typography.TypographyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.compose.resources.StringResourcesKt;

public final class ComposableSingletons$ClaimBottomSheetKt {
    /**
     * Single shared holder; its getters are instance methods but return static fields.
     */
    @NotNull
    public static final ComposableSingletons$ClaimBottomSheetKt INSTANCE = new ComposableSingletons$ClaimBottomSheetKt();

    // Rounded handle bar drawn at the top of the sheet.
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda$726751933 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(726751933, false, new Function2<Composer, Integer, Unit>() {
        // Boxed entry point required by Function2; it unboxes the flags and delegates to the
        // primitive overload.
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // The low two bits of changed control skipping: with changed = 2 the first argument is
            // false, so the body may be skipped; with changed = 0 it is true and the body is asked
            // to run.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                // Trace events are emitted only while a trace is in progress.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(726751933, changed, -1, "com.syverix.advertdetails.ui.screen.claim.ComposableSingletons$ClaimBottomSheetKt.lambda$726751933.<anonymous> (ClaimBottomSheet.kt:104)");
                }
                // Modifiers apply outer to inner: the 8 dp padding stays outside the coloured
                // area, the bar is sized 50 by 6 dp, then clipped to 50 percent corners so its
                // ends are fully round, and only then filled, so the fill follows the clip.
                Modifier handleModifier = BackgroundKt.background_bw27NRU$default(ClipKt.clip(SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(PaddingKt.padding_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(8.0F)), Dp.constructor_impl(50.0F)), Dp.constructor_impl(6.0F)), RoundedCornerShapeKt.RoundedCornerShape(50)), ColorKt.getSurfacePrimary(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), null, 2, null);
                BoxKt.Box(handleModifier, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                // Reuses the previously emitted content when nothing changed and skipping is
                // allowed.
                composer.skipToGroupEnd();
            }
        }
    });

    // Report hint text in the secondary text color.
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda$844653795 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(844653795, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer changed) {
            invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(844653795, changed, -1, "com.syverix.advertdetails.ui.screen.claim.ComposableSingletons$ClaimBottomSheetKt.lambda$844653795.<anonymous> (ClaimBottomSheet.kt:187)");
                }
                // The hint is looked up from string resources inside composition rather than
                // passed in.
                String stringResource = StringResourcesKt.stringResource(String0_commonMainKt.getReport_hint(Res$string.INSTANCE), composer, 0);
                MaterialTheme theme = MaterialTheme.INSTANCE;
                TextStyle body2 = TypographyKt.getAppTypography(theme).getBody2();
                // Only the string, the secondary text colour and the body2 style are supplied; the
                // other arguments keep their default values.
                TextKt.Text_Nvy7gAk(stringResource, null, ColorKt.getTextSecondary(theme.getColorScheme(composer, 6)), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body2, composer, 0, 0, 131066);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
    });

    /**
     * Returns the static field, so each call yields the same instance.
     */
    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda$726751933$6a2dc9c9aec89c99_feature_advert_details_ui_release() {
        return lambda$726751933;
    }

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda$844653795$6a2dc9c9aec89c99_feature_advert_details_ui_release() {
        return lambda$844653795;
    }
}
