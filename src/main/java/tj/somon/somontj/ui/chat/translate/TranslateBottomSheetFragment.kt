/*
 * Shows a chat message in a fully expanded bottom sheet, with a row of language chips that request
 * its translation. onCreate reads the TranslateModel argument and subscribes to three view-model
 * streams. The language list rebuilds the chips, the loading flag toggles the loader, and
 * translated text replaces the message. Tapping a chip rebuilds the list around that language and
 * calls loadTranslate, whose failure callback shows a timeout message instead.
 */
package tj.somon.somontj.ui.chat.translate

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.appsflyer.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xwray.groupie.GroupieAdapter
import dagger.Lazy
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import tj.somon.somontj.databinding.TranslateFragmentBinding
import tj.somon.somontj.model.repository.translate.TranslateRepository
import tj.somon.somontj.retrofit.response.Translate
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.detail.viewmodel.TranslateViewModel

class TranslateBottomSheetFragment :
        Hilt_TranslateBottomSheetFragment<TranslateFragmentBinding>(TranslateFragmentBinding::inflate) {

    @Inject
    lateinit var translateRepository: TranslateRepository

    @Inject
    lateinit var factory: Lazy<ViewModelProvider.Factory>

    private val translateViewModel: TranslateViewModel by viewModels { factory.get() }

    lateinit var model: TranslateModel

    private var behavior: BottomSheetBehavior<View>? = null

    val adapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: TranslateModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                TranslateModel::class.java.name,
                TranslateModel::class.java
            )
        } else {
            arguments?.getParcelable(TranslateModel::class.java.name)
        }

        // initWidget and loadTranslate both read model, so a missing argument fails here rather
        // than later.
        checkNotNull(args)
        model = args

        // Each emission of the language list resets the selection to its first entry, so a chip
        // chosen earlier is not kept.
        translateViewModel.languages.observe(this) {
            adapter.update(getTranslateItems(it.first(), it))
        }

        translateViewModel.loading.observe(this) { showLoader ->
            binding?.loader?.isVisible = showLoader
        }

        translateViewModel.translateDescription.observe(this) { translateMsg ->
            binding?.textMessage?.text = translateMsg
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view can only be found once the dialog is shown. Expanding it there opens the
        // sheet at full height, and storing behavior lets the touch listener below switch
        // dragging. Until then behavior is null and that listener has no effect.
        dialog.setOnShowListener {
            val layout = (it as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
            layout?.let { sheet ->
                behavior = BottomSheetBehavior.from(sheet).also { behavior ->
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    override fun initWidget(binding: TranslateFragmentBinding) {
        binding.textMessage.run {
            movementMethod = ScrollingMovementMethod.getInstance()
            setShadowLayer(extendedPaddingBottom.toFloat(), 0f, 0f, Color.TRANSPARENT)
            // Keep the sheet from dragging while the message text is being scrolled
            setOnTouchListener { _, event ->
                behavior?.isDraggable = event?.actionMasked != MotionEvent.ACTION_MOVE
                false
            }

            text = model.message.text
        }
        binding.rvItems.run {
            adapter = this@TranslateBottomSheetFragment.adapter
            addItemDecoration(
                SpaceItemDecoration(
                    right = resources.getDimensionPixelSize(com.syverix.bazaraki.R.dimen.size_2x)
                )
            )
        }
    }

    /**
     * Each entry whose key equals the selected one is marked active. With languages a, b, c and b
     * selected, only the b chip is active. Choosing c rebuilds the same three chips with c active,
     * then fetches the translation.
     */
    fun getTranslateItems(
            selectedTranslate: Translate,
            translates: List<Translate>,
    ): List<TranslateItem> {
        return translates.map {
            TranslateItem(
                    translateTo = it,
                    isActive = it.key == selectedTranslate.key,
                    clickAction = { t ->
                        adapter.update(getTranslateItems(t, translates))
                        loadTranslate(t)
                    },
            )
        }
    }

    fun loadTranslate(translateTo: Translate) {
        // The lambda runs only on failure and replaces the message with the timeout text.
        translateViewModel.translateChatMessage(translateTo, model) {
            binding?.textMessage?.text = getString(com.syverix.bazaraki.R.string.error_message_socket_timeout)
        }
    }

    companion object {
        /**
         * Puts the model into the arguments that onCreate reads back.
         */
        fun newInstance(data: TranslateModel) = TranslateBottomSheetFragment().apply {
            arguments = data.toBundle()
        }
    }
}
