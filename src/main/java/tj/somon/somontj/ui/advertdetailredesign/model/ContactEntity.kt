/*
 * Holds a contact label and its channels; channels default to empty, not null.
 */
package tj.somon.somontj.ui.advertdetailredesign.model

data class ContactEntity(
    val contactLabel: String? = null,
    val channels: List<ContactChannelEntity>? = emptyList(),
)
