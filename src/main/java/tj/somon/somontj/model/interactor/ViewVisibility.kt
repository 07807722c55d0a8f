package tj.somon.somontj.model.interactor

import android.view.View

/** Shows the view when [isVisible] is true, otherwise removes it from layout (GONE). */
fun View.visible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
