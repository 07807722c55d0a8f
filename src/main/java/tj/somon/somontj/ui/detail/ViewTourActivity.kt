/*
 * Shows a tour model. It reads the model id from the launch intent, asks SolnetiaViewer to resolve
 * it, then loads the resolved model into the layout's model view. Readiness and failures are only
 * logged.
 */
package tj.somon.somontj.ui.detail

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.solnetia.view.SolnetiaModelViewParams
import com.solnetia.view.SolnetiaViewer
import tj.somon.somontj.databinding.ActivityViewTourBinding

class ViewTourActivity : AppCompatActivity() {

    private lateinit var binding: ActivityViewTourBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before the lookup starts, because the success callback reaches
        // binding.solnetiaModelView.
        binding = ActivityViewTourBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty id, which is still passed to getModelByLink rather than
        // ending early.
        val modelId = intent.getStringExtra("tj.somon.somontj.tour_model_id") ?: ""

        // The second lambda handles lookup failure; the model view's own callbacks run only after
        // a model arrives.
        SolnetiaViewer.getModelByLink(
            modelId,
            { model ->
                // setup loaded model to SolnetiaModelView
                binding.solnetiaModelView.loadModelChecked(
                    model,
                    SolnetiaModelViewParams(),
                    {
                        Log.e("!!!!", "onModelReady")
                    },
                    { exception ->
                        Log.e("!!!!", "onLoadingFailed", exception)
                    }
                )
            },
            {
                Log.e("!!!!", "except", it )
            }
        )
    }
}
