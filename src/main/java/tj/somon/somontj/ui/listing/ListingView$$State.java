/*
 * Records each ListingView call as a command object and then forwards it to every attached view,
 * so a view that attaches later can be brought up to date by replaying the stored commands. Every
 * interface method follows the same steps. It builds its matching inner command and hands it to
 * viewCommands.beforeApply. It returns early when no view is attached; otherwise it calls the same
 * method on each attached view and finally calls viewCommands.afterApply. The strategy class that
 * a command passes to its super constructor decides what the queue keeps. AddToEndSingleStrategy
 * keeps only the newest command with the same tag, AddToEndStrategy keeps every command in call
 * order, and OneExecutionStateStrategy removes a command once it has been applied.
 */
package tj.somon.somontj.ui.listing;

import com.syverix.domain.newbuilding.ListingSorting;
import com.syverix.models.domain.FastFilter;
import com.syverix.presentation.locationfilter.LocationFilterTable;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import tj.somon.somontj.domain.favorites.searches.SavedSearchModel;
import tj.somon.somontj.model.LiteAd;
import tj.somon.somontj.model.ViewType;
import tj.somon.somontj.model.fastfilter.FastFilterItem;
import tj.somon.somontj.presentation.categoies.Category;
import tj.somon.somontj.ui.base.AdChanges;
import tj.somon.somontj.ui.filter.AdFilter;

/**
 * Implements ListingView itself, so a presenter calls it exactly as it would a view. It uses two
 * members inherited from MvpViewState: views holds the currently attached views, and viewCommands
 * is the single queue that every method here writes to.
 */
public class ListingView$$State extends MvpViewState<ListingView> implements ListingView {
  /**
   * OneExecutionStateStrategy applies here. If no view is attached, the command waits in the queue
   * and the first view to attach runs it. afterApply then removes it, so a later reattach does not
   * initialize again.
   */
  @Override
  public void initialize(List<ViewType> aAvailable, ViewType aDefault) {
    InitializeCommand initializeCommand = new InitializeCommand(aAvailable, aDefault);
    // beforeApply must run before the hasNotView check so that the call is queued even with no
    // view attached. If it were moved below the return, every call made while detached would be
    // lost.
    viewCommands.beforeApply(initializeCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.initialize(aAvailable, aDefault);
    }

    // afterApply runs only after all attached views have been updated. For one-shot commands it is
    // the step that removes them from the queue, which is why the early return above leaves such a
    // command pending.
    viewCommands.afterApply(initializeCommand);
  }

  /**
   * The command is kept single per tag under the tag showList. Three calls made while detached
   * leave only the third command queued, so an attaching view gets just the latest changes,
   * category and view type.
   */
  @Override
  public void showList(AdChanges aAdChanges, Category aAdCategory, ViewType aViewType,
      boolean showSuperFilters, boolean isSearchQueryNotEmpty) {
    ShowListCommand showListCommand = new ShowListCommand(aAdChanges, aAdCategory, aViewType, showSuperFilters, isSearchQueryNotEmpty);
    viewCommands.beforeApply(showListCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showList(aAdChanges, aAdCategory, aViewType, showSuperFilters, isSearchQueryNotEmpty);
    }

    viewCommands.afterApply(showListCommand);
  }

  /**
   * Also kept single per tag. The CategoriesInfo reference is stored as given rather than as a
   * copy, so a replay shows whatever that object holds at replay time.
   */
  @Override
  public void showCategories(CategoriesInfo info) {
    ShowCategoriesCommand showCategoriesCommand = new ShowCategoriesCommand(info);
    viewCommands.beforeApply(showCategoriesCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showCategories(info);
    }

    viewCommands.afterApply(showCategoriesCommand);
  }

  /**
   * Carries no arguments. Because it is a one-shot, a call made while detached is shown by the
   * first view that attaches and not by views that attach after it.
   */
  @Override
  public void showLoadingProgress() {
    ShowLoadingProgressCommand showLoadingProgressCommand = new ShowLoadingProgressCommand();
    viewCommands.beforeApply(showLoadingProgressCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showLoadingProgress();
    }

    viewCommands.afterApply(showLoadingProgressCommand);
  }

