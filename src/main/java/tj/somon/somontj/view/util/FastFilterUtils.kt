/*
 * Builds the short display text for a fast filter chip. getValue returns null when nothing is
 * selected and otherwise dispatches on the filter type to a helper. Each helper combines the
 * filter name with its verbose selected values through one format string, and falls back to the
 * bare name when no readable value exists.
 */
package tj.somon.somontj.view.util

import android.content.Context
import com.syverix.bazaraki.R
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType

object FastFilterUtils {
    fun getValue(context: Context, fastFilter: FastFilter): String? {
        // Types other than the four handled here give null, the same result as an empty selection.
        return if (fastFilter.values.isEmpty()) null else when (fastFilter.itemType) {
            FilterType.SINGLE_CHOICE -> getSingleChoiceValue(context, fastFilter)
            FilterType.MULTIPLE_CHOICE -> getMultiChoiceValue(context, fastFilter)
            FilterType.RANGE,
            FilterType.OPTIONS_RANGE -> getRangeChoiceValue(context, fastFilter)
            else -> null
        }
    }

    fun getSingleChoiceValue(context: Context, fastFilter: FastFilter): String? {
        return when (val title = fastFilter.verboseValues.firstOrNull()) {
            null,
            "" -> fastFilter.name
            else -> context.getString(R.string.feature_choice_title_format, fastFilter.name, title)
        }
    }

    fun getMultiChoiceValue(context: Context, fastFilter: FastFilter): String? {
        // Nulls are dropped first, so verboseValues of [A, null, B, C] leaves three items and
        // gives the text "A +2"; a single item is used as is.
        val moreSelected = fastFilter.verboseValues.filterNotNull()
        val titles = when {
            moreSelected.size >= 2 -> {
                "${moreSelected.first()} +${moreSelected.size-1}"
            }
            moreSelected.isNotEmpty() -> moreSelected.first()
            else -> null
        }
        return when (titles) {
            null,
            "" -> fastFilter.name
            else -> context.getString(R.string.feature_choice_title_format, fastFilter.name, titles)
        }
    }

    fun getRangeChoiceValue(context: Context, fastFilter: FastFilter): String? {
        val lowerBoundTitle = fastFilter.firstVerboseValue
        val upperBoundTitle = fastFilter.secondVerboseValue
        // When both bounds are missing there is no readable range, so only the name is shown.
        return if (lowerBoundTitle.isNullOrEmpty() && upperBoundTitle.isNullOrEmpty()) {
            fastFilter.name
        } else {
            context.getString(R.string.feature_choice_title_format,
                fastFilter.name,
                getRangeValue(context, lowerBoundTitle, upperBoundTitle)
            )
        }
    }

    fun getRangeValue(context: Context, min: String?, max: String?): String? {
        // Order matters: the third branch needs only min, and the else branch is reached only when
        // max alone is present. For example, min null and max 20 gives the lowercased to-string
        // followed by " 20".
        return when {
            !min.isNullOrEmpty() && !max.isNullOrEmpty() -> "$min - $max"
            min.isNullOrEmpty() && max.isNullOrEmpty() -> null
            !min.isNullOrEmpty() && max.isNullOrEmpty() -> {
                context.getString(R.string.from).lowercase() + " " + min
            }
            else -> {
                context.getString(R.string.to).lowercase() + " " + max
            }
        }
    }
}
