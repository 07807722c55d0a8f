package tj.somon.somontj;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * <b>Note:</b> This is a generated class, do not edit this class directly.
 *
 * @generated
 * @see PaidRiseAdvertActivity
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaidRiseAdvertActivity_GeneratedInjector {
  void injectPaidRiseAdvertActivity(PaidRiseAdvertActivity paidRiseAdvertActivity);
}
