/*
 * Reads a rubric, listing filters, a prior selection and a count label from intent extras, loads
 * them into the injected session params and selection store, then hosts the multiselect navigation
 * UI. An ApplySelection effect returns the chosen categories with RESULT_OK, while NavigateBack
 * finishes without setting a result. createIntent writes the same extra keys that onCreate reads,
 * so both sides must change together.
 */
package tj.somon.somontj.ui.carsmultiselect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.content.IntentCompat
import com.syverix.carsmultiselect.data.di.MultiselectSessionParams
import com.syverix.carsmultiselect.ui.di.CarsMultiselectComponent
import com.syverix.carsmultiselect.ui.navigation.CarsMultiselectEffect
import com.syverix.carsmultiselect.ui.navigation.CarsMultiselectNavHost
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CarsMultiselectActivity : Hilt_CarsMultiselectActivity() {

    @Inject
    lateinit var component: CarsMultiselectComponent

    @Inject
    lateinit var sessionParams: MultiselectSessionParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // createIntent stores a null rubric as -1, so -1 maps back to null here, while a rubric of
        // 12 becomes "12".
        val rubricId = intent.getIntExtra(EXTRA_RUBRIC_ID, -1).takeIf { it != -1 }?.toString()
        sessionParams.rubric = rubricId
        // A missing extra, or one that is not a HashMap, falls back to an empty map; the cast does
        // not check key or value types.
        @Suppress("UNCHECKED_CAST")
        sessionParams.listingFilters =
            (intent.getSerializableExtra(EXTRA_LISTING_FILTERS) as? HashMap<String, String>) ?: emptyMap()

        // A missing list gives an empty applied selection.
        val domainSelected = IntentCompat.getParcelableArrayListExtra(
            intent,
            EXTRA_SELECTED,
            SelectedCarCategory::class.java,
        ).orEmpty().map { it.toDomain() }
        // A blank count label is treated the same as a missing one. This runs on every onCreate,
        // including when the activity is recreated.
        component.selectionStore.initialize(
            applied = domainSelected,
            countLabel = intent.getStringExtra(EXTRA_COUNT_LABEL)?.ifBlank { null },

        )

        setContent {
            SyverixAppTheme {
                CarsMultiselectNavHost(
                    component = component,
                    onEffect = { effect ->
                        when (effect) {
                            is CarsMultiselectEffect.ApplySelection -> {
                                // The result holds Parcelable copies of the applied domain
                                // categories under EXTRA_RESULT_SELECTED.
                                val result = Intent().apply {
                                    putParcelableArrayListExtra(
                                        EXTRA_RESULT_SELECTED,
                                        ArrayList(effect.applied.map { it.toParcelable() }),
                                    )
                                }
                                setResult(RESULT_OK, result)
                                finish()
                            }
                            CarsMultiselectEffect.NavigateBack -> finish()
                        }
                    },
                )
            }
        }
    }

    override fun onDestroy() {
        // The store is disposed only when the activity is really finishing, so a configuration
        // change keeps its state.
        if (isFinishing) {
            component.selectionStore.dispose()
        }
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_RUBRIC_ID = "extra_rubric_id"
        private const val EXTRA_LISTING_FILTERS = "extra_listing_filters"
        private const val EXTRA_SELECTED = "extra_selected"
        private const val EXTRA_COUNT_LABEL = "extra_count_label"
        private const val EXTRA_RESULT_SELECTED = "extra_result_selected"

        fun createIntent(
            context: Context,
            rubricId: Int? = null,
            listingFilters: Map<String, String> = emptyMap(),
            selected: List<SelectedCarCategory> = emptyList(),
            countLabel: String? = null,
        ): Intent = Intent(context, CarsMultiselectActivity::class.java).apply {
            // An int extra cannot hold null, so -1 marks a missing rubric.
            putExtra(EXTRA_RUBRIC_ID, rubricId ?: -1)
            // The filters are copied into a HashMap so they travel as a Serializable, which
            // matches the cast in onCreate.
            putExtra(EXTRA_LISTING_FILTERS, HashMap(listingFilters))
            putParcelableArrayListExtra(EXTRA_SELECTED, ArrayList(selected))
            putExtra(EXTRA_COUNT_LABEL, countLabel)
        }
    }
}
