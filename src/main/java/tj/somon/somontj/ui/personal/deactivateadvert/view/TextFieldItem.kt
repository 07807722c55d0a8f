package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemTextFieldBinding
import tj.somon.somontj.model.interactor.addAfterChangeTextListener

/**
 * Free-text answer with an optional title above it. The hint is hintRes when set, else hint.
 * action gets the text after every edit.
 */
class TextFieldItem(
    private val hint: String = "",
    private val title: String = "",
    @StringRes private val hintRes: Int = 0,
    private val action: (String) -> Unit,
) : BindableItem<ItemTextFieldBinding>() {

    private var text: String = ""

    override fun bind(viewBinding: ItemTextFieldBinding, position: Int) {
        viewBinding.textLabel.text = title
        viewBinding.textLabel.isVisible = title.isNotEmpty()
        viewBinding.editComment.hint = if (hintRes != 0) viewBinding.root.context.getString(hintRes) else hint
        viewBinding.editComment.tag = null
        viewBinding.editComment.setText(text)
        viewBinding.editComment.tag = this
    }

    override fun getLayout(): Int = R.layout.item_text_field

    override fun initializeViewBinding(view: View): ItemTextFieldBinding =
        ItemTextFieldBinding.bind(view).apply {
            // Added once per view, so a rebind does not stack listeners.
            editComment.addAfterChangeTextListener { value ->
                (editComment.tag as? TextFieldItem)?.let { item ->
                    item.text = value
                    item.action(value)
                }
            }
        }
}