  /**
   * A queued one-shot that carries its flag. showProgress(true) followed by showProgress(false)
   * while detached leaves both commands queued; they replay in that order, so the view ends on
   * false.
   */
  @Override
  public void showProgress(boolean show) {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
    viewCommands.beforeApply(showProgressCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showProgress(show);
    }

    viewCommands.afterApply(showProgressCommand);
  }

  /**
   * A one-shot like showLoadingProgress. A show followed by this hide while detached replays both
   * in call order, rather than keeping only the last.
   */
  @Override
  public void hideLoadingProgress(boolean showClearFilter, boolean hasError) {
    HideLoadingProgressCommand hideLoadingProgressCommand = new HideLoadingProgressCommand(showClearFilter, hasError);
    viewCommands.beforeApply(hideLoadingProgressCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.hideLoadingProgress(showClearFilter, hasError);
    }

    viewCommands.afterApply(hideLoadingProgressCommand);
  }

  /**
   * A one-shot, so the ad is shown once per call. A view that reattaches after the command has run
   * does not receive it again.
   */
  @Override
  public void showAdDetails(LiteAd aId, final boolean aAuthorAds, final boolean fromGalleryCard) {
    ShowAdDetailsCommand showAdDetailsCommand = new ShowAdDetailsCommand(aId, aAuthorAds, fromGalleryCard);
    viewCommands.beforeApply(showAdDetailsCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showAdDetails(aId, aAuthorAds, fromGalleryCard);
    }

    viewCommands.afterApply(showAdDetailsCommand);
  }

  /**
   * The ad id travels as a plain int, captured when the call is made.
   */
  @Override
  public void showLoginWithFavorite(int aAdId) {
    ShowLoginWithFavoriteCommand showLoginWithFavoriteCommand = new ShowLoginWithFavoriteCommand(aAdId);
    viewCommands.beforeApply(showLoginWithFavoriteCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showLoginWithFavorite(aAdId);
    }

    viewCommands.afterApply(showLoginWithFavoriteCommand);
  }

  /**
   * isRealEstate is a boxed Boolean and is passed through unchanged, including null; nothing in
   * this method or its command unboxes it.
   */
  @Override
  public void showFilterActivity(AdFilter aFilter, Boolean isRealEstate) {
    ShowFilterActivityCommand showFilterActivityCommand = new ShowFilterActivityCommand(aFilter, isRealEstate);
    viewCommands.beforeApply(showFilterActivityCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showFilterActivity(aFilter, isRealEstate);
    }

    viewCommands.afterApply(showFilterActivityCommand);
  }

  /**
   * The command keeps the caller's list reference. Any change made to that list before a pending
   * replay is what the view receives.
   */
  @Override
  public void showSortingChoices(List<ListingSorting> sortingChoices) {
    ShowSortingChoicesCommand showSortingChoicesCommand = new ShowSortingChoicesCommand(sortingChoices);
    viewCommands.beforeApply(showSortingChoicesCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showSortingChoices(sortingChoices);
    }

    viewCommands.afterApply(showSortingChoicesCommand);
  }

  /**
   * Uses AddToEndStrategy. Two hints set while detached are both queued and replayed in order, so
   * the view ends on the second. The commands also stay queued after they run, so each later
   * attach replays them again.
   */
  @Override
  public void showSearchHint(String hint, String moreCount, Boolean isShowClearPlaceIcon) {
    ShowSearchHintCommand showSearchHintCommand = new ShowSearchHintCommand(hint, moreCount, isShowClearPlaceIcon);
    viewCommands.beforeApply(showSearchHintCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showSearchHint(hint, moreCount, isShowClearPlaceIcon);
    }

    viewCommands.afterApply(showSearchHintCommand);
  }

  /**
   * Also AddToEnd. A view that reattaches runs inflateMenu once for every call made so far, not
   * only for the latest one.
   */
  @Override
  public void inflateMenu(Boolean isNotAllCategoryList) {
    InflateMenuCommand inflateMenuCommand = new InflateMenuCommand(isNotAllCategoryList);
    viewCommands.beforeApply(inflateMenuCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.inflateMenu(isNotAllCategoryList);
    }

    viewCommands.afterApply(inflateMenuCommand);
  }

