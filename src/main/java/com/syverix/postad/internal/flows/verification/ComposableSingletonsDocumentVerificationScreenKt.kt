/*
 * Keeps two ready-made composable lambdas as fields of a singleton object, so each is created once
 * and the same instance is reused. The first lays out a scrollable column of two numbered
 * StepBlock entries inside the padding it is handed. The second renders DocumentVerificationScreen
 * with fixed data: a title bar and one enabled primary button.
 */
package com.syverix.postad.internal.flows.verification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syverix.bdui.items.domain.BDUIAction
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.controls.BottomControlType
import com.syverix.postad.R

/**
 * Static UI blocks have no state/param capture → hoisted singletons.
 */
internal object ComposableSingletonsDocumentVerificationScreenKt {

    /**
     * The caller's paddingValues is applied before verticalScroll, so the scroll area is inset
     * from whatever the caller reserves. The 16/8 dp padding comes after it, so that padding is
     * inside the scrolled content and moves with it. The steps are spaced 20 dp apart.
     */
    val `lambda$218938777`: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Steps appear in the order written here. badge is a literal string, so it has to
            // be kept matching the block's position by hand.
            StepBlock(
                imageRes = R.drawable.img_doc_verification_step_1,
                badge = "1",
                text = stringResource(R.string.docs_take_a_photo_of_the_document),
            )
            // Step text is read with stringResource each time this is composed, so it follows the
            // device locale, unlike the literal English strings in the other lambda.
            StepBlock(
                imageRes = R.drawable.img_doc_verification_step_2,
                badge = "2",
                text = stringResource(R.string.docs_take_a_picture_of_your_face_with_the_camera),
            )
        }
    }

    /**
     * The title and button text are hard-coded strings. onAction ignores every action, so pressing
     * the button, which carries BDUIAction.NEXT, does nothing here.
     */
    val `lambda$1482977485`: @Composable () -> Unit = {
        DocumentVerificationScreen(
            bar = ActionBar(title = "Document verification"),
            controls = listOf(
                BottomControl(
                    type = BottomControlType.PRIMARY_BUTTON,
                    title = "Pass document verification",
                    action = BDUIAction.NEXT,
                    isEnabled = true,
                )
            ),
            onAction = {},
        )
    }

}
