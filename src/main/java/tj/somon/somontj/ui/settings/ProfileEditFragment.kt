/*
 * Shows the user's profile settings for editing and saves them. On creation it loads the user
 * settings and the profile together, passes both to UserProfileViewModel, and works out a location
 * label from the saved city and district. The fields are data-bound to that view model.
 * takeDataShot copies the typed text and the current phone list back into the view model, both on
 * pause and before a save. A chosen location comes back from the location screen through the back
 * stack's savedStateHandle, and HTTP save errors are parsed into messages on each field.
 */
package tj.somon.somontj.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.HashMultimap
import com.google.gson.Gson
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException
import tj.somon.somontj.databinding.FragmentUserProfileEditBinding
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.domain.settings.repository.SettingsRepository
import tj.somon.somontj.model.City
import tj.somon.somontj.model.data.server.request.DeletePhoneRequest
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.error.ErrorHandler
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.ui.settings.adapter.EditPhoneItem
import tj.somon.somontj.ui.settings.adapter.PhoneEditAdapter
import tj.somon.somontj.ui.settings.viewmodel.UserProfileViewModel

@AndroidEntryPoint
class ProfileEditFragment : Hilt_ProfileEditFragment() {

    /**
     * Scoped to the activity, so the loading flag toggled around every load and save is shared
     * with whatever observes it outside this fragment.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels()
    val viewModel: UserProfileViewModel by viewModels()
    /**
     * Exists only between onCreateView and onDestroyView. Every later access uses ?. so callbacks
     * that arrive after the view is gone do nothing to the UI.
     */
    private var binding: FragmentUserProfileEditBinding? = null

    /**
     * Created once per fragment instance, so it outlives each view. Tapping delete on a row opens
     * the confirmation dialog instead of deleting at once.
     */
    private val phoneAdapter = PhoneEditAdapter(this::showDeletePhoneDialog)

