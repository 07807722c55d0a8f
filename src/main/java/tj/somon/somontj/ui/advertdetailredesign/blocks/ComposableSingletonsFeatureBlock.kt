/*
 * Holds two fixed sample compositions of FeatureBlock, each wrapped by composableLambdaInstance in
 * a val on an object, so every lambda is built once and reused on each access. The first sample
 * passes six items collapsed and the second passes ten items expanded. Both use collapsedLimit 6
 * and an onToggle that does nothing, so neither sample's isExpanded value ever changes. Nothing is
 * shared between the two properties, and each builds its own state list whenever its lambda runs.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureBlockState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.FeatureItemState

/**
 * The integer passed first to composableLambdaInstance acts as the lambda's key, and each property
 * here uses a different one.
 */
object ComposableSingletonsFeatureBlock {

    /**
     * Six items, not expanded: a short list with nothing further to reveal.
     */
    val `lambda$348413193` = composableLambdaInstance(348413193, false, @Composable {
        // The list size equals collapsedLimit, six against 6, so this sample sits exactly on the
        // boundary between a short list and a long one.
        FeatureBlock(
            state = FeatureBlockState(
                features = listOf(
                    FeatureItemState(
                        key = "Year",
                        value = "2015"
                    ),
                    FeatureItemState(
                        key = "Doors",
                        value = "4-5 doors"
                    ),
                    FeatureItemState(
                        key = "Drive",
                        value = "Rear (RWD)"
                    ),
                    FeatureItemState(
                        key = "Gearbox",
                        value = "Automatic"
                    ),
                    FeatureItemState(
                        key = "Mileage (in km)",
                        value = "65 105 km"
                    ),
                    FeatureItemState(
                        key = "Fuel type",
                        value = "Petrol"
                    )
                ),
                isExpanded = false,
                collapsedLimit = 6
            ),
            onToggle = {}
        )
    })

    /**
     * Ten items, expanded, with the same collapsedLimit 6 as the first sample. The first
     * six items match that sample exactly, so the two differ only in the extra items and the
     * expanded flag.
     */
    val `_lambda$_2017801008` = composableLambdaInstance(-2017801008, false, @Composable {
        // Ten items against a limit of 6 leaves four items beyond the limit: Engine, Color,
        // Condition and Reference Number. Because onToggle is a no-op, isExpanded stays true.
        FeatureBlock(
            state = FeatureBlockState(
                features = listOf(
                    FeatureItemState(
                        key = "Year",
                        value = "2015"
                    ),
                    FeatureItemState(
                        key = "Doors",
                        value = "4-5 doors"
                    ),
                    FeatureItemState(
                        key = "Drive",
                        value = "Rear (RWD)"
                    ),
                    FeatureItemState(
                        key = "Gearbox",
                        value = "Automatic"
                    ),
                    FeatureItemState(
                        key = "Mileage (in km)",
                        value = "65 105 km"
                    ),
                    FeatureItemState(
                        key = "Fuel type",
                        value = "Petrol"
                    ),
                    FeatureItemState(
                        key = "Engine",
                        value = "2.0L Turbo"
                    ),
                    FeatureItemState(
                        key = "Color",
                        value = "Black"
                    ),
                    FeatureItemState(
                        key = "Condition",
                        value = "Excellent"
                    ),
                    FeatureItemState(
                        key = "Reference Number",
                        value = "REF-123456"
                    )
                ),
                isExpanded = true,
                collapsedLimit = 6
            ),
            onToggle = {}
        )
    })
}
