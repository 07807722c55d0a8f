/*
 * Shows a bottom sheet of contact and purchase actions for an ad's author, bound through data
 * binding to the AuthorViewModel shared with the host activity. Each action button first dismisses
 * the sheet and then calls the matching AuthorActions method on the host activity. The scammers
 * alert opens a link taken from a string resource. The emongolia entry opens a separate info
 * sheet.
 */
package tj.somon.somontj.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syverix.bazaraki.R
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment
import com.aldenex.extensions.openBrowser
import tj.somon.somontj.databinding.FragmentAuthorSheetBinding
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel
import tj.somon.somontj.view.AdDetailAction

class AuthorSheetFragment : BottomSheetDialogFragment() {

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView and is null outside
     * that window, which is why the later calls use safe calls.
     */
    public var binding: FragmentAuthorSheetBinding? = null
    /**
     * Scoped to the activity, so data the activity puts into it appears here without reloading.
     */
    private val authorViewModel: AuthorViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the theme to take effect.
        setStyle(STYLE_NORMAL, R.style.AuthorBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthorSheetBinding.inflate(inflater).apply {
            // Lets LiveData bound in the layout update while this fragment is alive.
            lifecycleOwner = this@AuthorSheetFragment
            authorViewModel = this@AuthorSheetFragment.authorViewModel
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val scammersLink = getString(R.string.avoid_scammers_link)
        binding?.textScammersAlert?.apply {
            // Hides the alert when the resource holds no link, so a click can never open an empty
            // URL.
            isGone = scammersLink.isEmpty()
            setOnClickListener {
                openBrowser(scammersLink)
            }
        }
        binding?.layoutAdButtons?.btnCredit?.setOnClickListener {
            dismissAllowingStateLoss()
            // The credit button view itself is the AdDetailAction passed on
            (activity as AuthorActions?)?.onCreditClick(it as AdDetailAction)
        }

        binding?.layoutAdButtons?.btnCall?.setOnClickListener {
            // Dismisses before notifying; dismissAllowingStateLoss avoids an exception if the
            // state is already saved.
            dismissAllowingStateLoss()
            (activity as AuthorActions?)?.onCallClick()
        }

        binding?.layoutAdButtons?.btnMessage?.setOnClickListener {
            dismissAllowingStateLoss()
            (activity as AuthorActions?)?.onMessageClick()
        }

        binding?.layoutAdButtons?.btnWhatsapp?.setOnClickListener {
            dismissAllowingStateLoss()
            (activity as AuthorActions?)?.onWhatsappClick()
        }

        binding?.layoutAdButtons?.btnCV?.setOnClickListener {
            dismissAllowingStateLoss()
            (activity as AuthorActions?)?.onSendCV()
        }

        binding?.layoutAdButtons?.btnBuyNow?.setOnClickListener {
            dismissAllowingStateLoss()
            (activity as AuthorActions?)?.onBuyNowClick()
        }

        binding?.layoutAuthor?.emongolia?.setOnClickListener {
            dismissAllowingStateLoss()

            // Opens the info sheet only if the view model already holds a value, using
            // parentFragmentManager because this sheet is being dismissed.
            authorViewModel.emongoliaInfo.value?.let {
                EmongoliaInfoSheetFragment.getInstance(it).show(parentFragmentManager, "emongoliaInfo")
            }
        }
    }

    override fun onDestroyView() {
        // Drops the view references so the fragment doesn't keep the destroyed view alive.
        binding = null
        super.onDestroyView()
    }
}
