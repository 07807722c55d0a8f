/*
 * Holds one editable phone row; phone is var so typed edits persist in the same object.
 */
package tj.somon.somontj.ui.settings.adapter

class EditPhoneItem(
    val id: Int,
    val hint: String,
    var phone: String,
    val showDelete: Boolean
)
