/*
 * Supplies the panorama layout to CapturingActivity; onCreate only forwards the saved state to the
 * superclass.
 */
package tj.somon.somontj.presentation.createadvert.panorama

import android.os.Bundle

import tj.somon.somontj.R

class PanoramaActivity : CapturingActivity(R.layout.activity_panorama) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
