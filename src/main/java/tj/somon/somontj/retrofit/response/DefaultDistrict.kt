/*
 * Serializable district id and name; @JvmField exposes both as plain Java fields.
 */
package tj.somon.somontj.retrofit.response

import java.io.Serializable

data class DefaultDistrict(@JvmField var id: Int, @JvmField var name: String) : Serializable
