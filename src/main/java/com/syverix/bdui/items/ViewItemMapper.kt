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
     * Returns null for a null input and for any type not listed below, so callers must handle null
     * results.
     */
    fun map(item: RemoteViewTypeItem?): ViewTypeItem? {
        if (item == null) return null

        var domainItem: ViewTypeItem? = null
        // Each branch casts to one concrete remote class. If the type string and the actual class
        // disagree, this throws ClassCastException rather than returning null. Any type with no
        // branch leaves domainItem null.
        when (ViewType.getViewType(item.getViewType())) {
            ViewType.SYSTEM_NOTIFICATION_ITEM -> domainItem = toDomain(item as ItemSystemNotificationRemote)
            ViewType.GLOBAL_NOTIFICATION_ITEM -> domainItem = toDomain(item as ItemGlobalNotificationRemote)
            ViewType.PRICE_WITH_CURRENCY -> domainItem = toDomain(item as ItemPriceWithCurrencyRemote)
            ViewType.ITEM_TOGGLE -> domainItem = toDomain(item as ItemToggleRemote)
            ViewType.ITEM_RADIO -> domainItem = toDomain(item as ItemRadioRemote)
            ViewType.ITEM_CHECKBOX -> domainItem = toDomain(item as ItemCheckboxRemote)
            ViewType.ITEM_PICKER -> domainItem = toDomain(item as ItemPickerRemote)
            ViewType.HELP_TEXT -> domainItem = toDomain(item as ItemHelpTextRemote)
            ViewType.ACTIONS_ROW -> {
                // Nested actions go back through map, so an unknown or null action becomes a null
                // entry in the list and is not dropped. A null actions list becomes an empty list.
                val items = (item as ItemActionRowRemote).actions?.map { map(it) } ?: emptyList()
                domainItem = toDomain(item, items)
            }
            ViewType.NUMBER_INPUT -> domainItem = toDomain(item as ItemNumberInputRemote)
            ViewType.TEXT_INPUT -> domainItem = toDomain(item as ItemTextInputRemote)
            ViewType.TEXT_AREA -> domainItem = toDomain(item as ItemTextAreaRemote)
            ViewType.HOW_TO_CONTACT -> domainItem = toDomain(item as ItemHowToContactRemote)
            ViewType.UPLOAD_VIDEO_WIDGET -> domainItem = toDomain(item as ItemVideoWidgetRemote)
            ViewType.MEDIA_GALLERY -> domainItem = toDomain(item as ItemMediaGalleryRemote)
            ViewType.BUTTON -> domainItem = toDomain(item as ItemButtonRemote)
            ViewType.BULLET_LIST -> domainItem = toDomain(item as ItemBulletListRemote)
            ViewType.TITLE -> domainItem = toDomain(item as ItemTitleRemote)
            ViewType.HINT_BLOCK -> domainItem = toDomain(item as ItemHintBlockRemote)
            ViewType.SUBTITLE -> domainItem = toDomain(item as ItemSubtitleRemote)
            ViewType.SEPARATOR -> domainItem = toDomain(item as ItemSeparatorRemote)
            ViewType.TOPIC_ITEM -> domainItem = toDomain(item as ItemTopicRemote)
            else -> Unit
        }

        return domainItem
    }
}
