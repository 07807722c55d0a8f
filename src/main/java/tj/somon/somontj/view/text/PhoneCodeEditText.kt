/*
 * Phone-code field whose check-mark state needs at least five trimmed characters.
 */
package tj.somon.somontj.view.text

import android.content.Context
import android.util.AttributeSet

class PhoneCodeEditText(
    context: Context,
    attrs: AttributeSet?
) : StatelyEditText(context, attrs) {

    /**
     * Trims before counting, so " 992 " becomes "992" with three characters and stays invalid;
     * updateStatus in the parent picks this override up.
     */
    override fun isValid(): Boolean {
        return binding.etInput.text.toString().trim().length >= 5
    }
}
