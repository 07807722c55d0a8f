/*
 * Holds the bottom bar's contact, defaulting to an empty ContactEntity, not null.
 */
package tj.somon.somontj.ui.advertdetailredesign.model

data class BottomBarEntity(
    val contact: ContactEntity? = ContactEntity(),
)
