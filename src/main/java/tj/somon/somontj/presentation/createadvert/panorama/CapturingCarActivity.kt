/*
 * Binds the car-capturing layout to the shared CapturingActivity base; the onCreate override that
 * takes a PersistableBundle only forwards to the superclass.
 */
package tj.somon.somontj.presentation.createadvert.panorama

import android.os.Bundle
import android.os.PersistableBundle

import tj.somon.somontj.R

class CapturingCarActivity : CapturingActivity(R.layout.activity_capturing_car) {

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }
}
