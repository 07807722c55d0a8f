/*
 * Groupie adapter with no added behavior, plus a marker interface for groups.
 */
package tj.somon.somontj.ui.listing

import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class PreloadingGroupieAdapter : GroupAdapter<GroupieViewHolder>() {

    interface PreloadableGroup : Group
}
