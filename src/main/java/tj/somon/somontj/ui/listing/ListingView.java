/*
 * Declares what a presenter can tell this screen to do. For each method, a Moxy strategy
 * annotation says how the call is kept for a view that attaches later. ListingView$$State creates
 * one command per method and passes a strategy class in each command's constructor. Those classes
 * currently match the annotations here, so changing an annotation means changing the matching
 * constructor as well.
 */
package tj.somon.somontj.ui.listing;

import androidx.annotation.NonNull;

import com.syverix.domain.newbuilding.ListingSorting;
import com.syverix.models.domain.FastFilter;
import com.syverix.presentation.locationfilter.LocationFilterTable;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import org.jetbrains.annotations.NotNull;

import tj.somon.somontj.domain.favorites.searches.SavedSearchModel;
import tj.somon.somontj.model.LiteAd;
import tj.somon.somontj.model.ViewType;
import tj.somon.somontj.model.fastfilter.FastFilterItem;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.ui.base.AdChanges;
import tj.somon.somontj.ui.filter.AdFilter;

/**
 * The type-level AddToEndSingleStrategy covers every method that has no annotation of its own, so
 * each such call keeps only its latest instance for replay.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface ListingView extends MvpView {

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void initialize(List<ViewType> aAvailable, ViewType aDefault);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showFilterActivity(@NonNull AdFilter aFilter, Boolean isRealEstate);

    /**
     * This annotation repeats the type default, so removing it would not change the strategy.
     */
    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void showList(@NonNull AdChanges aAdChanges, Category aAdCategory, ViewType aViewType, boolean showSuperFilters, boolean isSearchQueryNotEmpty);

    /**
     * The parameter annotations only mark nullability for tools and callers. The state class
     * stores arguments as given, so they do not stop a null from being queued.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showAdDetails(@NonNull LiteAd aId, final boolean aAuthorAds, final boolean fromGalleryCard);

    /**
     * No annotation here, so the type-level default applies. This is why the state class passes
     * AddToEndSingleStrategy for this method.
     */
    void showCategories(final CategoriesInfo info);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showLoadingProgress();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showProgress(boolean show);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void hideLoadingProgress(boolean showClearFilter, boolean hasError);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showLoginWithFavorite(int aAdId);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showSortingChoices(@NotNull List<ListingSorting> sortingChoices);

    /**
     * With AddToEndStrategy, these three methods keep every call queued, so a late view receives
     * each call in order and not just the last.
     */
    @StateStrategyType(value = AddToEndStrategy.class)
    void showSearchHint(String hint, String moreCount, Boolean isShowClearPlaceIcon);

    @StateStrategyType(value = AddToEndStrategy.class)
    void inflateMenu(Boolean isNotAllCategoryList);

    @StateStrategyType(value = AddToEndStrategy.class)
    void changeLocationFilter(AdFilter adFilter);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void resetScrolling();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onNewSearchSession();

    /**
     * Inherits the type default, just as showSavedSearchError and showFastFilters do below.
     */
    void setSubscriberForSavedSearch(SavedSearchModel aSubcriber, boolean isMapViewType, boolean showSuperFilters);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showLoginWithSavedModel(SavedSearchModel aSavedSearch);

    void showSavedSearchError(String aMessage);

    @StateStrategyType(value = AddToEndSingleStrategy.class)
    void updateSwitchButton(ViewType viewType);

    void showFastFilters(@NotNull List<? extends FastFilterItem> fastFilters, boolean showSuperFilters, ViewType viewType);
    /**
     * From here on the annotation uses the short form without value =, which has the same meaning.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void openCarsMultiselectScreen(@NonNull AdFilter filter, String countLabel);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSingleChoiceFragment(@NotNull FastFilter fastFilter);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showHomeEvaluationSelectScreenBottomSheet(String postalCode, int adCategory);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showMultiChoiceFragment(@NotNull FastFilter fastFilter);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showRangeChoiceFragment(@NotNull FastFilter fastFilter);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showOptionRangeChoiceFragment(@NotNull FastFilter fastFilter);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showFilterLocationActivity();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSurveyDialog();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSearchNotification();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLocationFilterScreen(LocationFilterTable filterTable, int adCategory);
}
