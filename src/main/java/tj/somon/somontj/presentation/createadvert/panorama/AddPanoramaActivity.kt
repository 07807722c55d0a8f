/*
 * Hosts the panorama-adding navigation flow: onCreate loads the panorama graph into the layout's
 * NavHostFragment, using the launch intent's extras as start arguments, and ties the toolbar to
 * navigation. createIntent builds the intent that carries those extras.
 */
package tj.somon.somontj.presentation.createadvert.panorama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import java.io.Serializable
import tj.somon.somontj.R
import tj.somon.somontj.databinding.ActivityAddPanoramaBinding
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.ui.BaseActivity

class AddPanoramaActivity : BaseActivity() {

    lateinit var binding: ActivityAddPanoramaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddPanoramaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the container holds no NavHostFragment.
        val host = supportFragmentManager.findFragmentById(R.id.navigationFragment) as NavHostFragment
        val navController = host.navController
        // Passing intent.extras hands the ad id, ad type and edit flag from createIntent to the
        // graph's start destination.
        navController.setGraph(R.navigation.panorama, intent.extras)

        // Because logInFragment is the top-level destination, the toolbar shows no up arrow there.
        binding.toolbar.setupWithNavController(
            navController,
            AppBarConfiguration.Builder(R.id.logInFragment)
                // Closes the screen when there is nothing left to navigate up to
                .setFallbackOnNavigateUpListener {
                    finish()
                    true
                }
                .build()
        )
    }

    companion object {
        /**
         * Java callers must pass all four arguments, because the editMode default applies only to
         * Kotlin calls.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            adId: Int,
            adType: AdType,
            editMode: Boolean = false,
        ): Intent = Intent(context, AddPanoramaActivity::class.java)
            .putExtra("tj.somon.somontj.draft_item_id", adId)
            .putExtra("tj.somon.somontj.ad_type", adType as Serializable)
            .putExtra("tj.somon.somontj.is_edit_mode", editMode)
    }
}
