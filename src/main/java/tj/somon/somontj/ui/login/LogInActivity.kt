/*
 * Runs the login flow. On creation it inflates the layout, ties the view model's loader flag to
 * the progress view, fetches the API settings and listens for local one-time-code broadcasts. The
 * loaded settings go into LogInViewModel as auth types, phone formats and prefixes, countries and
 * PIN rules, for the screens that observe it. Through LoginActions, callers can start or stop SMS
 * retrieval, or close the login with RESULT_OK. Back navigation returns RESULT_CANCELED instead,
 * and in both cases applyResult hands the launch extras back to the caller.
 */
package tj.somon.somontj.ui.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.cyteto.mobile.sdk.im.IMService
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.databinding.ActivityLogInBinding
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.ui.login.viewmodel.LogInViewModel
import tj.somon.somontj.utils.AppSettings

@AndroidEntryPoint
class LogInActivity : Hilt_LogInActivity(), LoginActions {

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    /**
     * Set in onCreate, so the safe-call accesses do nothing before that point.
     */
    private var binding: ActivityLogInBinding? = null
    /**
     * Set true by startSMSListening and false by stopSMSListening, and not read anywhere else in
     * this class.
     */
    private var smsListening: Boolean = false

    val viewModel by viewModels<LogInViewModel>()

