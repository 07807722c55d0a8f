package tj.somon.somontj.ui.chat.adapter

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import tj.somon.somontj.databinding.CorrespondenceRulesItemBinding
import tj.somon.somontj.ui.chat.common.MessageModel

/**
 * The chat rules card shown at the top of a conversation while it loads. Its texts are in the
 * layout; it carries the empty message so it can sit in a message list.
 */
class CorrespondenceRulesItem : BaseMessageItem<CorrespondenceRulesItemBinding>(MessageModel.EMPTY) {


    override fun initializeViewBinding(view: View): CorrespondenceRulesItemBinding {
        return CorrespondenceRulesItemBinding.bind(view)
    }

    override fun bind(viewBinding: CorrespondenceRulesItemBinding, position: Int) = Unit

    override fun getLayout(): Int {
        return R.layout.correspondence_rules_item
    }

    override fun isSameAs(other: Item<*>): Boolean = other is CorrespondenceRulesItem

    override fun hasSameContentAs(other: Item<*>): Boolean = other is CorrespondenceRulesItem
}
