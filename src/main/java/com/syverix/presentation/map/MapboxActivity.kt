/*
 * Shows a map for one location passed in the launch intent. getInstance packs the coordinates,
 * titles, radius and approximate flag into MapboxArgs and adds them as intent extras. The view
 * model factory reads the args back under the class name key and hands them to the injected
 * factory. onCreate collects the view model's UiState into Compose and draws a toolbar whose back
 * icon finishes the activity, with MapboxScreen sending its events back to the view model.
 */
package com.syverix.presentation.map

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.presentation.map.components.MapboxScreen
import com.syverix.presentation.newbuilding.map.util.MapboxArgs
import com.syverix.storybook.components.AppToolbar
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.model.Coordinates

@AndroidEntryPoint
class MapboxActivity : Hilt_MapboxActivity() {

    /**
     * Hilt fills this in during super.onCreate, before the lazy viewModel first reads it.
     */
    @Inject
    lateinit var factory: MapBoxViewModel.Factory

    @Inject
    lateinit var languageProvider: LanguageProvider

    /**
     * The factory lambda runs only on first access to viewModel, which happens inside setContent.
     */
    val viewModel by viewModels<MapBoxViewModel> {
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because the injected factory always returns a MapBoxViewModel,
             * whatever modelClass asks for. checkNotNull throws if the extra is missing or is not
             * a MapboxArgs. From Android 13 on, the typed getParcelableExtra overload is used;
             * older versions take the untyped read plus a safe cast.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(
                checkNotNull(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        intent.getParcelableExtra(MapboxArgs::class.java.name, MapboxArgs::class.java)
                    else
                        intent.getParcelableExtra<Parcelable>(MapboxArgs::class.java.name) as? MapboxArgs
                )
            ) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Only UiState emissions get through, and a default UiState is shown until the first
            // one arrives.
            val state by viewModel.provideState().filterIsInstance<MapboxState.UiState>().collectAsState(initial = MapboxState.UiState())
            // darkTheme is fixed to false, so this screen always uses the light theme.
            SyverixAppTheme(
                darkTheme = false,
            ) {
                Scaffold(
                    topBar = {
                        AppToolbar(
                            title = state.title,
                            navigationIcon = ArrowsAndActions24.icArrowBackShort,
                            onNavigationClick = {
                                finish()
                            }
                        )
                    }
                ) { paddingValues ->
                    Box(
                        modifier = Modifier
                            .padding(paddingValues)
                    ) {
                        // The language comes from the injected provider, and every map event goes
                        // to processUIEvent.
                        MapboxScreen(
                            state = state,
                            language = languageProvider.language,
                            onEvent = viewModel::processUIEvent
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Coordinates become a LatLng with latitude first. A null radius is passed on unchanged,
         * and placeTitle and isApproximate fall back to null and false.
         */
        fun getInstance(
            context: Context,
            coordinates: Coordinates,
            title: String,
            radius: Float?,
            placeTitle: String? = null,
            isApproximate: Boolean = false,
        ) = Intent(context, MapboxActivity::class.java).apply {
            // putExtras copies every entry of the args bundle into the intent.
            putExtras(
                MapboxArgs(
                    latLng = LatLng(coordinates.latitude, coordinates.longitude),
                    title = title,
                    placeTitle = placeTitle,
                    radius = radius,
                    isApproximate = isApproximate,
                ).toBundle()
            )
        }
    }
}
