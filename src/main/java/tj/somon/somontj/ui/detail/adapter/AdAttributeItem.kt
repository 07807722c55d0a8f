package tj.somon.somontj.ui.detail.adapter

/**
 * One row of the advert's attribute list: its name and its display value.
 */
data class AdAttributeItem(
    val label: String,
    val value: String,
)
