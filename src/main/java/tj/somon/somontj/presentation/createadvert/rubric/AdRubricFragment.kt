/*
 * Shows the first step of posting an ad as a list of ad types plus an all-categories entry, and
 * turns taps into presenter calls. Hilt builds the presenter, which is handed to Moxy through
 * providePresenter and then pushes items, progress and navigation back through the view methods.
 * Navigation goes through the injected Cicerone router, and the screen logs start and page-view
 * events each time its view is created.
 */
package tj.somon.somontj.presentation.createadvert.rubric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import com.syverix.bazaraki.R
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.json.JSONObject
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.Screens
import tj.somon.somontj.databinding.FragmentAdRubricBinding
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdRubricItemNew
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.ScreenMode
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

@AndroidEntryPoint
class AdRubricFragment : Hilt_AdRubricFragment(),
  AdRubricContract.View {

  companion object {
    /**
     * Stores the edit-mode flag in the arguments bundle so it survives fragment recreation.
     */
    fun newInstance(isEditMode: Boolean): Fragment {
      val fragment = AdRubricFragment()
      val args = Bundle()
      args.putBoolean("tj.somon.somontj.is_edit_mode", isEditMode)
      fragment.arguments = args
      return fragment
    }
  }

  @Inject
  lateinit var router: Router

  @Inject
  lateinit var eventTracker: EventTracker

  @InjectPresenter
  lateinit var presenter: AdRubricPresenter

  /**
   * Hilt builds this instance; Moxy uses it only when it needs a new presenter and otherwise keeps
   * its own across recreation.
   */
  @Inject
  lateinit var ignoredPresenter: AdRubricPresenter

  // Moxy obtains the presenter from the injected instance
  @ProvidePresenter
  fun providePresenter(): AdRubricPresenter = ignoredPresenter

  /**
   * Created with the fragment, so it outlives each view and must be detached from the list in
   * onDestroyView.
   */
  private val groupAdapter = GroupieAdapter()

  var binding: FragmentAdRubricBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    FragmentAdRubricBinding.inflate(inflater).also { binding = it }.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initWidget()
    saveScreenMode(ScreenMode.FEATURE, 0)

    // When no profile is cached, the event is logged with id -1.
    eventTracker.logEvent(Event.PostAdStart(ProfileCache.getInstance().profile?.id ?: -1))

    eventTracker.logEvent(Event.PostAdPageView, AnalyticsType.ANALYTICS3)
    eventTracker.logEvent(Event.PageLoad(Analytics.Page.POST_AD), AnalyticsType.ANALYTICS3)
  }

  private fun initWidget() {
    binding?.ivClose?.setSingleOnClickListener {
      requireActivity().finish()
    }
    binding?.rvRubrics?.adapter = groupAdapter
    // Rubric items report their own type; any other row is treated as the all-categories entry.
    groupAdapter.setOnItemClickListener { item, _ ->
      when (item) {
        is AdRubricItemNew -> presenter.onTypeSelected(item.adType)
        else -> presenter.allCategoriesClicked()
      }
    }
  }

  override val isToolbarVisible = false

  /**
   * Detaches the presenter and unhooks the adapter before dropping the binding, so the long-lived
   * adapter holds no dead list view.
   */
  override fun onDestroyView() {
    presenter.onDetach()
    binding?.rvRubrics?.adapter = null
    binding = null
    super.onDestroyView()
  }

  override fun openAllCategoryScreen(draftItemId: Int) {
    router.navigateTo(Screens.AdCategoryScreen(draftItemId))
  }

  /**
   * Picks the next screen by slug: real estate goes to category choice with the type id, auto and
   * things to photos, jobs and services to a paired step; any other slug leaves the screen
   * unchanged.
   */
  override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
    val screen =
      when (type.slug) {
        Slug.REAL_ESTATE -> Screens.AdCategoryScreen(type.id, draftItem.id, type)
        Slug.AUTO, Slug.THINGS -> Screens.AdAddPhotoScreen(draftItem.id, type)
        Slug.JOBS, Slug.SERVICES -> Screens.AdPairStepScreen(draftItem.id, type)
        else -> null
      }

    screen?.let { router.navigateTo(it) }
  }

  override fun bindTypes(items: List<Group>) {
    groupAdapter.update(items)
  }

  override fun showErrorDialog(msg: String) {
    // Only shown while the activity is not finishing, and the trailing callback finishes the
    // activity.
    activity?.takeIf { it.isFinishing.not() }?.let {
      AlertDialogFactory.createDialog(
        it,
        msg,
        "ok",
        null,
        null,
        null
      ) { activity?.finish() }
    }
  }

  override fun showLoadingProgress(showProgress: Boolean) {
    // Drives the base class's progressLoader, which may be null.
    progressLoader?.visibility = (if (showProgress) View.VISIBLE else View.GONE)
  }

  override fun checkErrors(errorJson: JSONObject) {
  }

  override fun onNextActionClick() {
  }

  override fun getLayoutRes(): Int {
    return R.layout.fragment_ad_rubric
  }
}
