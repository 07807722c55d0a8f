/*
 * Holds a composable lambda that draws GeoPointScreen with fixed inputs: a default UiState with
 * selection turned off, a LanguageProvider that always reports "en", and a remembered event
 * handler that ignores every event.
 */
package tj.somon.somontj.ui.geopoint.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.syverix.core.network.providers.LanguageProvider

import tj.somon.somontj.ui.geopoint.GeoPointEvent
import tj.somon.somontj.ui.geopoint.GeoPointState

internal object ComposableSingletonsGeoPointScreen {
    val lambda1457794510 = @Composable {
        GeoPointScreen(
            state = GeoPointState.UiState().copy(isEnabledSelection = false),
            provider = object : LanguageProvider {
                override val language: String
                    get() = "en"

                override val prefix: String
                    get() = ""
            },
            setEvent = remember { { _: GeoPointEvent -> } },
        )
    }
}
