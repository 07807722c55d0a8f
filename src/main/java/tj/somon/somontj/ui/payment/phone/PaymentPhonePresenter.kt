/*
 * Drives the phone step of a payment. It starts from the logged-in phone and loads the allowed
 * phone prefixes from the API settings, caching them once found. On confirmation it requests a
 * top-up for priceAmount with the entered phone. The fragment sets advertId, price, priceAmount,
 * tariff and slug beforehand, because they feed the description and the data passed on to the code
 * screen.
 */
package tj.somon.somontj.ui.payment.phone

import com.syverix.bazaraki.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import moxy.InjectViewState
import timber.log.Timber
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.helper.ErrorKey
import tj.somon.somontj.model.TopUpAmountResponse
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.retrofit.response.ApiSetting

@InjectViewState
class PaymentPhonePresenter @Inject constructor(
    private val preference: PrefManager,
    private val paymentInteractor: PaymentInteractor,
    private val settingInteractor: SettingsInteractor
) : BasePresenter<PaymentPhoneView>() {

    var advertId: Int = -1
    var slug: String? = null
    var price: String = ""
    var priceAmount: Double = 0.0
    var tariff: TariffEntity? = null
    private var transactionId: String? = null
    var phone: String = ""
    private var phonesPrefix: List<String> = listOf()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, not per view, so a recreated view keeps the phone the user
        // typed.
        phone = preference.getLogInPhone()
    }

    fun loadContent() {
        viewState.bindDescription(price)
        // Prefixes cached by an earlier call are rebound directly, skipping the settings request
        // and its progress.
        if (phonesPrefix.isNotEmpty()){
            viewState.bindPhonesPrefix(phonesPrefix)
            viewState.bindPhone(getPhone(phonesPrefix))
            return
        }

        connect(
            settingInteractor.apiSettings()
                .map<List<String>> { setting: ApiSetting ->
                    setting.phonePrefixes.orEmpty()
                        .filter { prefix -> prefix.isNotEmpty() }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribeBy(
                    onError = {
                        Timber.e(it)
                        viewState.showPhonesPrefixNoLoadMessage()
                    },
                    onNext = {
                        phonesPrefix = it
                        if (phonesPrefix.isNotEmpty()) {
                            viewState.bindPhonesPrefix(phonesPrefix)
                            viewState.bindPhone(getPhone(phonesPrefix))
                        } else {
                            viewState.showPhonesPrefixNoLoadMessage()
                        }
                    }
                )
        )

    }

    fun onNextActionClicked() {
        val callback = object : SimpleDataCallback<TopUpAmountResponse>() {
            override fun onStart() {
                viewState.showProgress(true)
            }

            override fun onFinish() {
                viewState.showProgress(false)
            }

            override fun onSuccess(result: TopUpAmountResponse) {
                // A response without a transaction id ends the request with no navigation and no
                // message.
                result.transaction?.let {
                    transactionId = it
                    viewState.openCodePhone(PaymentPhoneCodeData(advertId, priceAmount, it, tariff, slug, phone))
                }
            }

            override fun onServerError(error: String) {
                viewState.showError(error)
            }

            override fun onServerErrors(errors: Map<String, String>) {
                super.onServerErrors(errors)
                // Only errors keyed PHONE reach the field here, and other keys get nothing beyond
                // the super call.
                for ((key, value) in errors) {
                    when (ErrorKey.valueByKey(key)) {
                        ErrorKey.PHONE -> viewState.showFieldError(value)
                        else -> {}
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                // Network failures show the connection message, and any other failure shows the
                // generic server error.
                viewState
                    .showError(if (ErrorHandling.isNetworkException(throwable)) R.string.connection_error else R.string.server_error)
            }
        }
        execute(paymentInteractor.topUpAmount(priceAmount, phone), callback)
    }

    fun getPhone(prefixList: List<String>): String {
        return when (prefixList.isEmpty()) {
            true -> ""
            false -> getPhoneWithOutPrefix(phone, prefixList.first())
        }
    }

    fun getPhoneWithOutPrefix(phone: String, prefix: String): String {
        // Drops as many leading characters as the prefix has, without comparing them. For example,
        // phone 992901234567 with prefix 992 gives 901234567, while a phone no longer than the
        // prefix gives an empty string.
        return when (phone.length > prefix.length) {
            true -> phone.substring(prefix.length)
            false -> ""
        }
    }
}
