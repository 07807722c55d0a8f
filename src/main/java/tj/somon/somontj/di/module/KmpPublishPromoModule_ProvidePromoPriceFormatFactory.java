/*
 * Supplies a PromoPriceFormat to the dependency graph by passing the context from contextProvider
 * to KmpPublishPromoModule.INSTANCE; get() forwards to the static helper.
 */
package tj.somon.somontj.di.module;

import android.content.Context;
import com.syverix.publishpromo.ui.PromoPriceFormat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the promo price format for the app's locale.
 */
public final class KmpPublishPromoModule_ProvidePromoPriceFormatFactory implements Factory<PromoPriceFormat> {
  /**
   * Context handed to the module; read on each get().
   */
  public final Provider<Context> contextProvider;

  public KmpPublishPromoModule_ProvidePromoPriceFormatFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PromoPriceFormat get() {
    // No format is kept; every call goes back to the module.
    return providePromoPriceFormat(contextProvider.get());
  }

  public static KmpPublishPromoModule_ProvidePromoPriceFormatFactory create(Provider<Context> contextProvider) {
    return new KmpPublishPromoModule_ProvidePromoPriceFormatFactory(contextProvider);
  }

  public static PromoPriceFormat providePromoPriceFormat(Context context) {
    // A null format throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(KmpPublishPromoModule.INSTANCE.providePromoPriceFormat(context));
  }
}
