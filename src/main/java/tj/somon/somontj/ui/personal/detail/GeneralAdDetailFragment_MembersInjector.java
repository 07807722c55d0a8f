/*
 * Fills the three @Inject fields of GeneralAdDetailFragment from Dagger providers. injectMembers
 * calls get() on each provider once per call and passes the result to a static setter that writes
 * the field directly. No dependency between the three assignments is visible here.
 */
package tj.somon.somontj.ui.personal.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import tj.somon.somontj.di.LocalCiceroneHolder;
import tj.somon.somontj.presentation.createadvert.base.CommonAdDetailPresenter;
import tj.somon.somontj.statistic.EventTracker;

public final class GeneralAdDetailFragment_MembersInjector  implements MembersInjector<GeneralAdDetailFragment>{
  /**
   * Providers are kept, not values, so each injection gets whatever its provider returns at that
   * moment.
   */
  private final Provider<CommonAdDetailPresenter> mPresenterProvider;

  private final Provider<LocalCiceroneHolder> ciceroneHolderProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public GeneralAdDetailFragment_MembersInjector(
      Provider<CommonAdDetailPresenter> mPresenterProvider,
      Provider<LocalCiceroneHolder> ciceroneHolderProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.ciceroneHolderProvider = ciceroneHolderProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Factory that wraps the three providers; it is equivalent to calling the constructor.
   */
  public static MembersInjector<GeneralAdDetailFragment> create(
      Provider<CommonAdDetailPresenter> mPresenterProvider,
      Provider<LocalCiceroneHolder> ciceroneHolderProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new GeneralAdDetailFragment_MembersInjector(mPresenterProvider, ciceroneHolderProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(GeneralAdDetailFragment instance) {
    // Assigns the presenter, then the Cicerone holder, then the tracker.
    injectMPresenter(instance, mPresenterProvider.get());
    injectCiceroneHolder(instance, ciceroneHolderProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Writes the field directly, which works only because the fragment's field is not private and
   * this class is in the same package.
   */
  public static void injectMPresenter(GeneralAdDetailFragment instance,
      CommonAdDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectCiceroneHolder(GeneralAdDetailFragment instance,
      LocalCiceroneHolder ciceroneHolder) {
    instance.ciceroneHolder = ciceroneHolder;
  }

  public static void injectEventTracker(GeneralAdDetailFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
