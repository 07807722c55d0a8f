/*
 * Builds the legacy post-ad component from one CreateAdDependencies object. The Builder insists
 * that the object is set, build() stores it, and each inject overload copies values from its
 * accessors into the target's fields. Accessors are called at injection time, once per field, so
 * this class holds no copies of the values. Category screens share injectBaseCategoryFragment, and
 * ad-form screens share injectBaseAdFragment before setting their own router. The scanner,
 * panorama and activity overloads set their fields directly, and launcher() is the one binding
 * made here rather than taken from the dependencies.
 */
package tj.somon.somontj.presentation.createadvert.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tj.somon.somontj.CreateNewAdActivity;
import tj.somon.somontj.CreateNewAdActivity_MembersInjector;
import tj.somon.somontj.presentation.createadvert.FlowLauncherImpl;
import tj.somon.somontj.presentation.createadvert.base.BaseAdFragment;
import tj.somon.somontj.presentation.createadvert.base.BaseAdFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.base.BaseCategoryFragment;
import tj.somon.somontj.presentation.createadvert.base.BaseCategoryFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment;
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment;
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment;
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment;
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment;
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment;
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment;
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.panorama.AddPanoramaFragment;
import tj.somon.somontj.presentation.createadvert.panorama.AddPanoramaFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment;
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment;
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment;
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment;
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment_MembersInjector;
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment;
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment_MembersInjector;

/**
 * The legacy post-ad feature component, written by hand in the pattern of the generated ones. Its
 * bindings are what CreateAdDependencies hands over from the app graph. The wizard's screens are
 * Hilt entry points whose presenters the Hilt graph builds, so members injection here sets only
 * the members these dependencies supply; the launcher is scoped to the component.
 */
public final class DaggerCreateAdComponent implements CreateAdComponent {
  /**
   * Sole source of every injected value; it is set once by the Builder and is never null, because
   * build() checks it.
   */
  private final CreateAdDependencies createAdDependencies;

  private final Provider<CreateAdFlowLauncher> bindFlowStarterProvider;

