/*
 * A grid layout manager fixed at three spans whose layout pass only calls GridLayoutManager's, so
 * placement and recycling are the base class's.
 */
package com.solnetia.capturing.uicomponents.dialog.bottom.imagepicker

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutofitLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, 3, orientation, reverseLayout) {


    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }


}
