/*
 * Shows one suggested phrase as a chip and passes the suggestion to onClickAction when tapped.
 * Both identity and content compare only the phrase, so two items with the same phrase never
 * trigger a rebind, even if their callbacks differ.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemChatSuggestedBinding
import tj.somon.somontj.model.chat.ChatSuggest

data class SuggestedItem(val suggest: ChatSuggest, val onClickAction: (ChatSuggest) -> Unit) :
    BindableItem<ItemChatSuggestedBinding>() {
    override fun bind(viewBinding: ItemChatSuggestedBinding, position: Int) {
        viewBinding.chipSuggested.text = suggest.phrase
        viewBinding.chipSuggested.setOnClickListener { onClickAction(suggest) }
    }

    override fun initializeViewBinding(view: View): ItemChatSuggestedBinding {
        return ItemChatSuggestedBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_chat_suggested

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other !is SuggestedItem) false else suggest.phrase == other.suggest.phrase
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Reached only after isSameAs matched, so the cast to SuggestedItem holds.
        return suggest.phrase == (other as SuggestedItem).suggest.phrase
    }
}
