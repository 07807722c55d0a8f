package tj.somon.somontj.ui.chat.common

/**
 *  Типы сообщений из API чатов
 *
 *  Неизвестный тип сводится к DEFAULT
 */
enum class MessageType(val type: String) {
    DEFAULT(""),
    IMAGE("image"),
    SYSTEM_MESSAGE("system message");

    companion object {

        /**
         * Matching is exact and case-sensitive, so "Image" also falls back to DEFAULT.
         */
        fun getMessageType(type: String) =
            values().firstOrNull { it.type == type } ?: DEFAULT
    }
}
