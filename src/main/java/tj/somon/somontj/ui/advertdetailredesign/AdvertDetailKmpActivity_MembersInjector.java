/*
 * Writes each dependency of an AdvertDetailKmpActivity straight into its field, one static method
 * per field, so those fields must be visible from this package. None of the methods checks for
 * null or for an earlier value. A second call overwrites the field, and the calls may run in any
 * order since each touches its own field.
 */
package tj.somon.somontj.ui.advertdetailredesign;

import com.syverix.advertdetails.ui.di.AdvertDetailsComponent;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

public final class AdvertDetailKmpActivity_MembersInjector {
  public static void injectAdvertDetailsComponent(AdvertDetailKmpActivity instance,
      AdvertDetailsComponent advertDetailsComponent) {
    instance.advertDetailsComponent = advertDetailsComponent;
  }

  public static void injectAuthorNavigator(AdvertDetailKmpActivity instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }

  public static void injectPrefManager(AdvertDetailKmpActivity instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectCommonRepository(AdvertDetailKmpActivity instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }
}
