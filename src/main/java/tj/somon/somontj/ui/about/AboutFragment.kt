/*
 * Shows an about screen whose data-binding layout reads its texts from an AboutViewModel scoped to
 * the host activity. onCreateView inflates and binds the layout. onViewCreated wires toolbar
 * up-navigation and passes localized label prefixes into the view model. onDestroyView drops the
 * binding.
 */
package tj.somon.somontj.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.syverix.bazaraki.R
import tj.somon.somontj.databinding.FragmentAboutBinding
import tj.somon.somontj.ui.about.viewmodel.AboutViewModel
import tj.somon.somontj.ui.common.BaseFragment

class AboutFragment : BaseFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment keeps no reference to a
     * destroyed view hierarchy.
     */
    private var binding: FragmentAboutBinding? = null
    private val viewModel: AboutViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAboutBinding.inflate(layoutInflater)
            .apply {
                model = viewModel
                // The view lifecycle owner lets the layout observe the view model's LiveData and
                // update when setupData sets values.
                lifecycleOwner = viewLifecycleOwner
            }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        viewModel.setupData(
            getString(R.string.about_screen_version_text),
            getString(R.string.about_screen_assembling_text)
        )
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
