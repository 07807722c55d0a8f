/*
 * Holds one fixed sample of ImeiAdvertBlock, built once as a composable lambda instance. It passes
 * a verified IMEI state with a title and a single feature.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImeiAdvertBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ImeiFeature

object ComposableSingletonsImeiAdvertBlock {

    /**
     * imeiVerifiedStatus is true, and the feature list holds exactly one ImeiFeature whose label
     * and value are the same string.
     */
    val `_lambda$_514642199` = composableLambdaInstance(-514642199, false, @Composable {
        // A legal device with one feature item. Both callbacks are no-ops, so clicks and expanding
        // do nothing here.
        ImeiAdvertBlock(
            state = ImeiAdvertBlockState(
                imeiVerifiedStatus = true,
                title = "Not on the blacklist, unlocked, can be used freely",
                features = listOf(
                    ImeiFeature(
                        label = "asdasd",
                        value = "asdasd",
                    )
                ),
            ),
            onClick = { },
            onToggle = { },
        )
    })
}
