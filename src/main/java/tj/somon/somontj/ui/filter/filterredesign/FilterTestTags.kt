/*
 * Builds the test-tag strings for filter screen elements. Chip tags add the key after a per-slug
 * group prefix that ends in a double underscore, so a group's chips share one prefix. For example,
 * multiChoiceChip("rooms", "2") gives "filters_multichoice_chip_rooms__2".
 */
package tj.somon.somontj.ui.filter.filterredesign

object FilterTestTags {
    fun field(name: String) = "filters_field_$name"
    fun fieldError(testTag: String) = "${testTag}_error"
    fun rangePickerFrom(slug: String) = "filters_range_picker_${slug}_min"
    fun rangePickerTo(slug: String) = "filters_range_picker_${slug}_max"
    fun multiChoiceChipGroupPrefix(slug: String) = "filters_multichoice_chip_${slug}__"
    fun multiChoiceChip(slug: String, key: String) =
        "${multiChoiceChipGroupPrefix(slug)}$key"

    fun singleChoiceChipGroupPrefix(slug: String) = "filters_singlechoice_chip_${slug}__"
    fun singleChoiceChip(slug: String, key: String) =
        "${singleChoiceChipGroupPrefix(slug)}$key"

    fun attributeBlock(name: String) = "filters_attr_block_$name"
    fun sortChoiceRow(key: String) = "filters_sort_choice_$key"
}
