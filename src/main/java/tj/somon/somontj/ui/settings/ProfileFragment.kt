/*
 * Shows the user's profile and settings screen: it logs a screen-view event, binds the layout to a
 * fragment-scoped UserProfileViewModel and wires the toolbar's back and edit actions. Once the
 * view exists, it loads user settings and the profile together and feeds both into the view model.
 * The settings' city and district ids are then resolved into a single location label. While
 * loading, it sets a loading flag on a view model shared with the host activity.
 */
package tj.somon.somontj.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentUserProfileBinding
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.City
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.error.ErrorHandler
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.ui.settings.adapter.PhoneAdapter
import tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var cityInteractor: CityInteractor

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    /**
     * Null until onCreateView runs, so every access below uses safe calls.
     */
    private var binding: FragmentUserProfileBinding? = null
    /**
     * Scoped to the activity, so its loading flag is visible outside this fragment.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels()
    private val viewModel: UserProfileViewModel by viewModels()
    private val phoneAdapter: PhoneAdapter = PhoneAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, so recreating only the view does not log the event
        // again.
        eventTracker.logEvent(Event.MySettingsScreenView, AnalyticsType.DEFAULT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentUserProfileBinding.inflate(inflater).also {
            binding = it
            // Lets data binding observe the LiveData exposed by the view model.
            it.lifecycleOwner = this
            it.vm = viewModel
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.apply {
            setNavigationOnClickListener { findNavController().navigateUp() }
            inflateMenu(R.menu.menu_settings)
            // Returns true only for the edit item, which marks the click as handled; other ids are
            // left for other handlers.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.edit -> {
                        findNavController().navigate(ProfileFragmentDirections.actionEdit())
                        true
                    }
                    else -> false
                }
            }
        }

        binding?.phoneList?.adapter = phoneAdapter
        // Tied to the view lifecycle, so the observer stops when the view is destroyed even if the
        // fragment lives on.
        viewModel.phones.observe(viewLifecycleOwner) {
            phoneAdapter.submitList(it)
        }

        loadContent()
    }

    private fun loadContent() {
        // Both requests must succeed before the screen is filled; if either fails, the error
        // dialog offers a retry that calls this method again or leaves the screen. doFinally
        // clears the loading flag on success, error or disposal, and postValue is safe from any
        // thread.
        settingsInteractor.userSettings()
            .zipWith(profileInteractor.getProfile(true))
            .doOnSubscribe { profileViewModel.loading.postValue(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { profileViewModel.loading.postValue(false) }
            .subscribeBy(
                onSuccess = { pair ->
                    viewModel.processUserSettings(pair.first)
                    viewModel.processUserData(pair.second)
                    bindCityBlock(pair.first)
                },
                onError = {
                    errorHandler.processError(
                        requireContext(),
                        getString(R.string.activity_remove_account_error),
                        it,
                        positiveBtnTitleRes = R.string.refresh,
                        positiveBtnAction = { loadContent() },
                        negativeBtnTitleRes = R.string.close,
                        negativeBtnAction = { requireActivity().onBackPressed() }
                    )
                }
            ).disposeOnDestroy()
    }

    /**
     * The location label prefers the district name over the city name. For example, if districtId
     * resolves to a district, its name is shown; if no district is found and the city lookup fell
     * back to id -1, the label is left unchanged. Errors are ignored, so a failed lookup also
     * leaves the label as it was.
     */
    private fun bindCityBlock(setting: UserSettings) {
        if (setting.city != -1) {
            // A city with id -1 stands in when the stored city is not found
            cityInteractor.getCity(setting.city)
                .switchIfEmpty(Single.just(City().apply { id = -1 }))
                .zipWith(cityInteractor.getDistricts(listOf(setting.districtId)))
                .subscribeBy(
                    onError = {},
                    onSuccess = {
                        val loadedCity = it.first
                        val districts = it.second
                        if (districts.isNotEmpty()) {
                            // Only the first returned district is used, even though the list was
                            // requested with a single id.
                            districts.firstOrNull()?.let { district -> viewModel.location.postValue(district.name) }
                        } else if (loadedCity.id != -1) {
                            viewModel.location.postValue(loadedCity.name)
                        }
                    }
                ).disposeOnDestroy()
        }
    }
}
