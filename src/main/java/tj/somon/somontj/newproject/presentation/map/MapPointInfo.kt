/*
 * A parcelable title and coordinates passed in the fragment arguments to open the map screen.
 */
package tj.somon.somontj.newproject.presentation.map

import com.syverix.domain.common.Coordinates
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
class MapPointInfo(val title: String, val location: Coordinates) : DomainModel
