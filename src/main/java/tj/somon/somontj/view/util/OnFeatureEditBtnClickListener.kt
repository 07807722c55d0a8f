/*
 * Callback taking a field key plus an optional attribute key that defaults to null.
 */
package tj.somon.somontj.view.util

import tj.somon.somontj.model.advert.FieldKey

interface OnFeatureEditBtnClickListener {
    fun onEditBtnClicked(key: FieldKey, attributeKey: String? = null)
}
