package tj.somon.somontj.utils

import javax.inject.Inject
import tj.somon.somontj.model.system.PrefManager

/** Gives the main screen access to the chat, which depends on the user's stored login. */
class ChatFactory @Inject constructor(
    private val prefManager: PrefManager
)
