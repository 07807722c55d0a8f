/*
 * A single toggleable notification setting.
 */
package tj.somon.somontj.retrofit.response

import java.io.Serializable

data class SettingItem(@JvmField val id: Int, @JvmField val title: String, @JvmField val isDisabled: Boolean) : Serializable
