package tj.somon.somontj

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syverix.bazaraki.R
import java.math.BigDecimal
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.view.PickerComponent

/**
 * Builds the app's plain alert dialogs. Every dialog is shown before it is returned, so a caller
 * may keep it (to dismiss it later) or call show() again, which does nothing more.
 */
object AlertDialogFactory {

    /**
     * Message dialog with up to two buttons. A button without a title is left out; a button with a
     * title but no listener just closes the dialog.
     */
    @JvmStatic
    @JvmOverloads
    fun createDialog(
        activity: Activity?,
        message: String?,
        positiveBtnText: String?,
        onPositiveBtnCallback: DialogInterface.OnClickListener?,
        negativeBtnText: String? = null,
        onNegativeBtnCallback: DialogInterface.OnClickListener? = null,
        onDismissListener: DialogInterface.OnDismissListener? = null,
    ): AlertDialog {
        val context = requireNotNull(activity) { "An alert dialog needs an attached activity" }
        return build(
            context = context,
            title = null,
            message = message,
            btnPositiveText = positiveBtnText,
            btnPositiveClick = onPositiveBtnCallback,
            btnNegativeText = negativeBtnText,
            btnNegativeClick = onNegativeBtnCallback,
            onDismiss = onDismissListener,
        )
    }

    /**
     * Titled message dialog with up to two buttons. btnNeutralClick runs when the dialog goes away,
     * whichever way it is closed.
     */
    @JvmStatic
    fun createDialog(
        context: Context,
        title: String?,
        message: String? = null,
        btnPositiveText: String?,
        btnPositiveClick: DialogInterface.OnClickListener?,
        btnNegativeText: String?,
        btnNegativeClick: DialogInterface.OnClickListener?,
        btnNeutralClick: DialogInterface.OnDismissListener?,
    ): AlertDialog = build(
        context = context,
        title = title,
        message = message,
        btnPositiveText = btnPositiveText,
        btnPositiveClick = btnPositiveClick,
        btnNegativeText = btnNegativeText,
        btnNegativeClick = btnNegativeClick,
        onDismiss = btnNeutralClick,
    )

    /**
     * Single-choice list; the listener gets the index of the tapped row.
     */
    @JvmStatic
    fun createListDialog(
        activity: Activity?,
        title: String?,
        items: Array<String>,
        listener: DialogInterface.OnClickListener,
    ): AlertDialog {
        val context = requireNotNull(activity) { "A list dialog needs an attached activity" }
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(items, listener)
            .show()
    }

    /**
     * Single-choice list of picker values (or any objects); each row shows the value's caption,
     * or its text when it has none.
     */
    @JvmStatic
    fun createListDialog(
        activity: Activity?,
        title: String?,
        items: List<*>,
        listener: DialogInterface.OnClickListener,
    ): AlertDialog {
        val context = requireNotNull(activity) { "A list dialog needs an attached activity" }
        val captions = items.map { item ->
            (item as? PickerComponent.EditableItem)?.getCaption(context) ?: item.toString()
        }.toTypedArray()
        return createListDialog(activity, title, captions, listener)
    }

    /**
     * Receives the choices of the price dialog when it is confirmed.
     */
    fun interface OnPriceSelectedListener {
        fun onPriceSelected(
            isExchange: Boolean,
            isNegotiable: Boolean,
            isFreeStuff: Boolean,
            isPriceChecked: Boolean,
            price: String?,
            currencyId: Int,
            salaryRangeJob: Boolean,
            salaryMinTyped: String?,
            salaryMaxTyped: String?,
        )
    }

