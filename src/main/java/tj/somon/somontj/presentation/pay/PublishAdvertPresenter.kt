/*
 * Moxy presenter for the publish-advert screen that owns a PublishAdvertInteractor and forwards
 * each user action to it. Dagger builds it through the assisted Factory, which supplies the advert
 * id, open source and analytics data, while the other dependencies are injected and passed up to
 * BasePaymentPresenter. The interactor lives only from the first view attach until onDestroy, and
 * it reports payment results back through the base class's handlePayment.
 */
package tj.somon.somontj.presentation.pay

import com.github.terrakok.cicerone.Router
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import moxy.InjectViewState
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.payment.BasePaymentPresenter

@InjectViewState
class PublishAdvertPresenter
    @AssistedInject
    constructor(
        private val interactorFactory: PublishAdvertInteractor.Factory,
        cityInteractor: CityInteractor,
        categoryInteractor: CategoryInteractor,
        advertInteractor: AdvertInteractor,
        currencyRepository: CurrencyRepository,
        paymentInteractor: PaymentInteractor,
        profileInteractor: ProfileInteractor,
        router: Router,
        schedulers: SchedulersProvider,
        eventTracker: EventTracker,
        @Assisted private val inputAdvertId: Int,
        @Assisted private val screenOpenSource: PublishScreenOpenSource,
        @Assisted private val paymentAnalyticsData: PaymentAnalyticsData,
    ) : BasePaymentPresenter<PublishAdvertView>(
            profileInteractor,
            currencyRepository,
            paymentInteractor,
            schedulers,
            eventTracker,
        ) {
        // Null before the first view attaches and after onDestroy; the action methods use safe
        // calls, so calls outside that window are silently dropped.
        private var interactor: PublishAdvertInteractor? = null

        init {
            // advertId is inherited from BasePaymentPresenter and set at construction, before
            // onFirstViewAttach runs.
            advertId = inputAdvertId
        }

        override fun onFirstViewAttach() {
            super.onFirstViewAttach()
            // The interactor gets viewState and handlePayment as a callback, which makes payment
            // results flow back through BasePaymentPresenter. needsPlacement is fixed to false here.
            interactor =
                interactorFactory.create(
                    view = viewState,
                    paymentHandler = ::handlePayment,
                    advertId = inputAdvertId,
                    needsPlacement = false,
                )
        }

        override fun onDestroy() {
            // Disposed before being dropped so its work stops before the base presenter is torn
            // down.
            interactor?.dispose()
            interactor = null
            super.onDestroy()
        }

        // This and the methods below forward one to one to the interactor and add no logic of
        // their own.
        fun loadContent() {
            interactor?.loadContent()
        }

        fun transactionReject(transactionId: Long) {
            interactor?.transactionReject(transactionId)
        }

        fun premiumPriceClicked() {
            interactor?.premiumPriceClicked()
        }

        fun btnPremiumPublishClicked(tariff: TariffEntity) {
            interactor?.btnPremiumPublishClicked(tariff)
        }

        fun premiumTariffChanged(tariff: TariffEntity) {
            interactor?.premiumTariffChanged(tariff)
        }

        fun btnTopPublishClicked(tariff: TariffEntity) {
            interactor?.btnTopPublishClicked(tariff)
        }

        fun topPriceClicked() {
            interactor?.topPriceClicked()
        }

        fun topTariffChanged(tariff: TariffEntity) {
            interactor?.topTariffChanged(tariff)
        }

        // Unlike the other button handlers, the tariff may be null here and is passed on as is.
        fun btnRegularPublishClicked(tariff: TariffEntity?) {
            interactor?.btnRegularPublishClicked(tariff)
        }

        fun regularPriceClicked() {
            interactor?.regularPriceClicked()
        }

        fun regularTariffChanged(tariff: TariffEntity) {
            interactor?.regularTariffChanged(tariff)
        }

        fun btnPublishContinueClicked() {
            interactor?.btnPublishContinueClicked()
        }

        // Each create call yields a new presenter and, on its first view attach, a new interactor.
        @AssistedFactory
        interface Factory {
            fun create(
                advertId: Int,
                screenOpenSource: PublishScreenOpenSource,
                paymentAnalyticsData: PaymentAnalyticsData,
            ): PublishAdvertPresenter
        }
    }
