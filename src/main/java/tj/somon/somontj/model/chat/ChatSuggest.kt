/*
 * Pairs a suggested chat phrase with a flag named common.
 */
package tj.somon.somontj.model.chat

data class ChatSuggest(val phrase: String, val common: Boolean)
