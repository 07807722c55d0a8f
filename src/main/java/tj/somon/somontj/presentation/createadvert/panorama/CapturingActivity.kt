/*
 * Base activity for panorama capture: a subclass supplies the layout, and the Solnetia capturing
 * view with id panorama is connected to this activity's back dispatcher, fragment manager and
 * lifecycle. When capture completes, the activity finishes with RESULT_OK and the model id under
 * the tour model id key, which AddPanoramaFragment's launcher reads. On cancel it finishes with
 * RESULT_CANCELED.
 */
package tj.somon.somontj.presentation.createadvert.panorama

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.solnetia.capturing.CapturingResultListener
import com.solnetia.capturing.SolnetiaCapturingView
import com.solnetia.common.TokenStatus
import com.solnetia.sdk.SolnetiaSDK
import tj.somon.somontj.R

/**
 * The subclass layout must contain a SolnetiaCapturingView with id panorama.
 */
open class CapturingActivity(@LayoutRes contentLayoutId: Int) :
    AppCompatActivity(contentLayoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (SolnetiaSDK.tokenStatus == TokenStatus.ERROR) {
            Toast.makeText(this, "solnetia token error", Toast.LENGTH_LONG).show()
            // When the token status is ERROR, the activity stays open but the view is not
            // connected, so no result is set.
            return
        }

        val view = findViewById<SolnetiaCapturingView>(R.id.panorama)
        view.setBackPressedDispatcher(onBackPressedDispatcher)

        view.setFragmentManager(supportFragmentManager)
        view.setLifecycleOwner(this)
        view.setCapturingResultListener(object : CapturingResultListener {
            override fun onComplete(modelId: String) {
                setResult(
                    RESULT_OK,
                    Intent().putExtra("tj.somon.somontj.tour_model_id", modelId)
                )
                finish()
            }

            override fun onCancel() {
                setResult(RESULT_CANCELED)
                finish()
            }
        })
    }
}
