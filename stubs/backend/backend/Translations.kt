// Stand-in for the app's backend (see BackendServer.kt): translation of advert descriptions and chat messages into the
// languages the settings offer (api_settings' translate_desctiption_languages), word by word from each language's small
// word table in the store; a word the table lacks stays as written.
package backend

import com.google.firebase.database.FirebaseDatabase

/** A language texts can be translated to: its key, its name and its words (lower-case English word to its translation). */
class Language(val key: String, val name: String, val words: Map<String, String>)

object Translations {
    /** The languages the store starts with. */
    fun seed(): MutableList<Language> = mutableListOf(
        Language("es", "Español", mapOf("yes" to "sí", "come" to "ven", "tomorrow" to "mañana", "is" to "está", "it" to "lo",
            "still" to "todavía", "available" to "disponible", "automatic" to "automático", "good" to "buen", "condition" to "estado",
            "one" to "un", "owner" to "dueño", "full" to "completo", "service" to "servicio", "history" to "historial")),
        Language("de", "Deutsch", mapOf("yes" to "ja", "come" to "komm", "tomorrow" to "morgen", "is" to "ist", "it" to "es",
            "still" to "noch", "available" to "verfügbar", "automatic" to "Automatik", "good" to "guter", "condition" to "Zustand",
            "one" to "ein", "owner" to "Besitzer", "full" to "volle", "service" to "Service", "history" to "Geschichte")),
    )

    /** [text] in [language], each word from its table (a capital first letter kept); null when the store has no such language. */
    fun translate(st: Store, text: String, language: String): String? {
        val words = st.translationLanguages.firstOrNull { it.key == language }?.words ?: return null
        return Regex("\\p{L}+").replace(text) { m ->
            val word = words[m.value.lowercase()] ?: return@replace m.value
            if (m.value[0].isUpperCase()) word.replaceFirstChar { it.uppercase() } else word
        }
    }

    /** TranslationDescriptionRemote: the translation, or the error the app shows. */
    fun answer(translated: String?): Res =
        ok(if (translated != null) o("status" to 0, "description" to translated, "error" to null)
        else o("status" to 1, "description" to null, "error" to "This language is not available"))

    /**
     * The text of a chat message, from the chat database the app writes (chatMessages/{advertId}_{sellerId}_{customerId}),
     * which the server reads as the messenger's store; only the room's seller and customer may ask. A message of the
     * support chat (sent with its id alone) is the asker's own (adminMessages/{userId}/messages) or one to everyone
     * (adminMassMessages/messages).
     */
    fun chatMessage(st: Store, q: Req): String {
        val user = st.requireUser(q)
        fun field(k: String) = q.obj[k]?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val id = field("id").ifEmpty { throw HttpError(404, "No such message") }
        val root = FirebaseDatabase.getInstance().reference
        val messages = if (q.obj.has("sellerId")) {
            if (user.id.toString() != field("sellerId") && user.id.toString() != field("customerId")) throw HttpError(403, "Not your chat")
            listOf(root.child("chatMessages").child("${field("advertId")}_${field("sellerId")}_${field("customerId")}"))
        } else listOf(root.child("adminMessages").child(user.id.toString()).child("messages"), root.child("adminMassMessages").child("messages"))
        return messages.firstNotNullOfOrNull { it.child(id).get().result.child("text").getValue(String::class.java) }
            ?: throw HttpError(404, "No such message")
    }
}
