/*
 * Carries a FastFilter between screens inside a Bundle: toBundle stores the whole result under
 * ATTRIBUTE_SINGLE_CHOICE_KEY, and parseFastFilterChoiceResult reads it back from the same key.
 */
package tj.somon.somontj.model.fastfilter.result

import android.os.Build
import android.os.Bundle

import java.io.Serializable

import tj.somon.somontj.model.FastFilter

data class FastFilterChoiceResult(
    val filter: FastFilter,
) : Serializable {

    fun toBundle(): Bundle {
        return Bundle().apply {
            putSerializable(ATTRIBUTE_SINGLE_CHOICE_KEY, this@FastFilterChoiceResult)
        }
    }

    companion object {
        fun parseFastFilterChoiceResult(arguments: Bundle?): FastFilterChoiceResult? {
            if (arguments != null) {
                // API 33 added the typed getSerializable overload, while older versions use the
                // untyped call with a safe cast, so a wrong type gives null instead of throwing.
                return if (Build.VERSION.SDK_INT >= 33) {
                    arguments.getSerializable(
                        ATTRIBUTE_SINGLE_CHOICE_KEY,
                        FastFilterChoiceResult::class.java
                    )
                } else {
                    arguments.getSerializable(ATTRIBUTE_SINGLE_CHOICE_KEY) as? FastFilterChoiceResult
                }
            }

            return null
        }
    }
}
