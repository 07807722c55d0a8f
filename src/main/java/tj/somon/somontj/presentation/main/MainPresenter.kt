package tj.somon.somontj.presentation.main

import javax.inject.Inject
import moxy.MvpView
import tj.somon.somontj.model.interactor.city.CityInteractor
import tj.somon.somontj.model.interactor.currency.CurrencyInteractor
import tj.somon.somontj.model.interactor.translate.TranslateInteractor
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.global.BasePresenter

/**
 * Presenter of the old main screen; it only holds the interactors the screen was built with.
 */
class MainPresenter @Inject constructor(
    val schedulers: SchedulersProvider,
    val currencyInteractor: CurrencyInteractor,
    val cityInteractor: CityInteractor,
    val translateInteractor: TranslateInteractor,
) : BasePresenter<MvpView>()
