/*
 * Declares setters for a Compose Path, a map touch listener and a draw-enabled flag.
 */
package tj.somon.somontj.ui.listing

import androidx.compose.ui.graphics.Path

interface PathDrawer {
    fun setPath(path: Path?)
    fun setListener(listener: NestedScrollSupportMapFragment.OnTouchListener?)
    fun setDrawEnabled(enabled: Boolean)
}
