/*
 * Hosts the redesigned filter flow. createIntent packs the ad filter and the two cars-multiselect
 * values into an intent, and onCreate reads them back. It then passes them as start arguments to
 * the filters navigation graph inside the NavHostFragment. The extra keys must match exactly in
 * createIntent, onCreate and the graph bundle, or the values arrive as null or false.
 */
package tj.somon.somontj.ui.filter.filterredesign

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.NavHostFragment
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import tj.somon.somontj.ui.filter.AdFilter

@AndroidEntryPoint
class FiltersActivity : Hilt_FiltersActivity() {

    companion object {
        /**
         * carsMultiselectName may be null, which is stored as a null extra, so getStringExtra
         * returns null for it later.
         */
        fun createIntent(
            context: Context,
            adFilter: AdFilter,
            carsMultiselectEnabled: Boolean = false,
            carsMultiselectName: String? = null,
        ): Intent = Intent(context, FiltersActivity::class.java)
            .putExtra("com.syverix.bazaraki.EXTRA_AD_FILTER", adFilter)
            .putExtra("extra_cars_multiselect_enabled", carsMultiselectEnabled)
            .putExtra("extra_cars_multiselect_name", carsMultiselectName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Throws IllegalArgumentException when the filter extra is missing. API 33 and later use
        // the class-typed getParcelableExtra, and older releases use the deprecated untyped
        // overload.
        val adFilter = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra("com.syverix.bazaraki.EXTRA_AD_FILTER", AdFilter::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getParcelableExtra<AdFilter>("com.syverix.bazaraki.EXTRA_AD_FILTER")
            },
        )
        // Defaults to false when absent, matching the createIntent default.
        val carsMultiselectEnabled = intent.getBooleanExtra("extra_cars_multiselect_enabled", false)
        val carsMultiselectName = intent.getStringExtra("extra_cars_multiselect_name")
        setContentView(R.layout.activity_filter_redesign)

        // Graph start arguments are taken from the intent
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController
            .apply {
                // This step must run after setContentView, because the NavHostFragment is looked
                // up in that layout, and the cast throws if the fragment is missing.
                setGraph(
                    navInflater.inflate(R.navigation.filters),
                    Bundle().apply {
                        putParcelable("com.syverix.bazaraki.EXTRA_AD_FILTER", adFilter)
                        putBoolean("extra_cars_multiselect_enabled", carsMultiselectEnabled)
                        putString("extra_cars_multiselect_name", carsMultiselectName)
                    },
                )
            }
    }
}
