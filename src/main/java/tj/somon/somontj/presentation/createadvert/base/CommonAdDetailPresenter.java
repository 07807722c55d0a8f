/*
 * Presents the detail screen for one advert fetched with getMyAd and routes its actions. Each
 * resume loads the advert by id, resolves its category (with a placeholder when none is found),
 * zips in the profile, stores the result as mAdvertModel and resets the router root to a
 * statistics screen. Action handlers read mAdvertModel, so they rely on a finished load, and most
 * first pass through showPopupOrInvokeAction so a control carrying a popup message is confirmed
 * before it runs. setRouter must be called before the first load completes, and pending work is
 * disposed on stop.
 */
package tj.somon.somontj.presentation.createadvert.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import retrofit2.HttpException;

import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.androidx.ActivityScreen;

import timber.log.Timber;

import tj.somon.somontj.Screens;
import tj.somon.somontj.domain.entity.Control;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.domain.entity.TariffEntity;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.helper.ErrorHandling;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.presentation.categoies.CategoryKt;
import tj.somon.somontj.presentation.common.BaseMVPRXPresenter;
import tj.somon.somontj.presentation.my.advert.detail.GeneralAdDetailView;
import tj.somon.somontj.ui.base.BasePresenter;
import tj.somon.somontj.ui.personal.detail.RemoveActivity;

public class CommonAdDetailPresenter extends BaseMVPRXPresenter implements LifecycleObserver, BasePresenter {

    /**
     * Bundles the advert with its category; the constructor leaves mProfile null, and the zip with
     * the profile request fills it afterwards.
     */
    class AdvertModel {
        Profile mProfile;
        MyAdvert mMyAdvert;
        Category mCategory;

        AdvertModel(@NonNull final MyAdvert aMyAdvert, @NonNull final Category aCategory) {
            mMyAdvert = aMyAdvert;
            mCategory = aCategory;
        }
    }

    private Router mRouter;
    private AdvertInteractor mAdvertInteractor;
    private final GeneralAdDetailView mView;
    private final int mAdId;
    private final PaymentInteractor mPaymentInteractor;
    private final ProfileInteractor mProfileInteractor;
    private final SettingsInteractor mSettingsInteractor;
    private final CategoryInteractor mCategoryInteractor;
    private boolean mShowHistoryOnStart;
    /**
     * Null until the first load succeeds; publish, edit, refresh, history, top, pay and restore
     * dereference it, so calling them earlier throws NullPointerException.
     */
    private AdvertModel mAdvertModel;
    /**
     * One-shot extras for the next statistics screen; onAdvertLoaded passes them on and then
     * clears both.
     */
    private TariffEntity tariff;
    private String slug;

    /**
     * aAdId and aShowHistory are unboxed into primitive fields, so a null for either throws
     * NullPointerException here.
     */
    @Inject
    public CommonAdDetailPresenter(
            @NonNull AdvertInteractor aAdvertInteractor,
            @NonNull GeneralAdDetailView aView,
            @NonNull PaymentInteractor aPaymentInteractor,
            @NonNull ProfileInteractor aProfileInteractor,
            @NonNull SettingsInteractor aSettingsInteractor,
            @NonNull CategoryInteractor aCategoryInteractor,
            @NonNull Integer aAdId,
            @NonNull Boolean aShowHistory
    ) {
        mAdvertInteractor = aAdvertInteractor;
        mView = aView;
        mPaymentInteractor = aPaymentInteractor;
        mProfileInteractor = aProfileInteractor;
        mSettingsInteractor = aSettingsInteractor;
        mCategoryInteractor = aCategoryInteractor;
        mAdId = aAdId;
        mShowHistoryOnStart = aShowHistory;
    }

