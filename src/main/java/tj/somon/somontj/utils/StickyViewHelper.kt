/*
 * Keeps a floating panel in step with an inline view as content scrolls; onScrollChanged must run
 * on each scroll and does nothing until both views are set. PIN swaps visibility between the two
 * by comparing window positions, while MOVE_OUT keeps the panel shown and shifts it vertically.
 */
package tj.somon.somontj.utils

import android.view.View

class StickyViewHelper {
    var panelView: View? = null
    var inlineView: View? = null
    var parentView: View? = null

    enum class Behavior {
        PIN, MOVE_OUT
    }

    var panelBehavior: Behavior = Behavior.MOVE_OUT
        set(value) {
            pnlLocation[1] = 0
            field = value
            onScrollChanged()
        }

    private val anchorLocation = IntArray(2)
    private val pnlLocation = IntArray(2)

    fun onScrollChanged() {
        panelView?.let { panel ->
            inlineView?.let { inline ->
                inline.getLocationInWindow(anchorLocation)

                when (panelBehavior) {
                    Behavior.PIN -> {
                        panel.getLocationInWindow(pnlLocation)
                        // If the inline view is at or below the panel's top, show inline and hide
                        // the panel. Otherwise show the panel and make inline INVISIBLE so its
                        // space stays.
                        if (pnlLocation[1] >= anchorLocation[1]) {
                            if (panel.visibility == View.VISIBLE) {
                                inline.visibility = View.VISIBLE
                                panel.visibility = View.GONE
                            }
                        } else {
                            if (panel.visibility == View.GONE) {
                                inline.visibility = View.INVISIBLE
                                panel.visibility = View.VISIBLE
                            }
                        }
                    }
                    Behavior.MOVE_OUT -> moveOut(panel)
                }
            }
        }
    }

    private fun moveOut(panel: View) {
        if (panel.visibility == View.GONE)
            panel.visibility = View.VISIBLE

        inlineView?.getLocationInWindow(anchorLocation)

        // With anchor top 500, parent bottom 400 and panel height 150, diff is -50, so the panel
        // shifts down 50px. A null parent counts as 0.
        val diff = anchorLocation[1] - (parentView?.bottom ?: 0) - panel.height
        if (diff > 0)
            panel.translationY = 0f
        else
            panel.translationY = -diff.toFloat()
    }
}
