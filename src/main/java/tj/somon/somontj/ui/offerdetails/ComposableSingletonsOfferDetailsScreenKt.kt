/*
 * Holds a preview composable that renders OfferDetailsScreen with a fixed sample offer carrying
 * four features and no-op callbacks, so the screen can be drawn without real data.
 */
package tj.somon.somontj.ui.offerdetails

import androidx.compose.runtime.Composable
import com.syverix.domain.newbuilding.NewBuildingFeature
import com.syverix.domain.newbuilding.NewBuildingOffer

object ComposableSingletonsOfferDetailsScreenKt {
    // Sample offer shown by the offer details preview
    @JvmField
    var offerDetailsPreview: @Composable () -> Unit = {
        OfferDetailsScreen(
            NewBuildingOffer(
                1L,
                "A104",
                "",
                "€654.500+VAT",
                "€5 500/m²",
                emptyList(),
                listOf(
                    NewBuildingFeature(
                        "Bedrooms",
                        "",
                        "2",
                        "Bedrooms"
                    ), NewBuildingFeature(
                        "Baths",
                        "",
                        "2",
                        "Baths"
                    ), NewBuildingFeature(
                        "Living area",
                        "",
                        "84 m²",
                        "Living area"
                    ), NewBuildingFeature(
                        "Parking",
                        "",
                        "1",
                        "Parking"
                    )
                )
            ),
            { },
            { _, _ -> },
            { }
        )
    }
}