  /**
   * AddToEnd as well. Each filter passed here is replayed in call order on every attach, with the
   * newest applied last.
   */
  @Override
  public void changeLocationFilter(AdFilter adFilter) {
    ChangeLocationFilterCommand changeLocationFilterCommand = new ChangeLocationFilterCommand(adFilter);
    viewCommands.beforeApply(changeLocationFilterCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.changeLocationFilter(adFilter);
    }

    viewCommands.afterApply(changeLocationFilterCommand);
  }

  /**
   * A one-shot without arguments. Replay follows queue order, so a reset queued after a showList
   * runs after that list has been restored.
   */
  @Override
  public void resetScrolling() {
    ResetScrollingCommand resetScrollingCommand = new ResetScrollingCommand();
    viewCommands.beforeApply(resetScrollingCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.resetScrolling();
    }

    viewCommands.afterApply(resetScrollingCommand);
  }

  /**
   * A one-shot. It stays pending until a view attaches, runs there once and is then dropped.
   */
  @Override
  public void onNewSearchSession() {
    OnNewSearchSessionCommand onNewSearchSessionCommand = new OnNewSearchSessionCommand();
    viewCommands.beforeApply(onNewSearchSessionCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.onNewSearchSession();
    }

    viewCommands.afterApply(onNewSearchSessionCommand);
  }

  /**
   * Kept single per tag, so only the most recent saved search and its two flags survive for
   * replay.
   */
  @Override
  public void setSubscriberForSavedSearch(SavedSearchModel aSubcriber, boolean isMapViewType, boolean showSuperFilters) {
    SetSubscriberForSavedSearchCommand setSubscriberForSavedSearchCommand = new SetSubscriberForSavedSearchCommand(aSubcriber, isMapViewType, showSuperFilters);
    viewCommands.beforeApply(setSubscriberForSavedSearchCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.setSubscriberForSavedSearch(aSubcriber, isMapViewType, showSuperFilters);
    }

    viewCommands.afterApply(setSubscriberForSavedSearchCommand);
  }

  /**
   * A one-shot, unlike the subscriber call above. The prompt runs once and is not repeated on
   * reattach.
   */
  @Override
  public void showLoginWithSavedModel(SavedSearchModel aSavedSearch) {
    ShowLoginWithSavedModelCommand showLoginWithSavedModelCommand = new ShowLoginWithSavedModelCommand(aSavedSearch);
    viewCommands.beforeApply(showLoginWithSavedModelCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showLoginWithSavedModel(aSavedSearch);
    }

    viewCommands.afterApply(showLoginWithSavedModelCommand);
  }

  /**
   * Kept single per tag. The last message therefore stays queued after it is shown and is shown
   * again to each view that attaches later, until a newer message replaces it.
   */
  @Override
  public void showSavedSearchError(String aMessage) {
    ShowSavedSearchErrorCommand showSavedSearchErrorCommand = new ShowSavedSearchErrorCommand(aMessage);
    viewCommands.beforeApply(showSavedSearchErrorCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showSavedSearchError(aMessage);
    }

    viewCommands.afterApply(showSavedSearchErrorCommand);
  }

  /**
   * Kept single per tag, so an attaching view's switch button is restored to the last view type
   * passed.
   */
  @Override
  public void updateSwitchButton(ViewType viewType) {
    UpdateSwitchButtonCommand updateSwitchButtonCommand = new UpdateSwitchButtonCommand(viewType);
    viewCommands.beforeApply(updateSwitchButtonCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.updateSwitchButton(viewType);
    }

    viewCommands.afterApply(updateSwitchButtonCommand);
  }

