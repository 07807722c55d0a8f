package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog
import android.view.Window
import androidx.annotation.Keep

/**
 * Makes the dialog the consent layer is shown in.
 */
@Keep
interface DialogFactory {
    fun createDialog(activity: Activity): Dialog
}

/** A plain dialog without a title. */
@Keep
class DefaultDialogFactory : DialogFactory {
    override fun createDialog(activity: Activity): Dialog =
        Dialog(activity).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
}
