/*
 * Pairs a ContactChannelType with its title as an immutable value.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class ContactChannelState(
    val type: ContactChannelType,
    val title: String
)
