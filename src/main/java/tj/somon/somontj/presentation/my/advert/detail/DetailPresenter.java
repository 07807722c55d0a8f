/*
 * Feeds one advert's detail pane. The constructor fixes the advert, category and profile, and
 * setters add an optional tariff, a slug and the shared CommonAdDetailPresenter. onAttach pushes
 * all of it to the view, and each user action is passed on unchanged. setCommonAdDetailPresenter
 * must run before any action method, since each action calls it directly.
 */
package tj.somon.somontj.presentation.my.advert.detail;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import tj.somon.somontj.domain.entity.Control;
import tj.somon.somontj.domain.entity.MyAdvert;
import tj.somon.somontj.domain.entity.Profile;
import tj.somon.somontj.domain.entity.TariffEntity;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.presentation.createadvert.base.CommonAdDetailPresenter;

/**
 * The detail pane of the own-advert screen. It shows the advert it was built with and hands every
 * action on to the screen's CommonAdDetailPresenter. A tariff set before attach is announced once
 * with the payment success dialog.
 */
public class DetailPresenter {

    private final AdDetailView mView;
    private final MyAdvert mAdvert;
    private final Category mCategory;
    private final Profile mProfile;

    /**
     * Stays null until setCommonAdDetailPresenter runs.
     */
    private CommonAdDetailPresenter mCommonAdDetailPresenter;
    /**
     * A pending payment result: a non-null tariff means the dialog is still owed on the next
     * onAttach, and mSlug goes with it.
     */
    private TariffEntity mTariff;
    private String mSlug;

    @Inject
    public DetailPresenter(final AdDetailView view, final MyAdvert advert, final Category category,
                           final Profile profile) {
        mView = view;
        mAdvert = advert;
        mCategory = category;
        mProfile = profile;
    }

    public void setTariff(final TariffEntity tariff) {
        mTariff = tariff;
    }

    public void setSlug(final String slug) {
        mSlug = slug;
    }

    public void setCommonAdDetailPresenter(final CommonAdDetailPresenter commonAdDetailPresenter) {
        mCommonAdDetailPresenter = commonAdDetailPresenter;
    }

    public void onAttach() {
        mView.showDetail(mAdvert);
        mView.showCategory(mCategory);
        // With no profile the view gets a null email instead of the call failing.
        mView.showEmail(mProfile != null ? mProfile.getEmail() : null);
        mView.showButtons(mAdvert);
        // Only the tariff decides whether the dialog shows. A slug set without a tariff is kept
        // and sent with the next tariff.
        if (mTariff != null) {
            mView.showPaymentSuccessDialog(mTariff, mSlug);
            // Clearing both makes the dialog one-shot: after setTariff(t), the first onAttach
            // shows the dialog and the second shows only the details.
            mTariff = null;
            mSlug = null;
        }
    }

    public void onDetach() {
    }

    public void onShowHistory() {
        mCommonAdDetailPresenter.switchToHistory();
    }

    public void onTop(@NonNull final Control control) {
        mCommonAdDetailPresenter.onTop(control);
    }

    public void onRefresh(@NonNull final Control control) {
        mCommonAdDetailPresenter.onRefresh(control);
    }

    public void onEdit(@NonNull final Control control) {
        mCommonAdDetailPresenter.onEdit(control);
    }

    public void onView() {
        mCommonAdDetailPresenter.onView();
    }

    public void onHide(@NonNull final Control control) {
        mCommonAdDetailPresenter.onHide(control);
    }

    public void onRestore(@NonNull final Control control) {
        mCommonAdDetailPresenter.onRestore(control);
    }

    public void onDelete(@NonNull final Control control) {
        mCommonAdDetailPresenter.onDelete(control);
    }

    public void onPay(@NonNull final Control control) {
        mCommonAdDetailPresenter.onPay(control);
    }

    public void onPublish(@NonNull final Control control) {
        mCommonAdDetailPresenter.onPublish(control);
    }
}
