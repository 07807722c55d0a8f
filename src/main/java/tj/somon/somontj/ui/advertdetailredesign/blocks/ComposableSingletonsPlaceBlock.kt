/*
 * Holds one fixed sample of PlaceBlock, built once as a composable lambda instance, with a
 * PlaceState holding a Russian city title and a short value.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.PlaceState

object ComposableSingletonsPlaceBlock {

    val `lambda$1499002027` = composableLambdaInstance(1499002027, false, @Composable {
        PlaceBlock(
            state = PlaceState(
                title = "Город",
                value = "Boce",
            ),
        )
    })
}