    /**
     * Price editor of the edit-ad form: the amount (or, for jobs with salary ranges enabled, a
     * minimum and maximum), the currency when several are allowed, and the flags "from", exchange,
     * negotiable and free. Nothing is reported unless the dialog is confirmed.
     *
     * @param currencies the currencies to offer, the current one first.
     * @param showBOHint adds the "negotiating is possible" note under the negotiable flag.
     * @param form the form being edited; it loses focus when the dialog closes, so no field of it
     * reopens the keyboard.
     */
    @JvmStatic
    fun createPriceDialog(
        activity: Activity?,
        isMultiCurrencyEnable: Boolean,
        currencies: List<SimpleCurrencyParams>,
        showBOHint: Boolean,
        form: ViewGroup?,
        isJobCategory: Boolean,
        salaryRangeForJobsEnabled: Boolean,
        isSalaryRange: Boolean,
        salaryMin: String?,
        salaryMax: String?,
        isExchange: Boolean,
        isNegotiable: Boolean,
        isFreeStuff: Boolean,
        allowFreeStuff: Boolean,
        isFromPrice: Boolean,
        price: BigDecimal?,
        listener: OnPriceSelectedListener,
    ): AlertDialog {
        val context = requireNotNull(activity) { "A price dialog needs an attached activity" }
        val padding = context.resources.getDimensionPixelSize(R.dimen.size_2x)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, 0)
        }

        val withSalaryRange = isJobCategory && salaryRangeForJobsEnabled
        val salaryRangeBox = CheckBox(context).apply {
            setText(R.string.salary_type_range_accessibility)
            isChecked = isSalaryRange
            visibility = if (withSalaryRange) View.VISIBLE else View.GONE
        }
        val amountTitle = context.getString(if (isJobCategory) R.string.salary else R.string.price)
        val priceInput = numberInput(context, amountTitle)
            .apply { setText(price?.toPlainString().orEmpty()) }
        val salaryMinInput = numberInput(context, context.getString(R.string.from))
            .apply { setText(salaryMin.orEmpty()) }
        val salaryMaxInput = numberInput(context, context.getString(R.string.salary))
            .apply { setText(salaryMax.orEmpty()) }
        val currencySpinner = Spinner(context).apply {
            adapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                currencies.map { it.currencyShortName },
            )
            val several = isMultiCurrencyEnable && currencies.size > 1
            visibility = if (several) View.VISIBLE else View.GONE
        }
        val fromBox = CheckBox(context).apply {
            setText(R.string.from)
            isChecked = isFromPrice
            visibility = if (isJobCategory) View.GONE else View.VISIBLE
        }
        val exchangeBox = CheckBox(context).apply {
            setText(R.string.Exchange)
            isChecked = isExchange
            visibility = if (isJobCategory) View.GONE else View.VISIBLE
        }
        val negotiableBox = CheckBox(context).apply {
            setText(if (isJobCategory) R.string.salaryNegotiable else R.string.negotiable)
            isChecked = isNegotiable
        }
        val negotiableHint = TextView(context).apply {
            setText(R.string.priceNegotiatingIsPossible)
            visibility = if (showBOHint) View.VISIBLE else View.GONE
        }
        val freeBox = CheckBox(context).apply {
            setText(R.string.ad_free_label)
            isChecked = isFreeStuff
            visibility = if (allowFreeStuff && !isJobCategory) View.VISIBLE else View.GONE
        }

        // Only the inputs that apply to the current choices stay visible.
        fun refreshInputs() {
            val range = withSalaryRange && salaryRangeBox.isChecked
            val noAmount = freeBox.isChecked || (isJobCategory && negotiableBox.isChecked)
            priceInput.visibility = if (range || noAmount) View.GONE else View.VISIBLE
            salaryMinInput.visibility = if (range && !noAmount) View.VISIBLE else View.GONE
            salaryMaxInput.visibility = salaryMinInput.visibility
        }
        salaryRangeBox.setOnCheckedChangeListener { _, _ -> refreshInputs() }
        negotiableBox.setOnCheckedChangeListener { _, _ -> refreshInputs() }
        freeBox.setOnCheckedChangeListener { _, _ -> refreshInputs() }
        refreshInputs()

        listOf(
            salaryRangeBox, priceInput, salaryMinInput, salaryMaxInput, currencySpinner,
            fromBox, exchangeBox, negotiableBox, negotiableHint, freeBox,
        ).forEach(content::addView)

        return AlertDialog.Builder(context)
            .setTitle(if (isJobCategory) R.string.salary else R.string.price)
            .setView(content)
            .setPositiveButton(R.string.alertOKButton) { dialog, _ ->
                val chosen = currencies.getOrNull(currencySpinner.selectedItemPosition)
                val currencyId = (chosen ?: currencies.firstOrNull())?.currencyId ?: -1
                listener.onPriceSelected(
                    exchangeBox.isChecked,
                    negotiableBox.isChecked,
                    freeBox.isChecked,
                    fromBox.isChecked,
                    priceInput.text?.toString(),
                    currencyId,
                    withSalaryRange && salaryRangeBox.isChecked,
                    salaryMinInput.text?.toString()?.takeIf { it.isNotBlank() },
                    salaryMaxInput.text?.toString()?.takeIf { it.isNotBlank() },
                )
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { form?.clearFocus() }
            .show()
    }

    private fun numberInput(context: Context, hint: String): EditText = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        this.hint = hint
    }

    private fun build(
        context: Context,
        title: String?,
        message: String?,
        btnPositiveText: String?,
        btnPositiveClick: DialogInterface.OnClickListener?,
        btnNegativeText: String?,
        btnNegativeClick: DialogInterface.OnClickListener?,
        onDismiss: DialogInterface.OnDismissListener?,
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
        if (btnPositiveText != null) {
            builder.setPositiveButton(btnPositiveText, btnPositiveClick ?: DismissOnClick)
        }
        if (btnNegativeText != null) {
            builder.setNegativeButton(btnNegativeText, btnNegativeClick ?: DismissOnClick)
        }
        if (onDismiss != null) {
            builder.setOnDismissListener(onDismiss)
        }
        return builder.show()
    }

    private val DismissOnClick = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
}