  /**
   * Kept single per tag. The wildcard-typed list is carried unchanged into the command, and only
   * the latest list and flags are replayed.
   */
  @Override
  public void showFastFilters(List<? extends FastFilterItem> fastFilters, boolean showSuperFilters, ViewType viewType) {
    ShowFastFiltersCommand showFastFiltersCommand = new ShowFastFiltersCommand(fastFilters, showSuperFilters, viewType);
    viewCommands.beforeApply(showFastFiltersCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showFastFilters(fastFilters, showSuperFilters, viewType);
    }

    viewCommands.afterApply(showFastFiltersCommand);
  }

  /**
   * A one-shot, so the screen is opened by at most one attach for each call.
   */
  @Override
  public void openCarsMultiselectScreen(AdFilter filter, String countLabel) {
    OpenCarsMultiselectScreenCommand openCarsMultiselectScreenCommand = new OpenCarsMultiselectScreenCommand(filter, countLabel);
    viewCommands.beforeApply(openCarsMultiselectScreenCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.openCarsMultiselectScreen(filter, countLabel);
    }

    viewCommands.afterApply(openCarsMultiselectScreenCommand);
  }

  /**
   * This method and the three other methods that take a single FastFilter share one shape. Each is
   * a one-shot with its own tag, so queuing one never removes another.
   */
  @Override
  public void showSingleChoiceFragment(FastFilter fastFilter) {
    ShowSingleChoiceFragmentCommand showSingleChoiceFragmentCommand = new ShowSingleChoiceFragmentCommand(fastFilter);
    viewCommands.beforeApply(showSingleChoiceFragmentCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showSingleChoiceFragment(fastFilter);
    }

    viewCommands.afterApply(showSingleChoiceFragmentCommand);
  }

  /**
   * postalCode is kept as the given String, null included; adCategory is an int captured at call
   * time.
   */
  @Override
  public void showHomeEvaluationSelectScreenBottomSheet(String postalCode, int adCategory) {
    ShowHomeEvaluationSelectScreenBottomSheetCommand showHomeEvaluationSelectScreenBottomSheetCommand = new ShowHomeEvaluationSelectScreenBottomSheetCommand(postalCode, adCategory);
    viewCommands.beforeApply(showHomeEvaluationSelectScreenBottomSheetCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showHomeEvaluationSelectScreenBottomSheet(postalCode, adCategory);
    }

    viewCommands.afterApply(showHomeEvaluationSelectScreenBottomSheetCommand);
  }

  /**
   * A one-shot with the tag showMultiChoiceFragment. It does not replace a pending single-choice
   * command, because the tags differ.
   */
  @Override
  public void showMultiChoiceFragment(FastFilter fastFilter) {
    ShowMultiChoiceFragmentCommand showMultiChoiceFragmentCommand = new ShowMultiChoiceFragmentCommand(fastFilter);
    viewCommands.beforeApply(showMultiChoiceFragmentCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showMultiChoiceFragment(fastFilter);
    }

    viewCommands.afterApply(showMultiChoiceFragmentCommand);
  }

  /**
   * A one-shot. Two calls made while detached are both replayed, in order.
   */
  @Override
  public void showRangeChoiceFragment(FastFilter fastFilter) {
    ShowRangeChoiceFragmentCommand showRangeChoiceFragmentCommand = new ShowRangeChoiceFragmentCommand(fastFilter);
    viewCommands.beforeApply(showRangeChoiceFragmentCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showRangeChoiceFragment(fastFilter);
    }

    viewCommands.afterApply(showRangeChoiceFragmentCommand);
  }

  /**
   * A one-shot that carries the FastFilter reference as given.
   */
  @Override
  public void showOptionRangeChoiceFragment(FastFilter fastFilter) {
    ShowOptionRangeChoiceFragmentCommand showOptionRangeChoiceFragmentCommand = new ShowOptionRangeChoiceFragmentCommand(fastFilter);
    viewCommands.beforeApply(showOptionRangeChoiceFragmentCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showOptionRangeChoiceFragment(fastFilter);
    }

    viewCommands.afterApply(showOptionRangeChoiceFragmentCommand);
  }

  /**
   * A one-shot with no arguments, so the command object only records that the call happened.
   */
  @Override
  public void showFilterLocationActivity() {
    ShowFilterLocationActivityCommand showFilterLocationActivityCommand = new ShowFilterLocationActivityCommand();
    viewCommands.beforeApply(showFilterLocationActivityCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showFilterLocationActivity();
    }

    viewCommands.afterApply(showFilterLocationActivityCommand);
  }

