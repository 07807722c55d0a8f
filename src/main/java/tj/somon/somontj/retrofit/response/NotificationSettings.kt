/*
 * Notification preferences split into three channel lists, each made of SettingItem entries.
 */
package tj.somon.somontj.retrofit.response

import java.io.Serializable

/**
 * Serializable works here because every nested SettingItem is Serializable too.
 */
data class NotificationSettings(
    @JvmField val push: List<SettingItem>,
    @JvmField val mail: List<SettingItem>,
    @JvmField val messenger: List<SettingItem>
) : Serializable
