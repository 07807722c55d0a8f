/*
 * Holds two update flags, mandatory and needed, both false by default.
 */
package tj.somon.somontj.helper

data class UpdateApkState(
    val isMandatoryUpdate: Boolean = false,
    val isNeedUpdate: Boolean = false,
)
