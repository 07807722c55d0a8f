package tj.somon.somontj.view.util

import android.content.Context
import android.widget.FrameLayout
import org.json.JSONObject

/**
 * A post-ad step view; its inflated layout is its first child.
 */
abstract class BaseAdView(context: Context) : FrameLayout(context) {

    /**
     * Shows the server's validation errors on this view's fields; true when any was found.
     */
    abstract fun checkErrors(errorJson: JSONObject): Boolean
}
