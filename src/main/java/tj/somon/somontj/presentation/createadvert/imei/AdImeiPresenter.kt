/*
 * Keeps the draft advert's IMEI in step with the input box and reports whether it is valid.
 * onAttach sends the stored value and its validity to the view. Each edit is written into the
 * draft inside a realm transaction, and the icon is refreshed.
 */
package tj.somon.somontj.presentation.createadvert.imei

import com.syverix.featuretoggles.FeatureToggleProvider
import javax.inject.Inject
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.presentation.createadvert.base.PostAdStepKey
import tj.somon.somontj.statistic.EventTracker

private const val IMEI_LENGTH = 15

class AdImeiPresenter @Inject constructor(
    commonRepository: CommonRepository,
    eventTracker: EventTracker,
    featureToggleProvider: FeatureToggleProvider
) : BaseAdPresenter<AdImeiContract.View>(
    commonRepository, eventTracker, featureToggleProvider
), AdImeiContract.Presenter {

    override fun currentPostAdStepKey() = PostAdStepKey.IMEI

    override fun onAttach() {
        viewState.bindImei(draftItem.imei)
        viewState.isValidImei(isValidImei(draftItem.imei))
    }

    fun imeiChanged(imei: String) {
        // The realm draft can only be changed between beginTransaction and commitTransaction.
        realm.beginTransaction()
        draftItem.imei = imei
        viewState.isValidImei(isValidImei(imei))
        realm.commitTransaction()
    }

    /**
     * Only the length is checked: 15 characters of any kind pass, 14 or 16 fail, and null fails.
     */
    fun isValidImei(imei: String?): Boolean {
        return imei != null && imei.length == IMEI_LENGTH
    }
}
