/*
 * A link-style span without underline that passes phone to clickSpanAction on tap; both must be
 * set before the first click.
 */
package tj.somon.somontj.ui.login

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PhoneClickableSpan : ClickableSpan() {

    lateinit var phone: String
    lateinit var clickSpanAction: (String) -> Unit

    override fun onClick(widget: View) {
        clickSpanAction(phone)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }

}
