package tj.somon.somontj.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import com.google.android.material.shape.ShapeAppearanceModel
import com.syverix.bazaraki.R
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.model.fastfilter.FastFilterClickListener
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.view.util.FastFilterUtils

class FastFilterChips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Chip(context, attrs, defStyleAttr) {

    var fastFilter: FastFilter? = null

    /**
     * Resets the chip to its base look, then each filter type changes padding, icon, text and
     * close icon. Chips can be bound again, so every branch must set or reset everything it
     * depends on.
     */
    fun bind(fastFilter: FastFilter, listener: FastFilterClickListener) {
        applyDefaultState()

        this.fastFilter = fastFilter
        // Cleared on every bind so an icon from an earlier filter does not stay; only the
        // location, sorting, filter and cars branches set a new one.
        chipIcon = null

        // The when's result feeds also, so it is an expression and must cover every FilterType; a
        // new type will not compile until it has a branch here.
        when (fastFilter.itemType) {
            FilterType.SINGLE_CHOICE -> bindSingleChoice(fastFilter, listener)
            FilterType.MULTIPLE_CHOICE -> bindMultiChoice(fastFilter, listener)
            FilterType.OPTIONS_RANGE, FilterType.RANGE -> bindRangeChoice(fastFilter, listener)
            // Input chips keep the base state from applyDefaultState() with no text set.
            FilterType.INPUT -> Unit
            FilterType.FILTER -> bindFilter()
            FilterType.SORTING -> bindSorting()
            FilterType.LOCATION -> bindLocation(fastFilter, listener)
            FilterType.CARS_MULTISELECT -> bindCarsMultiselect(fastFilter)
        }.also {
            // Every type gets this click handler, including input chips and selected chips whose
            // close icon has its own listener.
            setSingleOnClickListener {
                listener.fastFilterClicked(fastFilter)
            }
            // Example: a sorting filter with slug "" gets SORTING's typeKey as its tag, and a
            // non-empty slug is used as is.
            tag = fastFilter
                .slug
                .takeIf(String::isNotEmpty)
                ?: fastFilter.itemType.typeKey
        }
    }

    /**
     * Base look shared by the choice and range types: a dropdown arrow in the close icon slot,
     * visible, on a rounded, non-checkable chip.
     */
    fun applyDefaultState() {
        applyDropDownIcon()
        setCloseIconTintResource(R.color.icon_secondary)
        isCloseIconVisible = true
        chipStartPadding = resources.getDimension(R.dimen.size_2x)
        chipEndPadding = resources.getDimension(R.dimen.size_0x)
        closeIconEndPadding = resources.getDimension(R.dimen.size_2x)
        shapeAppearanceModel = roundedShape()
        isCheckable = false
        setChipBackgroundColorResource(R.color.background_secondary)
        setChipStrokeColorResource(R.color.background_stroke)
        chipStrokeWidth = resources.getDimension(R.dimen.size_0x)
    }

    /**
     * Builds a new model on each call, with a corner size of 88 px on every corner.
     */
    fun roundedShape() = ShapeAppearanceModel()
        .withCornerSize(88f)

    /**
     * Starts from the icon-only reset, which hides the close icon. The close icon is shown again,
     * with a clear action, only while the filter is selected.
     */
    fun bindLocation(fastFilter: FastFilter, listener: FastFilterClickListener) {
        defaultIconFilterState()
        iconEndPadding = resources.getDimension(R.dimen.size_1x)
        iconStartPadding = resources.getDimension(R.dimen.size_1x)
        chipStartPadding = resources.getDimension(R.dimen.size_1x)
        chipEndPadding = resources.getDimension(R.dimen.size_3x)
        // trim drops the trailing space when measureUnit is empty, so the text is just the name.
        text = "${fastFilter.name} ${fastFilter.measureUnit}"
            .trim()
        chipIcon = context.drawable(R.drawable.ic_location_fill_16)

        if (fastFilter.isSelected) {
            isCloseIconVisible = true
            applyCloseIcon()
            setOnCloseIconClickListener {
                listener.clearChoiceResult(fastFilter)
            }
        }
    }

    fun bindSorting() {
        defaultIconFilterState()
        chipIcon = context.drawable(R.drawable.ic_sort_descending_16)
    }

    /**
     * An icon chip with a plus icon and text. Example: name "Make" with first verbose value "BMW"
     * gives "Make: BMW", and a null or empty value gives "Make".
     */
    fun bindCarsMultiselect(fastFilter: FastFilter) {
        defaultIconFilterState()
        chipIcon = context.drawable(R.drawable.ic_plus)
        setChipIconTintResource(R.color.icon_primary)
        chipIconSize = resources.getDimension(R.dimen.size_4x)
        iconStartPadding = resources.getDimension(R.dimen.size_1x)
        iconEndPadding = resources.getDimension(R.dimen.size_1x)
        chipStartPadding = resources.getDimension(R.dimen.size_2x)
        chipEndPadding = resources.getDimension(R.dimen.size_3x)

        val verboseValue = fastFilter.verboseValues.firstOrNull()
        text = if (verboseValue.isNullOrEmpty()) {
            fastFilter.name
        } else {
            "${fastFilter.name}: $verboseValue"
        }
    }

    fun bindFilter() {
        defaultIconFilterState()
        chipIcon = context.drawable(R.drawable.ic_setting)
    }

