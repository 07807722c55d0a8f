/*
 * Loads the change history of one advert and hands it to a view as display items. Calling
 * attachView starts the work: it keeps the view, shows progress, then fetches the history by the
 * advert's id. Each HistoryLog is mapped to a HistoryItem on the main thread before the list is
 * shown.
 */
package tj.somon.somontj.presentation.my.advert.history;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import tj.somon.somontj.domain.entity.HistoryLog;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.helper.ErrorHandling;
import tj.somon.somontj.presentation.common.BaseMVPRXPresenter;
import tj.somon.somontj.presentation.createadvert.base.CommonAdDetailPresenter;
import tj.somon.somontj.ui.base.BasePresenter;
import tj.somon.somontj.ui.personal.detail.HistoryItem;

public class HistoryPresenter extends BaseMVPRXPresenter implements BasePresenter {

    private MyAdvert mAdvert;
    private final AdvertInteractor mAdvertInteractor;

    private AdHistoryView mView;

    private CommonAdDetailPresenter mCommonAdDetailPresenter;

    @Inject
    public HistoryPresenter(final AdvertInteractor advertInteractor, final MyAdvert advert) {
        mAdvertInteractor = advertInteractor;
        mAdvert = advert;
    }

    public void attachView(final AdHistoryView view) {
        this.mView = view;
        view.showProgress();
        // The callbacks read the field mView rather than the view argument, so if attachView is
        // called again before the request ends, the result goes to the latest view.
        addToDisposable(
                mAdvertInteractor.getHistory(mAdvert.getId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(logs -> {
                            // Builds one HistoryItem per log in the same order; an empty result
                            // still shows an empty list.
                            List<HistoryItem> items = new ArrayList<>();
                            for (HistoryLog log : logs) {
                                items.add(new HistoryItem().withLog(log));
                            }
                            mView.showHistory(items);
                            // On success, progress is hidden after the list is shown.
                            mView.hideProgress();
                        }, throwable -> {
                            // On failure the error is only reported as a warning and no list is
                            // shown, but progress is still hidden so the view is not left loading.
                            ErrorHandling.handleWarningException(throwable);
                            mView.hideProgress();
                        })
        );
    }

    public void setNavigator(final CommonAdDetailPresenter commonAdDetailPresenter) {
        mCommonAdDetailPresenter = commonAdDetailPresenter;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }
}
