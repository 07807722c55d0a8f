/*
 * Callback that receives the adapter position of each newly snapped item.
 */
package tj.somon.somontj.utils

fun interface OnSnapPositionChangeListener {

    fun onSnapPositionChange(position: Int)
}
