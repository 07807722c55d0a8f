/*
 * Runs a QPay payment screen. applyArguments must run before the view attaches, because
 * onFirstViewAttach reads the lateinit data and then either creates a pending transaction for a
 * tariff or loads bank deep links for a plain amount. On the amount path, onBankSelected stores
 * the order id, and it must be called before either status check. Each request shows progress and
 * hides the retry button on subscribe, hides progress when it ends, and is passed to connect.
 */
package tj.somon.somontj.ui.payment.instruction

import com.syverix.bazaraki.R
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import timber.log.Timber
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.presentation.global.BasePresenter
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionData
import tj.somon.somontj.ui.payment.main.QPayPendingTransactionRequest

@InjectViewState
class QPayPaymentInstructionPresenter @Inject constructor(
    private val paymentInteractor: PaymentInteractor
) : BasePresenter<QPayPaymentInstructionView>() {

    /**
     * Holds the screen arguments; any read before applyArguments throws.
     */
    private lateinit var data: QPayPendingTransactionData

    /**
     * The value -1.0 marks that no amount was given; applyArguments overwrites it from
     * data.amount.
     */
    private var amount: Double = -1.0
    private lateinit var orderId: String

    /**
     * The polling window in milliseconds, compared against Date().time in
     * executeCheckPaymentStatus.
     */
    private var checkTimeout = 30000

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A tariffId other than -1 takes priority over amount; if tariffId is -1 and amount is
        // -1.0, nothing is requested.
        if (data.tariffId != -1L) {
            createQPayPendingTransaction()
        } else if (amount != -1.0) {
            fetchBanks()
        }
    }

    fun fetchBanks() {
        paymentInteractor.getQPayBanksLinks(amount)
            .map { response ->
                val orderId = response.orderId

                // Every entry repeats the response order id next to its own name, logo and link.
                val banksData = arrayListOf<BankLinkModel>()
                response.deeplinks.forEach { deeplink ->
                    banksData += BankLinkModel(
                        orderId = response.orderId,
                        name = deeplink.name,
                        logo = deeplink.logo,
                        link = deeplink.link
                    )
                }

                QPayModel(
                    orderId = orderId,
                    deeplinks = banksData
                )
            }
            .doOnSubscribe {
                viewState.showProgress(true)
                viewState.showRetryButton(false)
            }
            .doFinally { viewState.showProgress(false) }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    viewState.showRetryButton(true)
                },
                onSuccess = { qpayModel -> viewState.showQPayBanksToPay(qpayModel) }
            )
            .connect()
    }

    fun createQPayPendingTransaction() {
        // A null slug is sent as an empty string.
        paymentInteractor.createQPayPendingTransaction(
            data.slug ?: "",
            data.advertId,
            QPayPendingTransactionRequest(
                data.tariffId,
                data.fullPrice
            )
        )
            .doOnSubscribe {
                viewState.showProgress(true)
                viewState.showRetryButton(false)
            }
            .doFinally { viewState.showProgress(false) }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    viewState.showRetryButton(true, true)
                },
                onSuccess = { viewState.showQPayPendingTransactionInfo(R.string.qpay_pending_transaction_info) }
            ).connect()
    }

    fun applyArguments(data: QPayPendingTransactionData) {
        this.data = data
        this.amount = data.amount
    }

    /**
     * The tariff path has no order id to check, so the screen just closes.
     */
    fun checkPaymentStatus() = if (data.tariffId != -1L) {
        viewState.closeScreen()
    } else {
        // A false result shows nothing and leaves the screen as it is, while an error shows the
        // failure state.
        paymentInteractor.checkPaymentStatus(orderId)
            .doOnSubscribe {
                viewState.showProgress(true)
                viewState.showRetryButton(false)
            }
            .doFinally { viewState.showProgress(false) }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    viewState.showPaymentFailure()
                },
                onSuccess = { isPaymentSucceed ->
                    if (isPaymentSucceed) {
                        viewState.showPaymentSuccess(R.string.refill_payment_success_message)
                    }
                }
            )
            .connect()
        // Makes the else branch evaluate to Unit so both branches of the expression body match.
        Unit
    }

    // Polls the payment status every 3 seconds until it succeeds or checkTimeout milliseconds have passed.
    fun executeCheckPaymentStatus() {
        val time = Date().time

        // With delayError true, delay holds both the result and any error for 3 s per round.
        // repeat resubscribes after each result, and retryUntil resubscribes after an error until
        // the window has passed, after which the error reaches onError. takeUntil stops after a
        // true result or the first result past the window. With 30000 ms this allows about ten
        // rounds, and if the last result is false, the only effect is that progress is hidden.
        paymentInteractor.checkPaymentStatus(orderId)
            .delay(3, TimeUnit.SECONDS, true)
            .repeat()
            .retryUntil { Date().time > time + checkTimeout }
            .takeUntil { it || Date().time > time + checkTimeout }
            .doOnSubscribe {
                viewState.showProgress(true)
                viewState.showRetryButton(false)
            }
            .doFinally { viewState.showProgress(false) }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    viewState.showPaymentFailure()
                },
                onNext = { isPaymentSucceed ->
                    if (isPaymentSucceed) {
                        viewState.showPaymentSuccess(R.string.refill_payment_success_message)
                    }
                }
            )
            .connect()
    }

    fun onBankSelected(orderId: String) {
        // Status checks read this id, and because the field is lateinit, it must be set before
        // they run.
        this.orderId = orderId
    }
}
