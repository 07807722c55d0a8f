/*
 * Shows an advert's history log as a list with a progress indicator, acting as the view that
 * HistoryPresenter drives. newInstance packs the advert, category and profile into the arguments.
 * onViewCreated reads them back, builds a history component from them, injects the presenter and
 * then attaches this fragment. From then on the presenter calls showProgress, hideProgress and
 * showHistory, and onDestroyView detaches it. Rows come from an ItemAdapter wrapped in a
 * FastItemAdapter, and showHistory replaces all of them at once.
 */
package tj.somon.somontj.ui.personal.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

import javax.inject.Inject

import tj.somon.somontj.databinding.FragmentAdHistoryBinding
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.extension.getAppComponent
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.my.advert.history.AdHistoryView
import tj.somon.somontj.presentation.my.advert.history.HistoryPresenter

class AdHistoryFragment : Fragment(), AdHistoryView {

    @Inject
    lateinit var mHistoryPresenter: HistoryPresenter

    private var binding: FragmentAdHistoryBinding? = null

    /**
     * Holds the history rows; it outlives view recreation, while the wrapping FastItemAdapter
     * below is rebuilt each time.
     */
    private var mHistoryAdapter = ItemAdapter.items<HistoryItem>()
    private var mFastItemAdapter = FastItemAdapter<HistoryItem>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentAdHistoryBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // No item animator, so rows replaced by showHistory appear without change animations.
        binding?.rvHistory?.itemAnimator = null

        // A fresh FastItemAdapter per view creation, so mHistoryAdapter is added to that instance
        // only once even after the view is recreated.
        mFastItemAdapter = FastItemAdapter<HistoryItem>()
        mFastItemAdapter.addAdapter(0, mHistoryAdapter)
        binding?.rvHistory?.adapter = mFastItemAdapter

        // Arguments must come from newInstance; without them nothing is injected, and the lateinit
        // presenter read below throws.
        arguments?.let {
            // newInstance always puts all three, and the component needs each of them.
            val advert = it.getSerializable(ARG_ADVERT) as MyAdvert
            val category = it.getParcelable(ARG_CATEGORY) as Category
            val profile = it.getParcelable(ARG_PROFILE) as Profile
            requireContext().getAppComponent().historyAdComponentBuilder()
                .view(this)
                .advert(advert)
                .category(category)
                .profile(profile)
                .build()
                .inject(this)
        }
        // Attach only after injection, since the presenter field is set by inject above.
        mHistoryPresenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mHistoryPresenter.onDetach()
    }

    override fun showProgress() {
        binding?.progress?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding?.progress?.visibility = View.GONE
    }

    override fun showHistory(aHistoryLog: List<HistoryItem>) {
        // set replaces the whole list, so each call shows exactly the given log.
        mHistoryAdapter.set(aHistoryLog)
    }

    companion object {

        private const val ARG_ADVERT = "com.syverix.bazaraki.advert"
        private const val ARG_CATEGORY = "com.syverix.bazaraki.category"
        private const val ARG_PROFILE = "com.syverix.bazaraki.getProfile"

        /**
         * The advert is stored as Serializable, and the category and profile as Parcelable, under
         * the same keys that onViewCreated reads with the matching getters.
         */
        fun newInstance(aMyAdvert: MyAdvert, aCategory: Category, aProfile: Profile) = AdHistoryFragment().apply {
            arguments = Bundle()
            arguments?.putSerializable(ARG_ADVERT, aMyAdvert)
            arguments?.putParcelable(ARG_CATEGORY, aCategory)
            arguments?.putParcelable(ARG_PROFILE, aProfile)
        }
    }
}
