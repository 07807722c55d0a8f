/*
 * Writes each of the six dependencies of an AdvertDetailRedesignFragment directly into its field,
 * one static method per field. No method checks for null or guards against a repeat call, which
 * simply overwrites the field. Because each method touches a different field, they may run in any
 * order.
 */
package tj.somon.somontj.ui.advertdetailredesign;

import com.syverix.core.providers.SystemProvider;

import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

public final class AdvertDetailRedesignFragment_MembersInjector {
  /**
   * The value is an AdvertDetailRedesignViewModel.Factory, whose create takes advertId, isPreview
   * and openReviews; AdvertDetailRedesignViewModel_Factory_Impl is one implementation of it.
   */
  public static void injectFactory(AdvertDetailRedesignFragment instance,
      AdvertDetailRedesignViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectAdvertDetailsLauncher(AdvertDetailRedesignFragment instance,
      AdvertDetailsLauncher advertDetailsLauncher) {
    instance.advertDetailsLauncher = advertDetailsLauncher;
  }

  public static void injectAuthorNavigator(AdvertDetailRedesignFragment instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }

  public static void injectPrefManager(AdvertDetailRedesignFragment instance,
      PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectSystemProvider(AdvertDetailRedesignFragment instance,
      SystemProvider systemProvider) {
    instance.systemProvider = systemProvider;
  }

  public static void injectCommonRepository(AdvertDetailRedesignFragment instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }
}
