package com.syverix.bdui.items

import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.remote.howtocontact.ItemHowToContactRemote
import com.syverix.bdui.items.remote.items.ItemActionRowRemote
import com.syverix.bdui.items.remote.items.ItemBulletListRemote
import com.syverix.bdui.items.remote.items.ItemButtonRemote
import com.syverix.bdui.items.remote.items.ItemCheckboxRemote
import com.syverix.bdui.items.remote.items.ItemHelpTextRemote
import com.syverix.bdui.items.remote.items.ItemHintBlockRemote
import com.syverix.bdui.items.remote.items.ItemMediaGalleryRemote
import com.syverix.bdui.items.remote.items.ItemNumberInputRemote
import com.syverix.bdui.items.remote.items.ItemPickerRemote
import com.syverix.bdui.items.remote.items.ItemPriceWithCurrencyRemote
import com.syverix.bdui.items.remote.items.ItemRadioRemote
import com.syverix.bdui.items.remote.items.ItemSeparatorRemote
import com.syverix.bdui.items.remote.items.ItemSubtitleRemote
import com.syverix.bdui.items.remote.items.ItemTextAreaRemote
import com.syverix.bdui.items.remote.items.ItemTextInputRemote
import com.syverix.bdui.items.remote.items.ItemTitleRemote
import com.syverix.bdui.items.remote.items.ItemToggleRemote
import com.syverix.bdui.items.remote.items.ItemVideoWidgetRemote
import com.syverix.bdui.items.remote.notifications.ItemGlobalNotificationRemote
import com.syverix.bdui.items.remote.notifications.ItemSystemNotificationRemote
import com.syverix.bdui.items.remote.notifications.ItemTopicRemote
import javax.inject.Inject

class ViewItemMapper @Inject constructor(

) {
    /**
     * Returns null for null input and for any resolved type that has no branch below. The item's
     * class must match its viewType string; otherwise the cast throws ClassCastException.
     */
    fun map(item: RemoteViewTypeItem?): ViewTypeItem? {
        if (item == null) return null

        var domainItem: ViewTypeItem? = null
        // Each branch assigns domainItem at most once. The else branch leaves it null, so
        // unsupported types come back as null rather than failing.
        when (ViewType.getViewType(item.viewType)) {
            ViewType.SYSTEM_NOTIFICATION_ITEM -> domainItem = (item as ItemSystemNotificationRemote).toDomain()
            ViewType.GLOBAL_NOTIFICATION_ITEM -> domainItem = (item as ItemGlobalNotificationRemote).toDomain()
            ViewType.PRICE_WITH_CURRENCY -> domainItem = (item as ItemPriceWithCurrencyRemote).toDomain()
            ViewType.ITEM_TOGGLE -> domainItem = (item as ItemToggleRemote).toDomain()
            ViewType.ITEM_RADIO -> domainItem = (item as ItemRadioRemote).toDomain()
            ViewType.ITEM_CHECKBOX -> domainItem = (item as ItemCheckboxRemote).toDomain()
            ViewType.ITEM_PICKER -> domainItem = (item as ItemPickerRemote).toDomain()
            ViewType.HELP_TEXT -> domainItem = (item as ItemHelpTextRemote).toDomain()
            ViewType.ACTIONS_ROW -> {
                // Nested actions are mapped one by one through this same method. Null actions give
                // an empty row. A nested item of an unsupported type stays in the list as a null
                // entry, so [button, unknown] becomes [mapped button, null].
                val items = (item as ItemActionRowRemote).actions?.map { map(it) } ?: emptyList()
                domainItem = item.toDomain(items)
            }
            ViewType.NUMBER_INPUT -> domainItem = (item as ItemNumberInputRemote).toDomain()
            ViewType.TEXT_INPUT -> domainItem = (item as ItemTextInputRemote).toDomain()
            ViewType.TEXT_AREA -> domainItem = (item as ItemTextAreaRemote).toDomain()
            ViewType.HOW_TO_CONTACT -> domainItem = (item as ItemHowToContactRemote).toDomain()
            ViewType.UPLOAD_VIDEO_WIDGET -> domainItem = (item as ItemVideoWidgetRemote).toDomain()
            ViewType.MEDIA_GALLERY -> domainItem = (item as ItemMediaGalleryRemote).toDomain()
            ViewType.BUTTON -> domainItem = (item as ItemButtonRemote).toDomain()
            ViewType.BULLET_LIST -> domainItem = (item as ItemBulletListRemote).toDomain()
            ViewType.TITLE -> domainItem = (item as ItemTitleRemote).toDomain()
            ViewType.HINT_BLOCK -> domainItem = (item as ItemHintBlockRemote).toDomain()
            ViewType.SUBTITLE -> domainItem = (item as ItemSubtitleRemote).toDomain()
            ViewType.SEPARATOR -> domainItem = (item as ItemSeparatorRemote).toDomain()
            ViewType.TOPIC_ITEM -> domainItem = (item as ItemTopicRemote).toDomain()
            else -> Unit
        }

        return domainItem
    }
}
