/*
 * Hosts the location filter navigation graph as a standalone activity for picking a single
 * location. onCreate inflates the graph, fixes its start destination and launches it with the
 * intent's extras plus forced selection settings. getStartIntent builds the matching intent,
 * packing the rubric id and a LocationFilterInfo bundle that the start fragment reads from those
 * extras.
 */
package tj.somon.somontj.ui.city

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.syverix.bazaraki.R
import com.syverix.presentation.locationfilter.LocationFilterInfo
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.syverix.presentation.locationfilter.SelectionMode

import tj.somon.somontj.databinding.ActivityLocationFilterBinding
import tj.somon.somontj.ui.BaseActivity

class SelectLocationActivity : BaseActivity() {

    /**
     * Held only between onCreate and onDestroy and cleared there so the destroyed view hierarchy
     * is not retained.
     */
    private var binding: ActivityLocationFilterBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val localBinding = ActivityLocationFilterBinding.inflate(layoutInflater)
        setContentView(localBinding.root)
        binding = localBinding

        // Requires the layout to contain a NavHostFragment with this id; otherwise the cast
        // throws.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.location_filter)

        // Must be set on the graph before setGraph, which starts navigation at that destination.
        graph.setStartDestination(R.id.locationFilterFragment)

        val startBundle = Bundle()
        startBundle.putAll(intent.extras)
        // Written after putAll, so these two keys override any values with the same keys from the
        // intent.
        startBundle.putSerializable(".select_mode", SelectionMode.SINGLE)
        startBundle.putSerializable(".meta", "send_advert")
        navController.setGraph(graph, startBundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        /**
         * JvmOverloads generates Java overloads for the defaulted parameters. The defaults give a
         * null rubric id and a LocationFilterTable built with no arguments.
         */
        @JvmOverloads
        @JvmStatic
        fun getStartIntent(
            context: Context,
            rubricId: Int? = null,
            filtersTable: LocationFilterTable = LocationFilterTable()
        ): Intent {
            val result = Intent(context, SelectLocationActivity::class.java)
            // CLEAR_TOP makes an existing instance in the task take this intent and clears the
            // activities above it instead of stacking a new copy.
            result
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(".rubricId", rubricId)
                .putExtras(LocationFilterInfo(filtersTable = filtersTable).toBundle())
            return result
        }
    }
}
