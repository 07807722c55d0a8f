package tj.somon.somontj.utils

/** An adapter whose items the user can drag to a new place (or swipe away). */
interface ItemTouchHelperAdapter {

    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int)
}
