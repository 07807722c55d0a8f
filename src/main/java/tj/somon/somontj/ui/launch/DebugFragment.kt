/*
 * A debug launch screen where the user picks an API version, server URL and port before the app
 * starts, then moves to the main flow. Both spinners are filled and preselected from AppSettings.
 * Push token sending is turned off while the screen is shown. Pressing OK stores the chosen
 * parameters through applyApiParams and then asks LaunchViewModel to validate. The view model's
 * action flow either shows an error or, on Start, turns token sending back on and replaces the
 * root screen with the main flow.
 */
package tj.somon.somontj.ui.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.Router
import com.syverix.bazaraki.R
import com.syverix.core.provideAction
import com.syverix.core.network.EApiVersion
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject
import java.time.Duration
import tj.somon.somontj.Screens
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker
import tj.somon.somontj.databinding.FragmentLaunchDebugBinding
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.AppState
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.launch.DebugEvent
import tj.somon.somontj.presentation.launch.LaunchViewModel
import tj.somon.somontj.ui.settings.presentation.addnewphone.SimpleSpinnerOnItemSelectedListener
import tj.somon.somontj.utils.AppSettings

@AndroidEntryPoint
class DebugFragment : Hilt_DebugFragment() {

    lateinit var binding: FragmentLaunchDebugBinding

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var router: Router

    val viewModel: LaunchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLaunchDebugBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.group.isVisible = true
        // Only the last four codes in declaration order are offered. With no stored choice, the
        // last one is preselected: for codes [a, b, c, d, e] the list is [b, c, d, e] and e is
        // chosen.
        val versions = EApiVersion.entries.map { it.code }.takeLast(4).toTypedArray()
        val defaultApiVersion = AppSettings.getChosenApiVersion(requireContext())
            ?: versions[versions.size - 1]
        val versionAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            versions,
        )
        versionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spApiVersion.adapter = versionAdapter
        val selectedVersionIndex = findSelectedIndex(versions, defaultApiVersion)
        binding.spApiVersion.setSelection(selectedVersionIndex, false)

        val urls = resources.getStringArray(R.array.url_version)
        val defaultUrl = AppSettings.getChosenServer(requireContext())
        val selectedUrlIndex = findSelectedIndex(urls, defaultUrl)
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            urls,
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spApiUrl.adapter = adapter
        binding.spApiUrl.setSelection(selectedUrlIndex, false)
        // The listener is attached after the initial setSelection calls. Any later server pick
        // clears both the stored port and the port field, so a port typed for one server is not
        // kept for another.
        binding.spApiUrl.onItemSelectedListener = object : SimpleSpinnerOnItemSelectedListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                prefManager.port = ""
                binding.etPort.setText("")
            }
        }
        binding.etPort.setText(prefManager.port)

        // Token sending stays off until the Start event turns it back on.
        prefManager.disableTokenSending()

        binding.btnOk.setOnClickListener {
            // Any earlier error is hidden, and the parameters are stored before validation is
            // requested.
            binding.tvError.isGone = true
            applyApiParams()
            viewModel.validateStartRequirements()
        }

        binding.cbChucker.setOnCheckedChangeListener { _, isChecked ->
            prefManager.setChuckerEnable(isChecked)
            Toast.makeText(
                requireContext(),
                if (isChecked) "Chucker active" else "Chucker disable",
                Toast.LENGTH_SHORT,
            ).show()
        }

        binding.cbCharles.setOnCheckedChangeListener { _, _ -> }

        binding.cbKmpAdvertCard.isChecked = prefManager.isKmpAdvertCardEnabled()
        binding.cbKmpAdvertCard.setOnCheckedChangeListener { _, isChecked ->
            prefManager.setKmpAdvertCardEnabled(isChecked)
        }

        binding.tvAppName.text = "bz"

        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is tied to the view lifecycle, so it stops when the view is
            // destroyed. collectLatest cancels handling of an event if a newer one arrives.
            viewModel.provideAction().collectLatest { event ->
                when (event) {
                    is DebugEvent.Error -> {
                        binding.tvError.text = event.msg
                        binding.tvError.isVisible = true
                        binding.progress.isVisible = false
                    }

                    DebugEvent.Start -> {
                        ErrorHandling.addBreadcrumb("startWorking")
                        prefManager.enableTokenSending()
                        // Queues a token resend with a 10-second duration now that sending is
                        // enabled again.
                        PushTokenUploadWorker.resendToken(Duration.ofSeconds(10))
                        ErrorHandling.addBreadcrumb("startApplication")
                        // newRootScreen clears the Cicerone back stack, so Back from the main flow
                        // does not return here.
                        router.newRootScreen(Screens.MainFlow())
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        router.exit()
    }

    /**
     * Ищет индекс строки [aDefaultUrl] в [aStringArray]. Если строка не найдена, возвращает 0.
     */
    fun findSelectedIndex(aStringArray: Array<String>, aDefaultUrl: String?): Int {
        val index = aStringArray.indices.firstOrNull { aDefaultUrl == aStringArray[it] }
        return index ?: 0
    }

    fun applyApiParams() {
        // These casts rely on both spinner adapters holding Strings, as set up in onViewCreated.
        val apiVersion = binding.spApiVersion.selectedItem as String
        val server = binding.spApiUrl.selectedItem as String
        AppCustomization.setApiVersion(apiVersion)
        // The values are compared against the stored ones before storeServer overwrites them. A
        // change to either the server or the version logs out and clears the city and settings.
        if (server != prefManager.getServer() || apiVersion != prefManager.getApiVersion()) {
            AppState.logout()
            prefManager.setSelectedCity(null)
            prefManager.clearSettings()
        }
        prefManager.storeServer(server, apiVersion)
        // The port is trimmed and stored as is, even when empty.
        val port = binding.etPort.text.toString().trim()
        prefManager.port = port
        prefManager.firstLaunch = false
    }
}