  /**
   * A one-shot. A call made while detached is delivered on the next attach, then removed.
   */
  @Override
  public void showSurveyDialog() {
    ShowSurveyDialogCommand showSurveyDialogCommand = new ShowSurveyDialogCommand();
    viewCommands.beforeApply(showSurveyDialogCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showSurveyDialog();
    }

    viewCommands.afterApply(showSurveyDialogCommand);
  }

  /**
   * A one-shot with no arguments, handled like showSurveyDialog.
   */
  @Override
  public void showSearchNotification() {
    ShowSearchNotificationCommand showSearchNotificationCommand = new ShowSearchNotificationCommand();
    viewCommands.beforeApply(showSearchNotificationCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showSearchNotification();
    }

    viewCommands.afterApply(showSearchNotificationCommand);
  }

  /**
   * A one-shot that carries the table reference and the int category together, so both replay as
   * one call.
   */
  @Override
  public void showLocationFilterScreen(LocationFilterTable filterTable, int adCategory) {
    ShowLocationFilterScreenCommand showLocationFilterScreenCommand = new ShowLocationFilterScreenCommand(filterTable, adCategory);
    viewCommands.beforeApply(showLocationFilterScreenCommand);

    if (hasNotView()) return;

    for (ListingView view : views) {
      view.showLocationFilterScreen(filterTable, adCategory);
    }

    viewCommands.afterApply(showLocationFilterScreenCommand);
  }

  /**
   * Holds the arguments of one initialize call in public final fields, so apply can repeat the
   * call on any view later.
   */
  public class InitializeCommand extends ViewCommand<ListingView> {
    public final List<ViewType> aAvailable;

    public final ViewType aDefault;

    public InitializeCommand(List<ViewType> aAvailable, ViewType aDefault) {
      // The strategy class passed here, not the interface annotation, is what the queue consults
      // for this command. The two must be kept in step by hand.
      super("initialize", OneExecutionStateStrategy.class);
      this.aAvailable = aAvailable;
      this.aDefault = aDefault;
    }

    /**
     * Called during replay with the view being attached. It calls that view directly, so it never
     * passes through beforeApply again and cannot queue itself twice.
     */
    @Override
    public void apply(ListingView mvpView) {
      mvpView.initialize(aAvailable, aDefault);
    }
  }

  public class ShowListCommand extends ViewCommand<ListingView> {
    public final AdChanges aAdChanges;

    public final Category aAdCategory;

    public final ViewType aViewType;

    public final boolean showSuperFilters;

    public final boolean isSearchQueryNotEmpty;

    public ShowListCommand(AdChanges aAdChanges, Category aAdCategory, ViewType aViewType,
        boolean showSuperFilters, boolean isSearchQueryNotEmpty) {
      // AddToEndSingleStrategy matches on this tag to drop an older queued ShowListCommand. A
      // different tag string would let both commands survive.
      super("showList", AddToEndSingleStrategy.class);
      this.aAdChanges = aAdChanges;
      this.aAdCategory = aAdCategory;
      this.aViewType = aViewType;
      this.showSuperFilters = showSuperFilters;
      this.isSearchQueryNotEmpty = isSearchQueryNotEmpty;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showList(aAdChanges, aAdCategory, aViewType, showSuperFilters, isSearchQueryNotEmpty);
    }
  }

  public class ShowCategoriesCommand extends ViewCommand<ListingView> {
    /**
     * The exact CategoriesInfo object that was passed to showCategories.
     */
    public final CategoriesInfo info;

    public ShowCategoriesCommand(CategoriesInfo info) {
      super("showCategories", AddToEndSingleStrategy.class);
      this.info = info;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showCategories(info);
    }
  }

  /**
   * Carries no state; apply only repeats the call.
   */
  public class ShowLoadingProgressCommand extends ViewCommand<ListingView> {
    public ShowLoadingProgressCommand() {
      super("showLoadingProgress", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showLoadingProgress();
    }
  }