    public void setTariff(TariffEntity tariff) {
        this.tariff = tariff;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Runs on every ON_RESUME, so coming back to the screen, for example after editing, reloads
     * the advert and rebuilds the router root.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAttach() {
        loadAdvert();
    }

    public void loadAdvert() {
        // Progress shows on subscribe. The advert and profile requests are zipped, so both must
        // succeed, and an error from either goes to processError, which also hides the progress.
        addToDisposable(
                mAdvertInteractor.getMyAd(mAdId)
                        .doOnSubscribe(disposable -> mView.showProgress())
                        .flatMap(this::getAdvertModelSingle)
                        .zipWith(mProfileInteractor.getProfile(), (model, profile) -> {
                            model.mProfile = profile;
                            return model;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(model -> {
                            // View calls here run on the main thread because of the observeOn
                            // above.
                            mView.hideProgress();
                            onAdvertLoaded(model);
                        }, this::processError));
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onDetach() {
        // Disposing cancels in-flight loads, refreshes and restores, so a result arriving after
        // stop never reaches the view.
        dispose();
    }

    public Router getRouter() {
        return mRouter;
    }

    public void setRouter(@NonNull Router aRouter) {
        mRouter = aRouter;
    }

    public void onShowAdvert() {
        mView.showAd(mAdId);
    }

    /**
     * Both publish and edit open the editor for the loaded advert's id and differ only in the
     * boolean passed: true here, false in edit.
     */
    public void publish() {
        mView.editAd(mAdvertModel.mMyAdvert.getId(), true);
    }

    public void edit() {
        mView.editAd(mAdvertModel.mMyAdvert.getId(), false);
    }

    public void onRefresh(@NonNull final Control aTag) {
        showPopupOrInvokeAction(aTag, this::refresh);
    }

    public void refresh() {
        // Only an advert with a following-lifting value checks paid services; otherwise the free
        // rise screen opens at once.
        if (mAdvertModel.mMyAdvert.getFollowingLifting() != null) {
            addToDisposable(
                    mPaymentInteractor.getPaidServices("update")
                            .flatMapSingle(service -> {
                                if (service == null) {
                                    return Single.just(false);
                                }
                                return mSettingsInteractor.isPaidServiceEnabled();
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> mView.showProgress(true))
                            .doFinally(() -> mView.showProgress(false))
                            .subscribe(b -> {
                                // True opens the paid rise flow and false the free one; both take
                                // the loaded advert's id.
                                if (b) {
                                    mView.startPaidRiseIntent(mAdvertModel.mMyAdvert.getId());
                                } else {
                                    mView.showFreeRiseActivity(mAdvertModel.mMyAdvert.getId());
                                }
                            }, e -> {
                                Timber.e(e);
                                mView.showError("");
                            })
            );
        } else {
            mView.showFreeRiseActivity(mAdvertModel.mMyAdvert.getId());
        }
    }

    public void onBackPressed() {
        mRouter.exit();
    }

    public void onEdit(@NonNull Control aTag) {
        showPopupOrInvokeAction(aTag, this::edit);
    }

    public void switchToHistory() {
        // Pushes history on top of the current stack, unlike onAdvertLoaded, which replaces the
        // root.
        mRouter.navigateTo(
                new Screens.AdHistoryScreen(
                        mAdvertModel.mMyAdvert,
                        mAdvertModel.mCategory,
                        mAdvertModel.mProfile
                )
        );
    }

    public void onTop(@NonNull final Control aTag) {
        showPopupOrInvokeAction(aTag, this::showTop);
    }

    public void onPublish(@NonNull Control aTag) {
      showPopupOrInvokeAction(aTag, this::publish);
    }

    public void onPay(@NonNull final Control aTag) {
        showPopupOrInvokeAction(aTag, this::showPaidView);
    }

    public void onView() {
        mView.showAd(mAdId);
    }

    public void onHide(@NonNull final Control aTag) {
        // Hide and delete skip the popup check and always open RemoveActivity with the control;
        // the remove type selects hiding here and removal in onDelete.
        mRouter.navigateTo(ActivityScreen.Companion.invoke(null, null, context ->
                RemoveActivity.getStartIntent(
                        context, mAdvertModel.mMyAdvert, aTag,
                        RemoveActivity.RemoveType.TYPE_HIDE
                )
        ));
    }

    public void onDelete(@NonNull Control aTag) {
        mRouter.navigateTo(ActivityScreen.Companion.invoke(null, null, context ->
                RemoveActivity.getStartIntent(
                        context, mAdvertModel.mMyAdvert, aTag,
                        RemoveActivity.RemoveType.TYPE_REMOVE
                )
        ));
    }

    public void onRestore(@NonNull final Control aTag) {
        showPopupOrInvokeAction(aTag, this::restore);
    }

    /**
     * Progress is hidden first so an error never leaves it showing. HTTP 404 means the advert is
     * gone and gets its own view state, while other HTTP codes and non-HTTP errors get a generic
     * error.
     */
    private void processError(final Throwable aThrowable) {
        mView.hideProgress();
        Timber.e(aThrowable);
        if (aThrowable instanceof HttpException) {
            if (((HttpException) aThrowable).code() == 404) {
                mView.showAdNotFound(mAdId);
            } else {
                mView.showError("");
            }
        } else {
            mView.showError("");
        }
    }

    @NonNull
    private Single<AdvertModel> getAdvertModelSingle(@NonNull final MyAdvert aAdvert) {
        // When the category lookup finishes without a value, a placeholder built from the advert's
        // category id is used, so a missing category never fails the load.
        return mCategoryInteractor.getCategory(aAdvert.getCategory())
                .toSingle(CategoryKt.createPlaceHolder(aAdvert.getCategory()))
                .flatMap(category -> Single.just(new AdvertModel(aAdvert, category)));
    }

    private void showTop() {
        mView.showTopView(mAdId, mAdvertModel.mMyAdvert.isInTop());
    }

    private void showPaidView() {
        mView.showPaid(mAdvertModel.mMyAdvert.getId());
    }

    private void showPopupOrInvokeAction(final @NonNull Control aTag, @NonNull final GeneralAdDetailView.Callback aCallback) {
        // TextUtils.isEmpty treats null and "" alike, so a control without a message runs the
        // action immediately; otherwise the dialog receives the callback to run on confirmation.
        String popupMessage = aTag.getPopupMessage();
        if (TextUtils.isEmpty(popupMessage)) {
            aCallback.invoke();
        } else {
            mView.showMessageConfirmationDialog(popupMessage, aCallback);
        }
    }

    private void restore() {
        int id = mAdvertModel.mMyAdvert.getId();
        // On success the advert is reloaded, so the header and screens show its restored state.
        addToDisposable(
                mAdvertInteractor.restoreAd(id)
                        .doOnSubscribe(disposable -> mView.showProgress())
                        .flatMap(response -> {
                            // A non-zero status becomes an error whose message joins the server
                            // errors with ".\n", so ["A", "B"] gives "A.\nB", which
                            // showRestoreError then displays.
                            if (response.getStatus() != 0) {
                                String s = TextUtils.join(".\n", response.getErrors());
                                return Single.error(new Exception(s));
                            } else {
                                return getActualAdvertModel(id);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(model -> {
                            mView.hideProgress();
                            onAdvertLoaded(model);
                        }, e -> {
                            mView.hideProgress();
                            // handleHttpError runs before the message is shown; for failures other
                            // than a bad status the message is the throwable's own.
                            ErrorHandling.handleHttpError(e);
                            mView.showRestoreError(e.getMessage());
                        })
        );
    }

    @NonNull
    private Single<AdvertModel> getActualAdvertModel(final int aAdvertId) {
        // Same chain as loadAdvert without progress or subscription, so restore can continue into
        // it inside its own stream.
        return mAdvertInteractor.getMyAd(aAdvertId)
                .flatMap(this::getAdvertModelSingle)
                .zipWith(mProfileInteractor.getProfile(), (model, profile) -> {
                    model.mProfile = profile;
                    return model;
                });
    }

    private void onAdvertLoaded(@NonNull final AdvertModel aAdvert) {
        // The model must be stored before the screens are built, since the history branch reads
        // mAdvertModel rather than aAdvert.
        mAdvertModel = aAdvert;
        mView.showHeader(aAdvert.mMyAdvert);
        final Screens.AdStatisticScreen screen = new Screens.AdStatisticScreen(
                aAdvert.mMyAdvert,
                aAdvert.mCategory,
                aAdvert.mProfile,
                tariff,
                slug
        );
        // mShowHistoryOnStart is cleared after its first use, so only that load opens history
        // on top of the statistics screen, and back returns to statistics.
        if (mShowHistoryOnStart) {
            mShowHistoryOnStart = false;
            final Screens.AdHistoryScreen historyScreen = new Screens.AdHistoryScreen(
                    mAdvertModel.mMyAdvert,
                    mAdvertModel.mCategory,
                    mAdvertModel.mProfile
            );
            mRouter.newRootChain(screen, historyScreen);
        } else {
            // Each later load replaces the whole stack with a fresh statistics screen and discards
            // anything pushed since.
            mRouter.newRootScreen(screen);
        }
        // Clearing here means the extras reach only one statistics screen; reloads on resume build
        // it with nulls.
        tariff = null;
        slug = null;
    }
}
