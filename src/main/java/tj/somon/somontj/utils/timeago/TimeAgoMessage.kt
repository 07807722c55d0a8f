/*
 * Mutable holder of a string resource id, a period count and a validity flag.
 */
package tj.somon.somontj.utils.timeago

import androidx.annotation.StringRes

class TimeAgoMessage {

    @get:StringRes
    var resId: Int = -1

    var periodValue: Int = -1

    var isValidPeriod: Boolean = false

}
