package tj.somon.somontj.ui.detail

import android.widget.ImageView
import tj.somon.somontj.helper.GlideSyverix

fun loadImage(view: ImageView, url: String?) {
    // A null or empty url leaves the view and its background untouched.
    if (!url.isNullOrEmpty()) {
        view.background = null
        GlideSyverix.with(view).load(url).into(view)
    }
}