  public class ShowProgressCommand extends ViewCommand<ListingView> {
    public final boolean show;

    public ShowProgressCommand(boolean show) {
      // A one-shot strategy, so this command leaves the queue after its first apply.
      super("showProgress", OneExecutionStateStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showProgress(show);
    }
  }

  public class HideLoadingProgressCommand extends ViewCommand<ListingView> {
    public final boolean showClearFilter;

    public final boolean hasError;

    public HideLoadingProgressCommand(boolean showClearFilter, boolean hasError) {
      // Both flags are captured as primitives when the command is built.
      super("hideLoadingProgress", OneExecutionStateStrategy.class);
      this.showClearFilter = showClearFilter;
      this.hasError = hasError;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.hideLoadingProgress(showClearFilter, hasError);
    }
  }

  public class ShowAdDetailsCommand extends ViewCommand<ListingView> {
    public final LiteAd aId;

    public final boolean aAuthorAds;

    public final boolean fromGalleryCard;

    /**
     * The final modifiers on the booleans only restrict the constructor body; they do not change
     * what is stored.
     */
    public ShowAdDetailsCommand(LiteAd aId, final boolean aAuthorAds, final boolean fromGalleryCard) {
      super("showAdDetails", OneExecutionStateStrategy.class);
      this.aId = aId;
      this.aAuthorAds = aAuthorAds;
      this.fromGalleryCard = fromGalleryCard;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showAdDetails(aId, aAuthorAds, fromGalleryCard);
    }
  }

  public class ShowLoginWithFavoriteCommand extends ViewCommand<ListingView> {
    public final int aAdId;

    public ShowLoginWithFavoriteCommand(int aAdId) {
      // The tag showLoginWithFavorite is distinct from showLoginWithSavedModel, so the two login
      // commands never affect each other in the queue.
      super("showLoginWithFavorite", OneExecutionStateStrategy.class);
      this.aAdId = aAdId;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showLoginWithFavorite(aAdId);
    }
  }

  public class ShowFilterActivityCommand extends ViewCommand<ListingView> {
    public final AdFilter aFilter;

    /**
     * Boxed, so it may be null and is replayed as null.
     */
    public final Boolean isRealEstate;

    public ShowFilterActivityCommand(AdFilter aFilter, Boolean isRealEstate) {
      super("showFilterActivity", OneExecutionStateStrategy.class);
      this.aFilter = aFilter;
      this.isRealEstate = isRealEstate;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showFilterActivity(aFilter, isRealEstate);
    }
  }

  public class ShowSortingChoicesCommand extends ViewCommand<ListingView> {
    /**
     * The same list object that the caller passed, not a snapshot of it.
     */
    public final List<ListingSorting> sortingChoices;

    public ShowSortingChoicesCommand(List<ListingSorting> sortingChoices) {
      super("showSortingChoices", OneExecutionStateStrategy.class);
      this.sortingChoices = sortingChoices;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showSortingChoices(sortingChoices);
    }
  }

  public class ShowSearchHintCommand extends ViewCommand<ListingView> {
    public final String hint;

    public final String moreCount;

    public final Boolean isShowClearPlaceIcon;

    public ShowSearchHintCommand(String hint, String moreCount, Boolean isShowClearPlaceIcon) {
      // AddToEndStrategy does not look at tags to remove entries, so every ShowSearchHintCommand
      // built stays queued.
      super("showSearchHint", AddToEndStrategy.class);
      this.hint = hint;
      this.moreCount = moreCount;
      this.isShowClearPlaceIcon = isShowClearPlaceIcon;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showSearchHint(hint, moreCount, isShowClearPlaceIcon);
    }
  }

  public class InflateMenuCommand extends ViewCommand<ListingView> {
    public final Boolean isNotAllCategoryList;

    public InflateMenuCommand(Boolean isNotAllCategoryList) {
      // AddToEnd, matching the interface annotation. Each instance is applied again on every
      // attach.
      super("inflateMenu", AddToEndStrategy.class);
      this.isNotAllCategoryList = isNotAllCategoryList;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.inflateMenu(isNotAllCategoryList);
    }
  }

