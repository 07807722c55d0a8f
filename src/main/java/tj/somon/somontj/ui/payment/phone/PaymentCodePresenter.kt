/*
 * Verifies a phone top-up confirmation code and controls the cooldown before a new code can be
 * requested. load copies PaymentPhoneCodeData into this class's fields and the inherited advertId,
 * tariff and slug. It must run before onViewCreated and verifyCode, because both read phone and
 * transactionId. verifyCode sends the transaction, phone and typed code. resendCode asks for a new
 * top-up of the same price and phone and replaces transactionId with the new one. A 60-tick
 * countdown keeps the resend button disabled in the meantime.
 */
package tj.somon.somontj.ui.payment.phone

import io.reactivex.Flowable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.helper.ErrorKey
import tj.somon.somontj.model.BaseServerModel
import tj.somon.somontj.model.TopUpAmountResponse
import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.BasePaymentPresenter

@InjectViewState
class PaymentCodePresenter @Inject constructor(
    profileInteractor: ProfileInteractor,
    currencyRepository: CurrencyRepository,
    paymentInteractor: PaymentInteractor,
    schedulers: SchedulersProvider,
    eventTracker: EventTracker,
) : BasePaymentPresenter<PaymentCodeView>(
    profileInteractor = profileInteractor,
    currencyRepository = currencyRepository,
    paymentInteractor = paymentInteractor,
    schedulers = schedulers,
    eventTracker = eventTracker,
) {

    /**
     * Stays null until load or a resend supplies it.
     */
    private var transactionId: String? = null
    internal var price: Double = 0.0
    internal var phone: String = ""
    /**
     * Updated on every text change. verifyCode sends whatever was last typed, with no length check
     * here.
     */
    private var code: String = ""
    private var canSendCode = true

    fun setTransactionId(id: String?) {
        transactionId = id
    }

    fun setCode(code: String) {
        this.code = code
    }

    fun onNextActionClicked() = verifyCode()


    fun verifyCode() {
        // Without a transaction id, the click does nothing: no progress and no error.
        val transactionId = transactionId ?: return
        execute(
            paymentInteractor.topUpAmountVerifyCode(
                transaction = transactionId,
                phone = phone,
                code = code
            ),
            object : BasePresenter.SimpleDataCallback<BaseServerModel>() {

                override fun onStart() {
                    viewState.showProgress(true)
                }

                // Progress is not reset here because the screen finishes or navigates away.
                override fun onSuccess(result: BaseServerModel) {
                    viewState.handleSuccessResult()
                }

                override fun onServerError(error: String) {
                    viewState.showError(error)
                    viewState.showProgress(false)
                }

                // Only transaction, code and phone errors are shown, and all of them go to the
                // single code field. Any other key is dropped.
                override fun onServerErrors(errors: Map<String, String>) {
                    errors.forEach { (key, value) ->
                        when (ErrorKey.Companion.valueByKey(key)) {
                            ErrorKey.TRANSACTION,
                            ErrorKey.CODE,
                            ErrorKey.PHONE -> viewState.showFieldError(value)
                            else -> {
                            }
                        }
                    }
                    viewState.showProgress(false)
                }

                override fun onError(throwable: Throwable) {
                    handleError(throwable)
                    viewState.showProgress(false)
                }
            },
        )
    }

    fun onViewCreated() {
        viewState.bindDescription(phone)
        startCountDown()
    }

    /**
     * The countdown restarts at once, whether or not the resend request succeeds.
     */
    fun reSendCodeClicked() {
        resendCode()
        startCountDown()
    }

    /**
     * intervalRange(1, 60, 0, 1s) emits the values 1 to 60, starting immediately. The first tick
     * therefore shows 60 − 1 = 59 and the last shows 60 − 60 = 0. doOnTerminate then restores the
     * label and re-enables the button. It also runs if the stream errors.
     */
    fun startCountDown() {
        canSendCode = false
        viewState.enableSendBtn(canSendCode)
        // Ticks once per second for 60 seconds, then re-enables resending
        Flowable.intervalRange(1, 60L, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .doOnTerminate {
                viewState.resendTimeComplete()
                canSendCode = true
                viewState.enableSendBtn(canSendCode)
            }
            .subscribeBy(
                onNext = {
                    val resendTime = 60L - it
                    viewState.updateCountDownTime(resendTime)
                }
            ).connect()
    }

    fun resendCode() {
        execute(
            paymentInteractor.topUpAmount(price, phone),
            object : BasePresenter.SimpleDataCallback<TopUpAmountResponse>() {

                override fun onStart() {
                    viewState.showProgress(true)
                }

                override fun onSuccess(result: TopUpAmountResponse) {
                    // A response with no transaction keeps the previous id.
                    result.transaction?.let { setTransactionId(it) }
                }

                override fun onServerError(error: String) {
                    viewState.showError(error)
                }

                // Progress is cleared once here, whereas verifyCode clears it separately in each
                // failure branch.
                override fun onFinish() {
                    viewState.showProgress(false)
                }
            }
        )
    }

    fun load(data: PaymentPhoneCodeData) {
        advertId = data.advertId
        tariff = data.tariff
        slug = data.slug
        phone = data.phone
        // Kept so that resendCode can request the same amount again.
        price = data.priceAmount
        transactionId = data.transactionId
    }
}
