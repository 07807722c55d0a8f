/*
 * Gives CapturingActivity the indoor layout; its onCreate override taking a PersistableBundle only
 * hands both bundles to the superclass.
 */
package tj.somon.somontj.presentation.createadvert.panorama

import android.os.Bundle
import android.os.PersistableBundle

import tj.somon.somontj.R

class IndoorActivity : CapturingActivity(R.layout.activity_indoor) {

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }
}