  public class ChangeLocationFilterCommand extends ViewCommand<ListingView> {
    public final AdFilter adFilter;

    public ChangeLocationFilterCommand(AdFilter adFilter) {
      // AddToEnd here as well; the queue keeps one ChangeLocationFilterCommand per call.
      super("changeLocationFilter", AddToEndStrategy.class);
      this.adFilter = adFilter;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.changeLocationFilter(adFilter);
    }
  }

  public class ResetScrollingCommand extends ViewCommand<ListingView> {
    public ResetScrollingCommand() {
      // No fields; the tag alone identifies the command.
      super("resetScrolling", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.resetScrolling();
    }
  }

  public class OnNewSearchSessionCommand extends ViewCommand<ListingView> {
    public OnNewSearchSessionCommand() {
      // A one-shot tag with no arguments, so nothing is captured.
      super("onNewSearchSession", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.onNewSearchSession();
    }
  }

  public class SetSubscriberForSavedSearchCommand extends ViewCommand<ListingView> {
    public final SavedSearchModel aSubcriber;

    public final boolean isMapViewType;

    public final boolean showSuperFilters;

    public SetSubscriberForSavedSearchCommand(SavedSearchModel aSubcriber, boolean isMapViewType,
        boolean showSuperFilters) {
      // Uses AddToEndSingleStrategy even though the interface method carries no annotation of its
      // own. That matches the interface's type-level default.
      super("setSubscriberForSavedSearch", AddToEndSingleStrategy.class);
      this.aSubcriber = aSubcriber;
      this.isMapViewType = isMapViewType;
      this.showSuperFilters = showSuperFilters;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.setSubscriberForSavedSearch(aSubcriber, isMapViewType, showSuperFilters);
    }
  }

  public class ShowLoginWithSavedModelCommand extends ViewCommand<ListingView> {
    public final SavedSearchModel aSavedSearch;

    public ShowLoginWithSavedModelCommand(SavedSearchModel aSavedSearch) {
      // A one-shot, so the saved search passed here is released from the queue after it has been
      // applied once.
      super("showLoginWithSavedModel", OneExecutionStateStrategy.class);
      this.aSavedSearch = aSavedSearch;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showLoginWithSavedModel(aSavedSearch);
    }
  }

  public class ShowSavedSearchErrorCommand extends ViewCommand<ListingView> {
    public final String aMessage;

    public ShowSavedSearchErrorCommand(String aMessage) {
      // Single per tag. A newer ShowSavedSearchErrorCommand removes this one, and only the newer
      // one is replayed.
      super("showSavedSearchError", AddToEndSingleStrategy.class);
      this.aMessage = aMessage;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showSavedSearchError(aMessage);
    }
  }

  public class UpdateSwitchButtonCommand extends ViewCommand<ListingView> {
    public final ViewType viewType;

    public UpdateSwitchButtonCommand(ViewType viewType) {
      // Kept single per tag, so at most one UpdateSwitchButtonCommand is queued at any time.
      super("updateSwitchButton", AddToEndSingleStrategy.class);
      this.viewType = viewType;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.updateSwitchButton(viewType);
    }
  }

  public class ShowFastFiltersCommand extends ViewCommand<ListingView> {
    public final List<? extends FastFilterItem> fastFilters;

    public final boolean showSuperFilters;

    public final ViewType viewType;

    public ShowFastFiltersCommand(List<? extends FastFilterItem> fastFilters, boolean showSuperFilters,
        ViewType viewType) {
      // Single per tag. The queue never holds two ShowFastFiltersCommand instances, and the newest
      // one sits last in queue order.
      super("showFastFilters", AddToEndSingleStrategy.class);
      this.fastFilters = fastFilters;
      this.showSuperFilters = showSuperFilters;
      this.viewType = viewType;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showFastFilters(fastFilters, showSuperFilters, viewType);
    }
  }

  public class OpenCarsMultiselectScreenCommand extends ViewCommand<ListingView> {
    public final AdFilter filter;

    public final String countLabel;

