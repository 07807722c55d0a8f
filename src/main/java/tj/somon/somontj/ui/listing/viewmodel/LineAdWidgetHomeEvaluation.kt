/*
 * Shows a home evaluation widget as a Groupie row, drawn with Compose from a MutableStateFlow that
 * holds the colored title and the postal code typed so far. bind collects that flow, so each
 * postalCodeChanged update redraws the widget. Widget events come back through onEvent, which
 * either filters new postal code text into the state or, on submit, passes the current code to the
 * optional ListingUICallback. The title is built once, when the item is created, from two string
 * resources, and it is null without a context.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.content.Context
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.syverix.bazaraki.R
import com.syverix.coreui.items.widget_home_evaluation.HomeEvaluationPostalCode
import com.syverix.coreui.items.widget_home_evaluation.WidgetHomeEvaluation
import com.syverix.coreui.items.widget_home_evaluation.WidgetHomeEvaluationEvent
import com.syverix.coreui.items.widget_home_evaluation.WidgetHomeEvaluationItem
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tj.somon.somontj.databinding.AdItemWidgetHomeEvaluationBinding
import tj.somon.somontj.ui.listing.ListingUICallback

class LineAdWidgetHomeEvaluation(val context: Context?, val model: LineAdWidgetHomeEvaluationModel) : BindableItem<AdItemWidgetHomeEvaluationBinding>() {

    var listingUICallback: ListingUICallback? = null

    /**
     * The state belongs to this item, not the view, so a rebind shows the code already typed.
     * buildColoredTitle runs here during construction; it can read context because constructor
     * properties are set first.
     */
    val state = MutableStateFlow(
        WidgetHomeEvaluationItem(
            title = buildColoredTitle(),
            postalCode = HomeEvaluationPostalCode(
                text = ""
            )
        )
    )

    override fun getLayout(): Int = R.layout.ad_item_widget_home_evaluation

    override fun initializeViewBinding(view: View): AdItemWidgetHomeEvaluationBinding {
        return AdItemWidgetHomeEvaluationBinding.bind(view)
    }

    override fun bind(binding: AdItemWidgetHomeEvaluationBinding, position: Int) {
        binding.composeView.setContent {
            val evaluationState by state.collectAsState()

            SyverixAppTheme {
                WidgetHomeEvaluation(
                    item = evaluationState,
                    onEvent = remember(this) { ::onEvent }
                )
            }
        }
    }

    fun onEvent(event: WidgetHomeEvaluationEvent) {
        when (event) {
            is WidgetHomeEvaluationEvent.WidgetPostalCodeChanged -> {
                postalCodeChanged(event.text)
            }
            WidgetHomeEvaluationEvent.WidgetSubmitButtonClicked -> {
                // Sends the already filtered value, so the callback gets between zero and four
                // digits.
                listingUICallback?.homeEvaluationClicked(state.value.postalCode.text)
            }
        }
    }

    // Keeps only digits, at most four of them
    fun postalCodeChanged(text: String) {
        // Example: input "12a3 45" becomes "1234", and "9" stays "9".
        val text = text.filter { it.isDigit() }.take(4)
        state.update { current ->
            current.copy(
                postalCode = current.postalCode.copy(
                    text = text
                )
            )
        }
    }

    fun buildColoredTitle(): AnnotatedString? {
        val ctx = context ?: return null
        val raw = ctx.getString(R.string.widget_home_evaluation_title)
        val highlighted = ctx.getString(R.string.widget_home_evaluation_title_span)

        // Each %s splits the title, and the highlighted text goes between neighbouring parts. For
        // example, "Get %s now" gives "Get ", then the colored highlight, then " now". A title
        // without %s comes out plain.
        val parts = raw.split("%s")
        return buildAnnotatedString {
            parts.forEachIndexed { index, part ->
                append(part)
                if (index + 1 < parts.size) {
                    withStyle(SpanStyle(color = HOME_EVALUATION_COLOR)) {
                        append(highlighted)
                    }
                }
            }
        }
    }

    fun withListingUICallBack(aListingUICallback: ListingUICallback?): LineAdWidgetHomeEvaluation {
        listingUICallback = aListingUICallback
        return this
    }

    /**
     * Any two widget items match, and hasSameContentAs always returns true, so list diffing never
     * reports this row as moved or changed.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other is LineAdWidgetHomeEvaluation) {
            return true
        }
        return false
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return true
    }

    companion object {
        val HOME_EVALUATION_COLOR = Color(0xFFC59BDE)
    }
}
