/*
 * Sends the user's choice from the remove/hide screen as one server call for a single advert, then
 * navigates back. mTypeRemove is fixed at construction and picks activateAd or removeAd for every
 * handler. The four reason handlers pass a fixed code and optional text through prepareDisposable,
 * while onSendFeedback also posts feedback in parallel. Every result returns through mRouter, so
 * setRouter must run before any request completes or the back button is pressed.
 */
package tj.somon.somontj.presentation.my.advert.delete;

import android.util.Pair;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import javax.inject.Inject;

import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.helper.ErrorHandling;
import tj.somon.somontj.presentation.common.BaseMVPRXPresenter;
import tj.somon.somontj.ui.base.BasePresenter;
import tj.somon.somontj.ui.personal.detail.FeedbackModel;
import tj.somon.somontj.ui.personal.detail.RemoveActivity;
import tj.somon.somontj.ui.personal.detail.RemoveFragment;

public class RemovePresenter extends BaseMVPRXPresenter implements BasePresenter {

    private final AdvertInteractor mAdvertInteractor;
    private final int mAdId;
    private final RemoveActivity.RemoveType mTypeRemove;
    private Router mRouter;

    @Inject
    public RemovePresenter(Integer adId, RemoveActivity.RemoveType typeRemove, AdvertInteractor advertInteractor) {
        // Unboxes the injected Integer, so a null id fails here with a NullPointerException.
        mAdId = adId;
        mTypeRemove = typeRemove;
        mAdvertInteractor = advertInteractor;
    }

    public Router getRouter() {
        return mRouter;
    }

    public void setRouter( final Router router) {
        mRouter = router;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
        dispose();
    }

    public void onConfirm() {
    }

    public void onChangedMindSell() {
        // The reason handlers differ only in the fixed code they pass; this one sends no text, so
        // the call receives null as the reason.
        addToDisposable(prepareDisposable(3, null));
    }

    public void onAnotherVariant( final String removeReason) {
        addToDisposable(prepareDisposable(4, removeReason));
    }

    public void onSellAnotherService( final String message) {
        addToDisposable(prepareDisposable(2, message));
    }

    public void onSellOurService( final String message) {
        addToDisposable(prepareDisposable(1, message));
    }

    /**
     * Both calls are subscribed on the io scheduler and combined with zipWith. The success branch
     * runs on the main thread only after the ad call and the feedback call have both succeeded; if
     * either fails, handleWarningException runs instead and no navigation happens.
     */
    public void onSendFeedback(final FeedbackModel data, final RemoveFragment.ILaunchMarket launchMarket) {
        addToDisposable(
                mTypeRemove == RemoveActivity.RemoveType.TYPE_HIDE ?
                        mAdvertInteractor.activateAd(mAdId, 1, null)
                                .subscribeOn(Schedulers.io())
                                .zipWith(mAdvertInteractor.sendFeedbackRx(data).subscribeOn(Schedulers.io()), Pair::new)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(pair -> {
                                    // A rating of 4 or more opens the market: stars "4" gives 4 >=
                                    // 4, while "3" skips it. A null rating fails requireNonNull
                                    // and a non-numeric one fails parseInt, so backTo below is not
                                    // reached.
                                    if (Integer.parseInt(Objects.requireNonNull(data.getStars())) >= 4) {
                                        launchMarket.onLaunchMarket();
                                    }
                                    // In Cicerone, backTo(null) returns to the root screen of the
                                    // stack.
                                    mRouter.backTo(null);
                                }, ErrorHandling::handleWarningException)
                        :
                        mAdvertInteractor.removeAd(mAdId, 1, null)
                                .subscribeOn(Schedulers.io())
                                .zipWith(mAdvertInteractor.sendFeedbackRx(data).subscribeOn(Schedulers.io()), Pair::new)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(pair -> {
                                    if (Integer.parseInt(Objects.requireNonNull(data.getStars())) >= 4) {
                                        launchMarket.onLaunchMarket();
                                    }
                                    mRouter.backTo(null);
                                }, ErrorHandling::handleWarningException)
        );
    }

    public void onBackPressed() {
        mRouter.exit();
    }

    /**
     * Makes the same hide-or-remove choice as onSendFeedback, but without feedback and without its
     * own subscribeOn, so the thread the request starts on is left to the interactor. Success and
     * error both come back on the main thread.
     */
    private Disposable prepareDisposable(final int closureReasonOtherReason,  final String removeReason) {
        return (mTypeRemove == RemoveActivity.RemoveType.TYPE_HIDE ?
                mAdvertInteractor.activateAd(mAdId, closureReasonOtherReason, removeReason)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(advert -> mRouter.backTo(null), e-> ErrorHandling.handleWarningException(e))
                :
                mAdvertInteractor.removeAd(mAdId, closureReasonOtherReason, removeReason)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> mRouter.backTo(null), e-> ErrorHandling.handleWarningException(e)));
    }
}
