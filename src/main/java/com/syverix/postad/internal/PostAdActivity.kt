/*
 * Hosts the post-ad flow screen: Hilt injects the analytics tracker before onCreate, which reports
 * the flow start, inflates the view binding layout and colors the system bars to match night mode.
 */
package com.syverix.postad.internal

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.toArgb
import com.syverix.palette.WhiteMain
import com.syverix.palette.Zinc950
import com.syverix.postad.contract.PostAdAnalytics
import com.syverix.postad.databinding.ActivityPostAdBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PostAdActivity : Hilt_PostAdActivity() {

    @Inject
    lateinit var analytics: PostAdAnalytics

    private var binding: ActivityPostAdBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means a fresh start, so recreation after rotation or process restore does
        // not count the flow twice.
        if (savedInstanceState == null) analytics.trackFlowStart()
        binding = ActivityPostAdBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        paintSystemBars()
    }

    // Colors the status and navigation bars according to the current night mode.
    private fun paintSystemBars() {
        // Infix and binds tighter than ==, so the masked night bits are what gets compared.
        val isNight = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
        val barColor = if (isNight) Zinc950 else WhiteMain
        window.statusBarColor = barColor.toArgb()
        window.navigationBarColor = barColor.toArgb()
    }
}
