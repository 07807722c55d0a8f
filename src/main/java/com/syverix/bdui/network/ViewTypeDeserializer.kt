/*
 * Decodes a polymorphic row in two steps. It first reads the view_type string and maps it to a
 * ViewType constant. It then hands the same JSON back to Gson with the concrete Remote class
 * chosen for that constant. Every branch returns a RemoteViewTypeItem, and a type without a branch
 * becomes a RemoteUnknownItem instead of failing.
 */
package com.syverix.bdui.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.items.remote.RemoteUnknownItem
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
import java.lang.reflect.Type

/**
 * It holds no state, so one instance can serve every call.
 */
class ViewTypeDeserializer : JsonDeserializer<RemoteViewTypeItem> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): RemoteViewTypeItem {
        // asJsonObject throws IllegalStateException when the element is not a JSON object, such as
        // an array or a primitive, so each row must arrive as an object.
        val jsonObject = json.asJsonObject
        // A missing view_type key yields an empty string, which is passed to ViewType.getViewType
        // like any other value.
        val viewTypeString = jsonObject?.get("view_type")?.asString ?: ""
        // Each branch passes a concrete class rather than typeOfT, because deserializing as
        // RemoteViewTypeItem again would re-enter this method wherever it is registered for that
        // type. The same JSON element is reused, so view_type also lands in the result's viewType
        // field. Any other constant becomes a fresh RemoteUnknownItem that never reads the JSON.
        return when (ViewType.getViewType(viewTypeString)) {
            ViewType.SYSTEM_NOTIFICATION_ITEM -> context.deserialize(
                json,
                ItemSystemNotificationRemote::class.java
            )

            ViewType.GLOBAL_NOTIFICATION_ITEM -> context.deserialize(
                json,
                ItemGlobalNotificationRemote::class.java
            )

            // For example, an object whose view_type maps to TITLE is read as an ItemTitleRemote.
            // Its title key fills title, and any keys that class does not declare are ignored.
            ViewType.TITLE -> context.deserialize(json, ItemTitleRemote::class.java)
            ViewType.SUBTITLE -> context.deserialize(json, ItemSubtitleRemote::class.java)
            ViewType.SEPARATOR -> context.deserialize(json, ItemSeparatorRemote::class.java)
            ViewType.TOPIC_ITEM -> context.deserialize(json, ItemTopicRemote::class.java)
            ViewType.PRICE_WITH_CURRENCY -> context.deserialize(
                json,
                ItemPriceWithCurrencyRemote::class.java
            )

            ViewType.ITEM_TOGGLE -> context.deserialize(json, ItemToggleRemote::class.java)
            ViewType.ITEM_RADIO -> context.deserialize(json, ItemRadioRemote::class.java)
            ViewType.ITEM_CHECKBOX -> context.deserialize(json, ItemCheckboxRemote::class.java)
            ViewType.ITEM_PICKER -> context.deserialize(json, ItemPickerRemote::class.java)
            ViewType.HELP_TEXT -> context.deserialize(json, ItemHelpTextRemote::class.java)
            ViewType.NUMBER_INPUT -> context.deserialize(json, ItemNumberInputRemote::class.java)
            // This yields an ItemTextInputRemote whose formatter stays uninitialized if the JSON
            // leaves out that key.
            ViewType.TEXT_INPUT -> context.deserialize(json, ItemTextInputRemote::class.java)
            ViewType.TEXT_AREA -> context.deserialize(json, ItemTextAreaRemote::class.java)
            ViewType.MEDIA_GALLERY -> context.deserialize(json, ItemMediaGalleryRemote::class.java)
            ViewType.HOW_TO_CONTACT -> context.deserialize(json, ItemHowToContactRemote::class.java)
            ViewType.UPLOAD_VIDEO_WIDGET -> context.deserialize(
                json,
                ItemVideoWidgetRemote::class.java
            )

            ViewType.BULLET_LIST -> context.deserialize(json, ItemBulletListRemote::class.java)
            ViewType.ACTIONS_ROW -> context.deserialize(json, ItemActionRowRemote::class.java)
            ViewType.BUTTON -> context.deserialize(json, ItemButtonRemote::class.java)
            ViewType.HINT_BLOCK -> context.deserialize(json, ItemHintBlockRemote::class.java)
            else -> RemoteUnknownItem()
        }
    }
}
