/*
 * Base for bottom sheet dialogs that inflate their view binding through the function passed to the
 * constructor, keep it only while the view exists, and hand it to initWidget once the view is
 * created. Subclasses supply the binding type and implement initWidget, and all of them share one
 * sheet style.
 */
package tj.somon.somontj.ui.listing.modalviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.somon.somontj.R

abstract class BaseBottomSheetDialogFragment<BINDING : ViewBinding> constructor(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so subclasses must null-check it
     * outside initWidget.
     */
    protected var binding: BINDING? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.AttributesBottomSheetTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initWidget runs inside super.onViewCreated, so a subclass that overrides onViewCreated
        // and calls super first finds its widgets already wired.
        binding?.let(::initWidget)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun show(manager: FragmentManager) {
        // Uses the concrete subclass's canonical name as the tag, so each subclass is added under
        // its own tag.
        super.show(manager, javaClass.canonicalName)
    }

    abstract fun initWidget(binding: BINDING)
}