    public OpenCarsMultiselectScreenCommand(AdFilter filter, String countLabel) {
      // The count label is stored as the given String alongside the filter.
      super("openCarsMultiselectScreen", OneExecutionStateStrategy.class);
      this.filter = filter;
      this.countLabel = countLabel;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.openCarsMultiselectScreen(filter, countLabel);
    }
  }

  public class ShowSingleChoiceFragmentCommand extends ViewCommand<ListingView> {
    public final FastFilter fastFilter;

    public ShowSingleChoiceFragmentCommand(FastFilter fastFilter) {
      // A one-shot keyed by its own method name.
      super("showSingleChoiceFragment", OneExecutionStateStrategy.class);
      this.fastFilter = fastFilter;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showSingleChoiceFragment(fastFilter);
    }
  }

  public class ShowHomeEvaluationSelectScreenBottomSheetCommand extends ViewCommand<ListingView> {
    public final String postalCode;

    public final int adCategory;

    public ShowHomeEvaluationSelectScreenBottomSheetCommand(String postalCode, int adCategory) {
      // The postal code and category are replayed exactly as they were captured.
      super("showHomeEvaluationSelectScreenBottomSheet", OneExecutionStateStrategy.class);
      this.postalCode = postalCode;
      this.adCategory = adCategory;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showHomeEvaluationSelectScreenBottomSheet(postalCode, adCategory);
    }
  }

  public class ShowMultiChoiceFragmentCommand extends ViewCommand<ListingView> {
    public final FastFilter fastFilter;

    public ShowMultiChoiceFragmentCommand(FastFilter fastFilter) {
      // One of the four FastFilter one-shots; only its tag differs from the others.
      super("showMultiChoiceFragment", OneExecutionStateStrategy.class);
      this.fastFilter = fastFilter;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showMultiChoiceFragment(fastFilter);
    }
  }

  public class ShowRangeChoiceFragmentCommand extends ViewCommand<ListingView> {
    public final FastFilter fastFilter;

    public ShowRangeChoiceFragmentCommand(FastFilter fastFilter) {
      // A one-shot that replays the stored FastFilter once.
      super("showRangeChoiceFragment", OneExecutionStateStrategy.class);
      this.fastFilter = fastFilter;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showRangeChoiceFragment(fastFilter);
    }
  }

  public class ShowOptionRangeChoiceFragmentCommand extends ViewCommand<ListingView> {
    public final FastFilter fastFilter;

    public ShowOptionRangeChoiceFragmentCommand(FastFilter fastFilter) {
      // The same shape as the range command above, with its own tag.
      super("showOptionRangeChoiceFragment", OneExecutionStateStrategy.class);
      this.fastFilter = fastFilter;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showOptionRangeChoiceFragment(fastFilter);
    }
  }

  public class ShowFilterLocationActivityCommand extends ViewCommand<ListingView> {
    public ShowFilterLocationActivityCommand() {
      // No fields; apply only repeats the call.
      super("showFilterLocationActivity", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showFilterLocationActivity();
    }
  }

  public class ShowSurveyDialogCommand extends ViewCommand<ListingView> {
    public ShowSurveyDialogCommand() {
      // A one-shot with no state to carry.
      super("showSurveyDialog", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showSurveyDialog();
    }
  }

  public class ShowSearchNotificationCommand extends ViewCommand<ListingView> {
    public ShowSearchNotificationCommand() {
      // No fields, so building it only records the tag and the strategy.
      super("showSearchNotification", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showSearchNotification();
    }
  }

  /**
   * Holds the table and the category for a single replay, after which the one-shot strategy
   * removes it.
   */
  public class ShowLocationFilterScreenCommand extends ViewCommand<ListingView> {
    public final LocationFilterTable filterTable;

    public final int adCategory;

    public ShowLocationFilterScreenCommand(LocationFilterTable filterTable, int adCategory) {
      super("showLocationFilterScreen", OneExecutionStateStrategy.class);
      this.filterTable = filterTable;
      this.adCategory = adCategory;
    }

    @Override
    public void apply(ListingView mvpView) {
      mvpView.showLocationFilterScreen(filterTable, adCategory);
    }
  }
}