    /**
     * Reset for icon-style chips: text is cleared and the close icon is removed with its listener,
     * so filter and sorting chips show only their icon.
     */
    fun defaultIconFilterState() {
        setChipBackgroundColorResource(R.color.background_secondary)
        chipStartPadding = resources.getDimension(R.dimen.size_2x)
        chipEndPadding = resources.getDimension(R.dimen.size_2x)
        iconEndPadding = resources.getDimension(R.dimen.size_0x)
        iconStartPadding = resources.getDimension(R.dimen.size_0x)
        shapeAppearanceModel = roundedShape()
        isCloseIconVisible = false
        closeIcon = null
        text = null
        setOnCloseIconClickListener(null)
        closeIconEndPadding = resources.getDimension(R.dimen.size_0x)
        closeIconStartPadding = resources.getDimension(R.dimen.size_0x)
    }

    /**
     * Only the first verbose value counts; null or empty leaves the chip unselected, showing the
     * name and a dropdown arrow.
     */
    fun bindSingleChoice(fastFilter: FastFilter, listener: FastFilterClickListener) {
        val verboseValue = fastFilter.verboseValues.firstOrNull()
        if (verboseValue.isNullOrEmpty()) {
            applyDefaultState(fastFilter)
        } else {
            applySelectedState(fastFilter, verboseValue, listener)
        }
    }

    fun bindMultiChoice(fastFilter: FastFilter, listener: FastFilterClickListener) {
        val verboseValues = fastFilter.verboseValues.filterNotNull()
        val verboseValue = when {
            // Example: ["Red", null, "Blue", "Green"] is filtered to three values and shown as
            // "Red +2"; a single value is shown alone; no values gives null and the default state.
            verboseValues.size >= 2 -> "${verboseValues.first()} +${verboseValues.size - 1}"
            verboseValues.isNotEmpty() -> verboseValues.first()
            else -> null
        }
        if (verboseValue.isNullOrEmpty()) {
            applyDefaultState(fastFilter)
        } else {
            applySelectedState(fastFilter, verboseValue, listener)
        }
    }

    fun bindRangeChoice(fastFilter: FastFilter, listener: FastFilterClickListener) {
        val minValue: String? = getMinServerLabel(fastFilter)
        val maxValue: String? = getMaxServerLabel(fastFilter)
        // The chip counts as selected when either end of the range is set, so an open range with
        // only a minimum or a maximum still shows as selected.
        if (minValue.isNullOrEmpty() && maxValue.isNullOrEmpty()) {
            applyDefaultState(fastFilter)
        } else {
            // Both labels are passed as they are, and either may be null.
            val rangeValue = FastFilterUtils.getRangeValue(context, minValue, maxValue)
            applySelectedState(fastFilter, rangeValue, listener)
        }
    }

    /**
     * Removes the clear listener as well, so tapping the dropdown arrow of an unselected chip does
     * nothing extra.
     */
    fun applyDefaultState(fastFilter: FastFilter) {
        chipStartPadding = resources.getDimension(R.dimen.size_2x)
        chipEndPadding = resources.getDimension(R.dimen.size_0x)
        closeIconStartPadding = resources.getDimension(R.dimen.size_2x)
        closeIconEndPadding = resources.getDimension(R.dimen.size_2x)
        iconEndPadding = resources.getDimension(R.dimen.size_0x)
        setChipBackgroundColorResource(R.color.background_secondary)
        text = fastFilter.name
        applyDropDownIcon()
        setOnCloseIconClickListener(null)
    }

    /**
     * Swaps the arrow for a close icon whose tap clears this filter through the listener; the
     * chip's own click still opens the filter.
     */
    fun applySelectedState(
        fastFilter: FastFilter,
        value: String?,
        listener: FastFilterClickListener
    ) {
        chipStartPadding = resources.getDimension(R.dimen.size_4x)
        chipEndPadding = resources.getDimension(R.dimen.size_0x)
        closeIconStartPadding = resources.getDimension(R.dimen.size_2x)
        closeIconEndPadding = resources.getDimension(R.dimen.size_2x)
        iconEndPadding = resources.getDimension(R.dimen.size_0x)
        setChipBackgroundColorResource(R.color.background_secondary)
        applyCloseIcon()

        // A null value is formatted as an empty string here, but in the else branch it sets the
        // text to null.
        if (fastFilter.isDisplayNameForValue) {
            applyFormattedText(fastFilter.name, value ?: "")
        } else {
            text = value
        }
        setOnCloseIconClickListener { listener.clearChoiceResult(fastFilter) }
    }

    /**
     * Return min value mostly set from server
     */
    fun getMinServerLabel(fastFilter: FastFilter) = when (fastFilter.itemType) {
        // Only range types have a minimum label; bindRangeChoice is only reached for these types,
        // so null comes only from the filter's own values.
        FilterType.RANGE,
        FilterType.OPTIONS_RANGE -> fastFilter.firstVerboseValue

        else -> null
    }

    /**
     * Return max value mostly set from server
     */
    fun getMaxServerLabel(fastFilter: FastFilter) = when (fastFilter.itemType) {
        // Uses the second verbose value as the maximum, which mirrors getMinServerLabel.
        FilterType.RANGE,
        FilterType.OPTIONS_RANGE -> fastFilter.secondVerboseValue

        else -> null
    }

    /**
     * The name and value are placed through the feature_choice_title_format string resource.
     */
    fun applyFormattedText(verboseName: String, value: String) {
        text = context.getString(R.string.feature_choice_title_format, verboseName, value)
    }

    /**
     * The dropdown arrow uses the close icon slot, so it sits where the clear icon goes once the
     * chip is selected.
     */
    fun applyDropDownIcon() {
        closeIcon = context.drawable(R.drawable.ic_expand_more)
    }

    fun applyCloseIcon() {
        closeIcon = context.drawable(R.drawable.ic_close)
    }
}
