/*
 * Exposes CvPresenter_Factory through the CvPresenter.Factory interface, so callers pass only the
 * runtime arguments.
 */
package tj.somon.somontj.ui.detail.cv;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CvPresenter_Factory_Impl implements CvPresenter.Factory {
  public final CvPresenter_Factory delegateFactory;

  public CvPresenter_Factory_Impl(CvPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CvPresenter create(LifecycleOwner mLifecycleOwner, CvMVP.View mView, CvMVP.Model mModel) {
    return delegateFactory.get(mLifecycleOwner, mView, mModel);
  }

  public static Provider<CvPresenter.Factory> createFactoryProvider(
      CvPresenter_Factory delegateFactory) {
    // Wraps one Impl in an InstanceFactory, so every lookup through the provider returns that same
    // factory object.
    return InstanceFactory.create(new CvPresenter_Factory_Impl(delegateFactory));
  }
}