  /**
   * Private: only Builder.build() calls it, after checking the argument.
   */
  private DaggerCreateAdComponent(CreateAdDependencies createAdDependencies) {
    this.createAdDependencies = createAdDependencies;
    // FlowLauncherImpl is built with its no-argument constructor and takes nothing from the
    // dependencies.
    Provider<CreateAdFlowLauncher> flowLauncherProvider = FlowLauncherImpl::new;
    // DoubleCheck builds the launcher on the first get() and returns that same object afterwards,
    // even across threads. For example, two launcher() calls give the same instance, while a
    // second component gets its own.
    this.bindFlowStarterProvider = DoubleCheck.provider(flowLauncherProvider);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public CreateAdFlowLauncher launcher() {
    return bindFlowStarterProvider.get();
  }

  @Override
  public void inject(BaseCategoryFragment fragment) {
    // The base type itself gets the same members as its two subclasses.
    injectBaseCategoryFragment(fragment);
  }

  @Override
  public void inject(AdCategoryFragment fragment) {
    // AdCategoryFragment receives only the BaseCategoryFragment members, and no field of its own
    // is set here; the same holds for AdSubCategoryFragment below.
    injectBaseCategoryFragment(fragment);
  }

  @Override
  public void inject(AdSubCategoryFragment fragment) {
    injectBaseCategoryFragment(fragment);
  }

  @Override
  public void inject(AdPriceFragment fragment) {
    // Base members are set first, then this screen's router; the other ad-form overloads follow
    // the same pattern.
    injectBaseAdFragment(fragment);
    // The router is fetched from the dependencies on every injection, not held by this component.
    AdPriceFragment_MembersInjector.injectRouter(fragment, createAdDependencies.router());
  }

  @Override
  public void inject(AdAddPhotoFragment fragment) {
    injectBaseAdFragment(fragment);
    AdAddPhotoFragment_MembersInjector.injectRouter(fragment, createAdDependencies.router());
  }

  @Override
  public void inject(AdDescriptionFragment fragment) {
    injectBaseAdFragment(fragment);
    AdDescriptionFragment_MembersInjector.injectRouter(fragment, createAdDependencies.router());
  }

  @Override
  public void inject(AdImeiFragment fragment) {
    injectBaseAdFragment(fragment);
    AdImeiFragment_MembersInjector.injectRouter(fragment, createAdDependencies.router());
  }

  @Override
  public void inject(AdPairStepFragment fragment) {
    injectBaseAdFragment(fragment);
    AdPairStepFragment_MembersInjector.injectRouter(fragment, createAdDependencies.router());
  }

  @Override
  public void inject(AdFinalStepFragment fragment) {
    injectBaseAdFragment(fragment);
    AdFinalStepFragment_MembersInjector.injectRouter(fragment, createAdDependencies.router());
  }

  @Override
  public void inject(AdRubricFragment fragment) {
    injectBaseAdFragment(fragment);
    AdRubricFragment_MembersInjector.injectRouter(fragment, createAdDependencies.router());
    // Among the ad-form overloads, only the rubric screen also gets the event tracker.
    AdRubricFragment_MembersInjector.injectEventTracker(fragment, createAdDependencies.eventTracker());
  }

  @Override
  public void inject(AdVideoFragment fragment) {
    injectBaseAdFragment(fragment);
    AdVideoFragment_MembersInjector.injectRouter(fragment, createAdDependencies.router());
  }

  @Override
  public void inject(AdFloorPlanFragment fragment) {
    injectBaseAdFragment(fragment);
    AdFloorPlanFragment_MembersInjector.injectRouter(fragment, createAdDependencies.router());
  }

  @Override
  public void inject(AdSuggestFragment fragment) {
    injectBaseAdFragment(fragment);
    AdSuggestFragment_MembersInjector.injectRouter(fragment, createAdDependencies.router());
  }

  @Override
  public void inject(ScannerFragment scannerFragment) {
    // No base helper runs here, and the router is the only field set.
    ScannerFragment_MembersInjector.injectRouter(scannerFragment, createAdDependencies.router());
  }

  @Override
  public void inject(CreateNewAdActivity activity) {
    // The activity takes four values: the navigator holder, router, city interactor and event
    // tracker.
    CreateNewAdActivity_MembersInjector.injectNavigatorHolder(activity, createAdDependencies.navigatorHolder());
    CreateNewAdActivity_MembersInjector.injectRouter(activity, createAdDependencies.router());
    CreateNewAdActivity_MembersInjector.injectCityInteractor(activity, createAdDependencies.cityInteractor());
    CreateNewAdActivity_MembersInjector.injectEventTracker(activity, createAdDependencies.eventTracker());
  }

  @Override
  public void inject(AddPanoramaFragment addPanoramaFragment) {
    // No base helper runs here either; the panorama screen gets the router, category interactor
    // and advert interactor directly.
    AddPanoramaFragment_MembersInjector.injectRouter(addPanoramaFragment, createAdDependencies.router());
    AddPanoramaFragment_MembersInjector.injectCategoryInteractor(addPanoramaFragment, createAdDependencies.categoryInteractor());
    AddPanoramaFragment_MembersInjector.injectAdvertInteractor(addPanoramaFragment, createAdDependencies.advertInteractor());
  }

  /**
   * Shared by the BaseCategoryFragment overload and both category screens.
   */
  private void injectBaseCategoryFragment(BaseCategoryFragment instance) {
    BaseCategoryFragment_MembersInjector.injectRouter(instance, createAdDependencies.router());
    BaseCategoryFragment_MembersInjector.injectEventTracker(instance, createAdDependencies.eventTracker());
    BaseCategoryFragment_MembersInjector.injectSettingsInteractor(instance, createAdDependencies.settingsInteractor());
  }

  /**
   * Sets no router; each ad-form overload sets its own router through its subclass injector.
   */
  private void injectBaseAdFragment(BaseAdFragment instance) {
    BaseAdFragment_MembersInjector.injectCityInteractor(instance, createAdDependencies.cityInteractor());
    BaseAdFragment_MembersInjector.injectSettingsInteractor(instance, createAdDependencies.settingsInteractor());
  }

  /**
   * The only input is the dependencies object, and the private constructor makes builder() the
   * entry point.
   */
  public static final class Builder {
    private CreateAdDependencies createAdDependencies;

    private Builder() {
    }

    public Builder createAdDependencies(CreateAdDependencies createAdDependencies) {
      // A null argument throws a NullPointerException at once rather than at build().
      this.createAdDependencies = Preconditions.checkNotNull(createAdDependencies);
      return this;
    }

    public CreateAdComponent build() {
      // Throws an IllegalStateException if createAdDependencies() was never called.
      Preconditions.checkBuilderRequirement(createAdDependencies, CreateAdDependencies.class);
      // Each build() makes a new component, and therefore a new launcher scope.
      return new DaggerCreateAdComponent(createAdDependencies);
    }
  }
}
