package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureItemState

/**
 * Holds fixed FeatureBlock samples. Each is built once through composableLambdaInstance, so every
 * read of a property returns the same lambda rather than a new one on each recomposition.
 */
object ComposableSingletonsFeatureBlock {

    /**
     * Six items with canExpand false: a short list with nothing further to reveal.
     */
    val `lambda$348413193` = composableLambdaInstance(348413193, false, @Composable {
        FeatureBlock(
            state = FeatureBlockState(
                items = listOf(
                    FeatureItemState(
                        label = "Year",
                        value = "2015"
                    ),
                    FeatureItemState(
                        label = "Doors",
                        value = "4-5 doors"
                    ),
                    FeatureItemState(
                        label = "Drive",
                        value = "Rear (RWD)"
                    ),
                    FeatureItemState(
                        label = "Gearbox",
                        value = "Automatic"
                    ),
                    FeatureItemState(
                        label = "Mileage (in km)",
                        value = "65 105 km"
                    ),
                    FeatureItemState(
                        label = "Fuel type",
                        value = "Petrol"
                    )
                ),
                canExpand = false,
                6
            ),
            onEvent = {}
        )
    })

    /**
     * Ten items with canExpand true and the same final argument 6 as the first sample. The first
     * six items match that sample exactly, so the two differ only in the extra items and the
     * expand flag.
     */
    val `_lambda$_2017801008` = composableLambdaInstance(-2017801008, false, @Composable {
        FeatureBlock(
            state = FeatureBlockState(
                items = listOf(
                    FeatureItemState(
                        label = "Year",
                        value = "2015"
                    ),
                    FeatureItemState(
                        label = "Doors",
                        value = "4-5 doors"
                    ),
                    FeatureItemState(
                        label = "Drive",
                        value = "Rear (RWD)"
                    ),
                    FeatureItemState(
                        label = "Gearbox",
                        value = "Automatic"
                    ),
                    FeatureItemState(
                        label = "Mileage (in km)",
                        value = "65 105 km"
                    ),
                    FeatureItemState(
                        label = "Fuel type",
                        value = "Petrol"
                    ),
                    FeatureItemState(
                        label = "Engine",
                        value = "2.0L Turbo"
                    ),
                    FeatureItemState(
                        label = "Color",
                        value = "Black"
                    ),
                    FeatureItemState(
                        label = "Condition",
                        value = "Excellent"
                    ),
                    FeatureItemState(
                        label = "Reference Number",
                        value = "REF-123456"
                    )
                ),
                canExpand = true,
                6
            ),
            onEvent = {}
        )
    })
}
