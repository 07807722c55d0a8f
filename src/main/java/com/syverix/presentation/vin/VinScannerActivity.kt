/*
 * Hosts the navigation graph for VIN document scanning. The scanner arguments are read from the
 * launching intent and handed to that graph as its start arguments. newInstance builds the intent
 * that launches this activity.
 */
package com.syverix.presentation.vin

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.NavHostFragment
import com.syverix.bazaraki.R
import com.syverix.presentation.vin.images.util.VinScannerArgs
import dagger.hilt.android.AndroidEntryPoint
import tj.somon.somontj.databinding.ActivityVinScannerBinding

@AndroidEntryPoint
class VinScannerActivity : Hilt_VinScannerActivity() {
    lateinit var binding: ActivityVinScannerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVinScannerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The arguments are stored under the class name of VinScannerArgs
        val key = VinScannerArgs::class.java.name
        // checkNotNull throws IllegalStateException when the extra is missing or is not a
        // VinScannerArgs, so the activity fails at start instead of running without arguments.
        val args = checkNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(key, VinScannerArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(key) as? VinScannerArgs
            },
        )

        // The host fragment is looked up only after setContentView has inflated the layout that
        // contains it.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        navHostFragment.navController.apply {
            setGraph(navInflater.inflate(R.navigation.vin_documents_scanner), args.toBundle())
        }
    }

    companion object {
        fun newInstance(context: Context, args: VinScannerArgs): Intent {
            return Intent(context, VinScannerActivity::class.java).apply {
                putExtras(args.toBundle())
            }
        }
    }
}
