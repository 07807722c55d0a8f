/*
 * Starts the create-ad flow by opening CreateNewAdActivity, either directly from a Context or
 * through an ActivityResultLauncher. The launcher form lets the caller receive the activity's
 * result.
 */
package tj.somon.somontj.presentation.createadvert

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import javax.inject.Inject
import tj.somon.somontj.CreateNewAdActivity
import tj.somon.somontj.presentation.createadvert.di.CreateAdFlowLauncher

class FlowLauncherImpl @Inject constructor() : CreateAdFlowLauncher {

    override fun startFlow(context: Context) {
        context.startActivity(CreateNewAdActivity.getIntent(context))
    }

    override fun startFlow(context: Context, launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(CreateNewAdActivity.getIntent(context))
    }
}
