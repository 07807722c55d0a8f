/*
 * Drives a category-selection step of ad creation over a draft ad stored in Realm. Callers set the
 * draft id, ad type, edit mode and all-categories flag. onCategorySelected then asks how many
 * subcategories the chosen category has, and either opens the subcategory screen or writes the
 * category into the draft and moves on. When no ad type was set, the type is fetched for the
 * category before the next screen opens. Subscriptions are collected with addToDisposable and
 * released in onDetach, and failures from either request reach the view as an error dialog.
 */
package tj.somon.somontj.presentation.createadvert.category.base;

import android.content.res.Resources;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import tj.somon.somontj.R;
import tj.somon.somontj.domain.advert.interactor.AdvertInteractor;
import tj.somon.somontj.model.AdItem;
import tj.somon.somontj.model.advert.AdType;
import tj.somon.somontj.model.advert.AdTypeInfo;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.presentation.common.BaseMVPRXPresenter;
import tj.somon.somontj.presentation.createadvert.base.IBaseAdCategoryPresenter;
import tj.somon.somontj.presentation.createadvert.base.IBaseAdCategoryView;
import tj.somon.somontj.realm.SafeRealm;
import tj.somon.somontj.utils.Networks;

@Deprecated
abstract class BaseAdCategoryPresenterCopy<VIEW extends IBaseAdCategoryView> extends BaseMVPRXPresenter<VIEW> implements IBaseAdCategoryPresenter {

    /**
     * Null until setAdType is called. A null type makes a leaf-category selection look the type up
     * through the advert interactor before navigating.
     */
    protected AdType type;

    protected AdItem draftItem;
    /**
     * Obtained once in the constructor and used both to look up the draft and to write it back.
     */
    protected Realm realm;
    protected boolean isFromAllCategories;
    private boolean isEditMode;


    private Resources resources;
    private AdvertInteractor adInteractor;
    private CategoryInteractor categoryInteractor;
    private SchedulersProvider schedulers;

    BaseAdCategoryPresenterCopy(VIEW view,
                                Resources resources,
                                AdvertInteractor adInteractor,
                                CategoryInteractor categoryInteractor,
                                SchedulersProvider schedulers) {
        super(view);
        this.resources = resources;
        this.adInteractor = adInteractor;
        this.categoryInteractor = categoryInteractor;
        this.schedulers = schedulers;
        this.realm = SafeRealm.get().realm();
    }

    @Override
    public void setDraftId(int id) {
        // findFirst returns a Realm-managed object, so changes made to draftItem inside a
        // transaction apply to the stored row.
        draftItem = realm.where(AdItem.class).equalTo("id", id).findFirst();

    }

    @Override
    public void setAdType(AdType type) {
        this.type = type;
    }


    @Override
    public void onAttach() {
        // Do nothing
    }

    @Override
    public void onDetach() {
        dispose();
    }

    @Override
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }

    @Override
    public void setIsFromAllCategories(boolean isFromAllCategories) {
        this.isFromAllCategories = isFromAllCategories;
    }

    @Override
    public void onCategorySelected(Category category) {
        // Results are delivered on the UI scheduler because the callback touches the view and
        // Realm.
        addToDisposable(getCategoryInteractor().getSubCategoryCount(category.getId())
                .observeOn(getSchedulers().ui())
                .subscribe(data -> {
                    // A category with at least one subcategory opens the subcategory screen with
                    // the same draft, type and flags. A count of zero treats it as a leaf and
                    // saves it into the draft.
                    if (data > 0) {
                        getView().openSubCategoryScreen(category.getId(),
                                draftItem.getId(),
                                type,
                                isEditMode,
                                isFromAllCategories);
                    } else {

                        realm.beginTransaction();
                        String title = draftItem.getTitle();
                        // An empty title, or one equal to AutoTitle in any letter case, is
                        // replaced with AutoTitle if the new category uses automatic titles and
                        // with null otherwise. For example, "autotitle" under a non-auto category
                        // becomes null. A title the user typed is kept.
                        if (TextUtils.isEmpty(title) || title.equalsIgnoreCase("AutoTitle")) {
                            draftItem.setTitle(category.isAutoTitle() ? "AutoTitle" : null);
                        }
                        if (!category.getAllowFreeStuff()) {
                            draftItem.setFreeStuffRubric(false);
                        }
                        draftItem.setCategory(category.getId());
                        // Attributes are cleared whenever a leaf category is stored, so values set
                        // for an earlier category do not stay on the draft.
                        draftItem.setAttributes("");
                        realm.copyToRealmOrUpdate(draftItem);
                        // The draft is committed before any navigation or type lookup starts.
                        realm.commitTransaction();

                        if (type == null) {
                            retrieveAdTypeFromCategory(category.getId());
                        } else {
                            getView().openNextScreen(draftItem.getId(),
                                    type,
                                    isEditMode,
                                    isFromAllCategories);
                        }
                    }
                }, this::handleError));
    }

    private void retrieveAdTypeFromCategory(int categoryId) {
        // Shows the loader for the type lookup. doFinally hides it on success, on error or on
        // disposal.
        getView().showLoadingProgress(true);
        addToDisposable(adInteractor.rubricTypeInfo(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> getView().showLoadingProgress(false))
                .subscribe(this::handleCurrentRubricSelection, this::handleError));
    }

    private void handleCurrentRubricSelection(AdTypeInfo info) {
        // The fetched type is stored in the field, so later selections in this presenter navigate
        // without another lookup.
        type = new AdType(info.getRubricType(), info.getName(), info.getRubricTypeSlug());
        getView().openNextScreen(draftItem.getId(), type, isEditMode, isFromAllCategories);
    }

    private void handleError(Throwable e) {
        getView().showLoadingProgress(false);
        String error;
        // Connection errors get the socket-timeout message. Any other error gets the
        // activity_remove_account_error string.
        if (Networks.isConnectionException(e)) {
            error = resources.getString(R.string.error_message_socket_timeout);
        } else {
            error = resources.getString(R.string.activity_remove_account_error);
        }
        getView().showErrorDialog(error);
    }

    /**
     * Package-private accessors through which onCategorySelected reaches the schedulers and the
     * category interactor.
     */
    SchedulersProvider getSchedulers() {
        return schedulers;
    }

    CategoryInteractor getCategoryInteractor() {
        return categoryInteractor;
    }
}