    @Inject lateinit var settingsInteractor: SettingsInteractor
    @Inject lateinit var settingsRepository: SettingsRepository
    @Inject lateinit var cityInteractor: CityInteractor
    @Inject lateinit var schedulers: SchedulersProvider
    @Inject lateinit var profileInteractor: ProfileInteractor
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var eventTracker: EventTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventTracker.logEvent(Event.MySettingsScreenView, AnalyticsType.DEFAULT)
        // Called here rather than in onViewCreated so the load runs once per fragment instance,
        // not each time the view is rebuilt after returning from the location or add-phone
        // screens.
        loadContent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserProfileEditBinding.inflate(inflater).apply {
            // Ties the layout's LiveData bindings to the view lifecycle, so they stop when the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching first stops the RecyclerView from holding a reference to phoneAdapter, which
        // lives longer than the view.
        binding?.listPhones?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.apply {
            setNavigationOnClickListener { findNavController().navigateUp() }
            inflateMenu(R.menu.menu_settings_edit)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.save -> {
                        onSaveClicked()
                        true
                    }
                    else -> false
                }
            }
        }

        binding?.listPhones?.adapter = phoneAdapter

        binding?.layoutLocation?.setSingleOnClickListener {
            findNavController().navigate(ProfileEditFragmentDirections.actionChooseLocation())
        }

        binding?.addPhone?.setSingleOnClickListener {
            findNavController().navigate(ProfileEditFragmentDirections.actionAddNewPhone())
        }

        // Every emission rebuilds all rows, including after takeDataShot or a successful deletion.
        viewModel.phones.observe(viewLifecycleOwner) { phones ->
            updatePhoneList(phones)
        }

        // The location screen returns its choice under this exact key, as a multimap from city id
        // to district ids. Observing with viewLifecycleOwner delivers it once the view exists
        // again after navigating back.
        val navigationResult =
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<HashMultimap<Int, Int>>("result.selected.places")
        navigationResult?.observe(viewLifecycleOwner) { it ->
            bindDistricts(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the typed values in the view model before navigating away, so they survive the
        // view being recreated on return.
        takeDataShot()
    }

    fun updatePhoneList(list: List<String>) {
        // Rows are keyed by list index. The last flag is true only when there are several phones:
        // a one-phone list gives false, a two-phone list gives true for both rows.
        val mappedList = list.mapIndexed { i, phone ->
            EditPhoneItem(i, getString(R.string.phone), phone, list.size > 1)
        }
        phoneAdapter.submitList(mappedList)
    }

    private fun loadContent() {
        val settings = settingsInteractor.userSettings()
        val profile = profileInteractor.getProfile(true)
        // zipWith emits only when both requests succeed. A failure in either goes to onError,
        // whose positive button retries the whole load and whose negative button leaves the
        // screen.
        disposeOnDestroy(
            settings.zipWith(profile)
                .doOnSubscribe { profileViewModel.loading.postValue(true) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { profileViewModel.loading.postValue(false) }
                .subscribeBy(
                    onError = { error ->
                        errorHandler.processError(
                            requireContext(),
                            getString(R.string.activity_remove_account_error),
                            error,
                            positiveBtnTitleRes = R.string.refresh,
                            positiveBtnAction = { loadContent() },
                            negativeBtnTitleRes = R.string.close,
                            negativeBtnAction = { requireActivity().onBackPressed() },
                        )
                    },
                    onSuccess = {
                        viewModel.processUserSettings(it.first)
                        viewModel.processUserData(it.second)
                        if (viewModel.citiWithDistricts.isEmpty) {
                            // Skipped when a location is already held in citiWithDistricts, so a
                            // reload does not overwrite a label picked on the location screen.
                            bindCityBlock(it.first)
                        }
                    }
                )
        )
    }

    fun onSaveClicked() {
        eventTracker.logEvent(Event.SettingsChangeRequest, AnalyticsType.DEFAULT)
        // Must run first, because userSettings() is built from the view model's field values.
        takeDataShot()
        val settings = viewModel.userSettings()

        // Uses only the first city in the multimap's iteration order and the first of its
        // districts. For example, {5 → {12}} saves city 5 with districtId 12.
        if (!viewModel.citiWithDistricts.isEmpty) {
            val entry = viewModel.citiWithDistricts.asMap().entries.firstOrNull()
            if (entry != null) {
                settings.city = entry.key
                settings.districtId = entry.value.firstOrNull() ?: -1
            }
        }

        // On success, logs the event, shows a toast and navigates away. Any failure goes to
        // handleSaveSettingError.
        disposeOnStop(
            settingsInteractor.saveSettings(settings, null)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { profileViewModel.loading.postValue(true) }
                .doFinally { profileViewModel.loading.postValue(false) }
                .subscribeBy(
                    onSuccess = {
                        eventTracker.logEvent(Event.SettingsChangeSuccess, AnalyticsType.DEFAULT)
                        showSuccessUpdateMessage()
                        findNavController().navigate(ProfileEditFragmentDirections.actionSaved())
                    },
                    onError = { error ->
                        handleSaveSettingError(error)
                    }
                )
        )
    }

    fun handleSaveSettingError(error: Throwable) {
        eventTracker.logEvent(Event.SettingsChangeFail, AnalyticsType.DEFAULT)
        // Field errors are shown only for an HttpException whose body parses as a JSON object. Any
        // other error, or a body that cannot be parsed, falls back to the generic toast.
        if (error is HttpException) {
            error.response()?.errorBody()?.let { responseBody ->
                val userDTO = runCatching { Gson().fromJson(responseBody.string(), HashMap::class.java) }.getOrNull()
                if (userDTO != null) {
                    checkErrors(userDTO as Map<String, List<String>>)
                    return
                }
            }
        }
        showUpdateErrorMessage()
    }

    fun checkErrors(aHashMap: Map<String, List<String>>) {
        // Clears the messages from any earlier save so that only the current server errors remain.
        resetErrors()

        for ((key, value) in aHashMap as Map<String, Any?>) {
            // A list value is joined with newlines, so ["Too short", "Invalid"] becomes "Too
            // short\nInvalid". Any other value is shown through toString.
            val error = (value as? List<*>)?.joinToString("\n") ?: value.toString()
            // Keys are matched case-insensitively, and keys for fields this screen lacks are
            // ignored.
            when (key.lowercase()) {
                "legal_name" -> {
                    checkOnErrors(error, binding?.legalName?.layoutField)
                }
                "email" -> {
                    checkOnErrors(error, binding?.email?.layoutField)
                }
                "contact_phone" -> {
                    checkOnErrors(error, binding?.contactPhone?.layoutField)
                }
                "website" -> {
                    checkOnErrors(error, binding?.website?.layoutField)
                }
                "company_name" -> {
                    checkOnErrors(error, binding?.companyName?.layoutField)
                }
                "name" -> {
                    checkOnErrors(error, binding?.name?.layoutField)
                }
            }
        }
    }

    fun showUpdateErrorMessage() {
        Toast.makeText(requireContext(), R.string.activity_settings_save_error, Toast.LENGTH_SHORT)
            .show()
    }

    fun showSuccessUpdateMessage() {
        Toast.makeText(
            requireContext(),
            R.string.settings_activity_save_success,
            Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * Stores the selection for onSaveClicked, then resolves ids to names for the location label.
     * No scheduler is set here, and postValue may be called from any thread.
     */
    fun bindDistricts(citiWithDistricts: HashMultimap<Int, Int>) {
        viewModel.citiWithDistricts = citiWithDistricts
        disposeOnDestroy(
            cityInteractor
                .getCitiesWithDistricts(citiWithDistricts.asMap())
                .subscribeBy(
                    onSuccess = {
                        if (it.isEmpty()) return@subscribeBy
                        for (city in it) {
                            // Stops at the first city handled: a city with districts shows its
                            // first district's name, and a city without districts shows its own
                            // name.
                            if (city.value.isNotEmpty()) {
                                val district = city.value.firstOrNull()
                                district?.let {
                                    viewModel.location.postValue(it.name)
                                    return@subscribeBy
                                }
                            } else {
                                viewModel.location.postValue(city.key.name)
                                return@subscribeBy
                            }
                        }
                        throw NoSuchElementException("No element of the map was transformed to a non-null value.")
                    },
                    onError = {}
                )
        )
    }

    /**
     * Removal is by the position captured when the dialog opened. With phones [a, b, c] and pos 1,
     * the list becomes [a, c]. A status other than 0, or an error, leaves the list unchanged.
     */
    fun deletePhone(
        phone: String,
        pos: Int
    ) {
        disposeOnDestroy(
            settingsRepository.removeUserPhone(DeletePhoneRequest(phone))
                .subscribeBy(
                    onSuccess = {
                        if (it.status == 0) {
                            viewModel.phones.postValue(
                                viewModel.phones.value
                                    ?.filterIndexed { i, _ -> i != pos } ?: emptyList()
                            )
                        }
                    },
                    onError = { }
                )
        )
    }

    /**
     * The positive button triggers the server deletion, and the negative button only closes the
     * dialog.
     */
    fun showDeletePhoneDialog(phone: String, pos: Int) =
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.edit_profile_fragment_delete_phone_title))
            .setMessage(getString(R.string.edit_profile_fragment_delete_phone_message))
            .setPositiveButton(R.string.personal_advert_btn_postponed_deletion) { _, _ ->
                deletePhone(phone, pos)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()

    fun resetErrors() {
        listOfNotNull(
            binding?.name,
            binding?.email,
            binding?.legalName,
            binding?.website,
            binding?.companyName,
            binding?.contactPhone
        ).forEach {
            // Only the message is cleared. The typed text stays as it is.
            it.layoutField.error = null
        }
    }

    fun checkOnErrors(aError: String, aTextComponent: TextInputLayout?) {
        aTextComponent?.error = aError
        // With several failing fields, each call scrolls again, so the final position follows the
        // last key in the map's iteration order.
        binding?.scroll?.scrollTo(0, getPosition(aTextComponent))
    }

    private fun getPosition(view: View?): Int {
        // The field's top within its parent minus 40, so a top of 500 scrolls to 460. A null view
        // scrolls to 0.
        return view?.let { it.top - 40 } ?: 0
    }

    /**
     * Writes each field synchronously with value. If the binding is gone, every text field is set
     * to null.
     */
    fun takeDataShot() {
        viewModel.name.value = binding?.name?.text?.text?.toString()
        viewModel.mail.value = binding?.email?.text?.text?.toString()
        viewModel.legalName.value = binding?.legalName?.text?.text?.toString()
        viewModel.website.value = binding?.website?.text?.text?.toString()
        viewModel.companyName.value = binding?.companyName?.text?.text?.toString()
        viewModel.contactPhone.value = binding?.contactPhone?.text?.text?.toString()
        // Writing phones triggers the observer, which resubmits the same numbers to the adapter.
        viewModel.phones.value = phoneAdapter.currentList.map { it.phone }
    }

    fun bindCityBlock(setting: UserSettings) {
        // A city of -1 means none is set, so the label is left as it is.
        if (setting.city == -1) return

        val city = cityInteractor
            .getCity(setting.city)
            .switchIfEmpty(Single.just(City().apply { id = -1 }))

        disposeOnDestroy(
            city.zipWith(cityInteractor.getDistricts(listOf(setting.districtId)))
                .subscribeBy(
                    onSuccess = {
                        val city = it.first
                        val districts = it.second
                        when {
                            // A district name takes priority. The city name is used only when no
                            // district came back and the city was actually found.
                            districts.isNotEmpty() -> {
                                districts.firstOrNull()?.let { district ->
                                    viewModel.location.postValue(district.name)
                                }
                            }
                            city.id != -1 -> {
                                viewModel.location.postValue(city.name)
                            }
                        }
                    },
                    onError = {}
                )
        )
    }
}
