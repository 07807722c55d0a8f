/*
 * Hosts the location filter flow by inflating the location_filter navigation graph in code, fixing
 * its start destination and passing the launching intent's extras to that destination as
 * arguments. getStartIntent builds the matching intent, carrying multiple selection mode, the
 * filter table bundle and an optional category.
 */
package com.syverix.presentation.locationfilter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.syverix.bazaraki.R
import tj.somon.somontj.databinding.ActivityLocationFilterBinding
import tj.somon.somontj.ui.BaseActivity

class LocationFilterActivity : BaseActivity() {
    private var binding: ActivityLocationFilterBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLocationFilterBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // The cast assumes the layout's nav_host_fragment is a NavHostFragment; anything else
        // throws here.
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment).let { navHostFragment ->
            (navHostFragment as NavHostFragment).navController.apply {
                val inflatedGraph = navInflater.inflate(R.navigation.location_filter)
                val startDestination = R.id.locationFilterFragment

                inflatedGraph.setStartDestination(startDestination)
                // Copying the extras forwards select mode, filter table and rubric id to the start
                // fragment.
                val args = Bundle().apply {
                    putAll(intent.extras)
                }
                setGraph(inflatedGraph, args)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        fun getStartIntent(
            context: Context,
            filtersTable: LocationFilterTable = LocationFilterTable(),
            category: Int = 0,
        ): Intent {
            return Intent(context, LocationFilterActivity::class.java).also { intent ->
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra(".select_mode", SelectionMode.MULTIPLE)
                intent.putExtras(
                    LocationFilterInfo(
                        filtersTable = filtersTable,
                    ).toBundle(),
                )

                // A category of 0, the default, or below means no rubric, so the extra is left
                // out.
                if (category > 0) {
                    intent.putExtra(".rubricId", category)
                }
            }
        }
    }
}