    /**
     * Posts the "one_time_code" extra to the view model, which is null if the broadcast lacks it.
     * It is registered in onCreate and unregistered in onDestroy, so codes arrive only while the
     * activity exists.
     */
    private val oneTimeCodeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.autoSMSCode.postValue(intent.getStringExtra("one_time_code"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLogInBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        viewModel.loader.observe(this) { binding?.progress?.loader?.isVisible = it }

        // Runs on every onCreate, including when the activity is recreated.
        requestSettings()

        LocalBroadcastManager.getInstance(this).registerReceiver(oneTimeCodeReceiver, IntentFilter("com.syverix.bazarakione_time_code_action"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result on to IMService.Factory after the normal handling.
        IMService.Factory.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(oneTimeCodeReceiver)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The toolbar Up button goes through onBackPressed, so it also returns
            // RESULT_CANCELED.
            item.itemId == android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity.
        applyResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun closeLogin() {
        applyResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Builds a fresh result and copies only the four keys the launch intent actually has. For
     * example, an activity started with getStartIntent(context, 42) returns EXTRA_AD_ITEM_IDS=42
     * with either result code.
     */
    fun applyResult(code: Int) {
        val result = Intent()
        with(intent) {
            if (hasExtra(EXTRA_AD_ITEM_IDS)) {
                result.putExtra(EXTRA_AD_ITEM_IDS, getIntExtra(EXTRA_AD_ITEM_IDS, -1))
            }
            if (hasExtra(PUSH_TARGET_DATA)) {
                result.putExtra(PUSH_TARGET_DATA, getStringExtra(PUSH_TARGET_DATA))
            }
            if (hasExtra(LOGIN_REQUEST_CODE)) {
                result.putExtra(LOGIN_REQUEST_CODE, getIntExtra(LOGIN_REQUEST_CODE, -1))
            }
            if (hasExtra(HOME_EVALUATION_UUID_DATA_KEY)) {
                result.putExtra(HOME_EVALUATION_UUID_DATA_KEY, getStringExtra(HOME_EVALUATION_UUID_DATA_KEY))
            }
        }
        setResult(code, result)
    }

    fun requestSettings() {
        // The loader is shown on subscribe and hidden in doFinally, which covers success, error
        // and disposal. Every error is passed to handleHttpError first. A 500 opens the
        // server-error dialog, a 504 shows nothing, and any other error opens the generic retry
        // dialog.
        settingsInteractor.apiSettings(true)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewModel.loader.postValue(true) }
            .doFinally { viewModel.loader.postValue(false) }
            .subscribe({
                proceedLoadedSettings(it)
            }, {
                ErrorHandling.handleHttpError(it)

                when {
                    ErrorHandling.isHttpError500(it) -> {
                        showError500RetryDialog()
                    }
                    ErrorHandling.isHttpError504(it) -> {
                        // nothing
                    }
                    else -> {
                        showRepeatLoadSettingsDialog()
                    }
                }
            })
            .let(::disposeOnDestroy)
    }

    /**
     * Retry starts a new settings request, while Cancel finishes the activity without setting a
     * result here.
     */
    private fun showError500RetryDialog() {
        AlertDialogFactory.createDialog(
            context = this,
            title = getString(R.string.dialog_server_error_title, getString(R.string.app_name)),
            message = getString(R.string.dialog_server_error_description),
            btnPositiveText = getString(R.string.retry),
            btnPositiveClick = { dialog, _ ->
                dialog.dismiss()
                requestSettings()
            },
            btnNegativeText = getString(R.string.cancel),
            btnNegativeClick = { dialog, _ ->
                dialog.dismiss()
                finish()
            },
            btnNeutralClick = {}
        )
    }

    fun showRepeatLoadSettingsDialog() {
        AlertDialogFactory.createDialog(
            context = this,
            title = getString(R.string.login_activity_settings_requests_error),
            btnPositiveText = getString(R.string.retry),
            btnPositiveClick = { dialog, _ ->
                dialog.dismiss()
                requestSettings()
            },
            btnNegativeText = getString(R.string.cancel),
            btnNegativeClick = { dialog, _ ->
                dialog.dismiss()
                finish()
            },
            btnNeutralClick = {}
        )
    }

    /**
     * Missing values fall back as follows: a null authType is skipped, the support phone is posted
     * only if non-empty, countries become an empty list, phoneFormats an empty map and
     * allowPinCode false. The plain fields are assigned at once, while postValue delivers its
     * updates later on the main thread.
     */
    fun proceedLoadedSettings(settings: ApiSetting) {
        settings.authType?.let { viewModel.authTypes.postValue(it) }

        if (!settings.authSupportPhone.isNullOrEmpty()) {
            viewModel.authSupportPhone.postValue(settings.authSupportPhone)
        }

        val countries = settings.countries?.map { it.toDomain() } ?: emptyList()

        viewModel.phoneFormats = settings.phoneFormats ?: mapOf()
        // The prefixes keep the same order as the countries list.
        viewModel.phonePrefixes.postValue(countries.map { it.phonePrefix })

        viewModel.allowPinCode = settings.isAllowPinCode ?: false
        viewModel.pinCodeLength = settings.pinCodeLength

        viewModel.countries.postValue(countries)
        AppSettings.setCarcheckPrice(settings.carcheckRequestPrice)
    }

    override fun startSMSListening() {
        smsListening = true
        val client = SmsRetriever.getClient(this)
        // Starts the Play services SMS Retriever, and the returned task is not observed.
        client.startSmsRetriever()
    }

    override fun stopSMSListening() {
        smsListening = false
    }

    companion object {
        const val LOGIN_REQUEST_CODE = "LOGIN_REQUEST_CODE_KEY"

        private const val PUSH_TARGET_DATA = "PUSH_TARGET_DATA_KEY"
        private const val HOME_EVALUATION_UUID_DATA_KEY = "HOME_EVALUATION_UUID_DATA_KEY"
        const val EXTRA_AD_ITEM_IDS = "EXTRA_AD_ITEM_IDS"

        /**
         * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing LogInActivity instead
         * of stacking a new one on top of them.
         */
        @JvmStatic
        fun getStartIntent(aContext: Context): Intent = Intent(aContext, LogInActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        @JvmStatic
        fun getStartIntent(context: Context, adId: Int): Intent = Intent(context, LogInActivity::class.java)
            .putExtra(EXTRA_AD_ITEM_IDS, adId)

        /**
         * The login code and target are stored here and echoed back unchanged in the result by
         * applyResult.
         */
        @JvmStatic
        fun getStartIntent(context: Context, loginCode: Int, target: String): Intent {
            return Intent(context, LogInActivity::class.java)
                .putExtra(LOGIN_REQUEST_CODE, loginCode)
                .putExtra(PUSH_TARGET_DATA, target)
        }
    }
}
