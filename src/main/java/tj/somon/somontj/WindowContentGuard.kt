/*
 * When the window's decor view has no view with android.R.id.content, gives that id to the
 * shallowest FrameLayout under the decor view that has no id, found by breadth-first search. If no
 * such layout exists, it logs an error and leaves the window unchanged.
 */
package tj.somon.somontj

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import kotlin.collections.ArrayDeque

import timber.log.Timber

internal fun Activity.restoreLostWindowContentId() {
    val decorView = window.decorView

    // Returns early when the id is already present, so a second view never receives it.
    if (decorView.findViewById<View?>(android.R.id.content) != null) return

    val container = decorView.findShallowestUnnamedFrameLayout()
    if (container == null) {
        Timber.e("LAA-4186: у окна нет android.R.id.content и системный контейнер не найден")
        return
    }

    container.id = android.R.id.content
    Timber.w("LAA-4186: восстановили android.R.id.content у переиспользованного окна")
}

// Breadth-first search for the nearest FrameLayout without an id
private fun View.findShallowestUnnamedFrameLayout(): FrameLayout? {
    // Only the children go into the queue, so the decor view itself is never chosen; a FrameLayout
    // closer to the top is found before any deeper one.
    val queue = ArrayDeque<View>()

    (this as? ViewGroup)?.let { group ->
        for (index in 0 until group.childCount) {
            queue.add(group.getChildAt(index))
        }
    }

    while (queue.isNotEmpty()) {
        val current = queue.removeFirst()
        if (current is FrameLayout && current.id == View.NO_ID) return current

        if (current is ViewGroup) {
            for (index in 0 until current.childCount) {
                queue.add(current.getChildAt(index))
            }
        }
    }
    return null
}
