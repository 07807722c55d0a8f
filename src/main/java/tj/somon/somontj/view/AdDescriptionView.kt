/*
 * A multi-line description input that checks the "description" key of an error JSON and reports
 * whitespace-trimmed text to a listener. init() configures the input once at construction, and
 * bind() loads a value and installs the change listener.
 */
package tj.somon.somontj.view

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import org.json.JSONObject
import tj.somon.somontj.databinding.AdDescViewBinding
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.util.BaseAdView

class AdDescriptionView : BaseAdView {

    private lateinit var binding: AdDescViewBinding

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        binding = AdDescViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The flags are distinct bits, so adding them gives the same result as OR-ing them.
        binding.adDesc.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_MULTI_LINE + InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding.adDesc.setImeOptions(EditorInfo.IME_ACTION_DONE)
        // Input is capped at 10000 characters.
        binding.adDesc.setMaxLength(10000)
    }

    override fun checkErrors(errorJson: JSONObject): Boolean {
        return Views.checkValidateErrors(errorJson, "description", binding.adDesc)
    }

    fun bind(desc: String?, callback: IDescriptionTextChangedListener ) {
        binding.adDesc.setValue(desc)
        binding.adDesc.setAfterTextChangeListener { text: String ->
            // Trim characters <= ' ' from both ends before passing the text on
            var startPos = 0
            var endPos = text.length - 1
            // The scan moves forward from the start until it finds a non-space character, then
            // moves backward from the end.
            var hasLeadingSpace = true
            // Example: "  hi " moves startPos to 2 and endPos to 3, which passes "hi". For empty
            // or all-space text, startPos ends past endPos and an empty string is passed.
            while (startPos <= endPos) {
                val currentChar = text[if (hasLeadingSpace) startPos else endPos]
                val isSpace = currentChar <= ' '
                if (hasLeadingSpace) {
                    if (!isSpace) {
                        hasLeadingSpace = false
                    } else {
                        startPos++
                    }
                } else {
                    if (!isSpace) {
                        break
                    } else {
                        endPos--
                    }
                }
            }
            callback.descriptionChanged(text.subSequence(startPos, endPos + 1).toString())
        }
    }

    interface IDescriptionTextChangedListener{
        fun descriptionChanged(desc: String?)
    }


}
