/*
 * Hosts a Compose screen for picking a point on a map and hands the chosen coordinates back to the
 * caller. The view model is built from the GeoPointArgs that getStartIntent packs into the intent,
 * using the injected factory. The UI collects only UiState values from the view model's state flow
 * and sends user events back through processUIEvent. A separate coroutine collects effects that
 * either return a result or close the screen.
 */
package tj.somon.somontj.ui.geopoint

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import com.syverix.core.network.providers.LanguageProvider
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import tj.somon.somontj.ui.geopoint.components.GeoPointScreen
import tj.somon.somontj.ui.geopoint.util.GeoPointArgs
import tj.somon.somontj.ui.geopoint.viewmodel.GeoPointViewModel

@AndroidEntryPoint
class GeoPointMapActivity : Hilt_GeoPointMapActivity() {

    @Inject
    lateinit var factory: GeoPointViewModel.Factory

    @Inject
    lateinit var mapLanguageProvider: LanguageProvider

    /**
     * The lazy delegate reads the lateinit factory, so the view model must not be touched before
     * Hilt injects fields in super.onCreate.
     */
    val viewModel by viewModels<GeoPointViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                val name = GeoPointArgs::class.java.name
                // The typed overload of getParcelableExtra exists only from API 33 on
                val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(name, GeoPointArgs::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(name) as? GeoPointArgs
                }
                // If the intent has no GeoPointArgs under that key, requireNotNull throws and the
                // activity crashes, so callers should start it through getStartIntent.
                return factory.create(requireNotNull(args)) as VM
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        observeEffects()

        setContent {
            // Until the first emission, the screen shows a default UiState with an empty name, no
            // markers and selection disabled.
            val state = viewModel.provideState()
                .filterIsInstance<GeoPointState.UiState>()
                .collectAsState(initial = GeoPointState.UiState())

            SyverixAppTheme {
                GeoPointScreen(
                    state = state.value,
                    provider = mapLanguageProvider,
                    setEvent = viewModel::processUIEvent
                )
            }
        }
    }

    fun observeEffects() {
        lifecycleScope.launch {
            viewModel.provideEffect().collect { state ->
                when (state) {
                    is GeoPointState.UiState -> Unit
                    is GeoPointState.Effect.SaveCoordinates ->
                        applyResult(state.coordinates, state.selector)

                    GeoPointState.Effect.Finish -> finish()
                }
            }
        }
    }

    /**
     * The caller reads the LatLng under "EXTRA_LAT_LNG" and the selector under "place_title".
     * setResult comes before finish so the result is delivered.
     */
    fun applyResult(coordinates: LatLng, selector: String) {
        val data = Intent().apply {
            putExtra("EXTRA_LAT_LNG", coordinates)
            putExtra("place_title", selector)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context, args: GeoPointArgs): Intent {
            val intent = Intent(context, GeoPointMapActivity::class.java)
            intent.putExtras(args.toBundle())
            return intent
        }
    }
}
