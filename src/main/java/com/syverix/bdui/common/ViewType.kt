package com.syverix.bdui.common

/**
 * Kinds of server-described items. The server's "view_type" is the entry name in lower case
 * (e.g. "price_with_currency"); anything else is [UNKNOWN].
 */
enum class ViewType {
    TITLE,
    SUBTITLE,
    SEPARATOR,
    HELP_TEXT,
    HINT_BLOCK,
    BULLET_LIST,
    BUTTON,
    ACTIONS_ROW,
    ITEM_TOGGLE,
    ITEM_RADIO,
    ITEM_CHECKBOX,
    ITEM_PICKER,
    NUMBER_INPUT,
    TEXT_INPUT,
    TEXT_AREA,
    PRICE_WITH_CURRENCY,
    MEDIA_GALLERY,
    UPLOAD_VIDEO_WIDGET,
    HOW_TO_CONTACT,
    TOPIC_ITEM,
    SYSTEM_NOTIFICATION_ITEM,
    GLOBAL_NOTIFICATION_ITEM,
    SHIMMER,
    UNKNOWN;

    companion object {
        fun getViewType(type: String?): ViewType =
            entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: UNKNOWN
    }
}
