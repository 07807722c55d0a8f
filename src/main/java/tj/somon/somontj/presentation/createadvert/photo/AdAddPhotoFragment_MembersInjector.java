/*
 * Static setters write an AdAddPhotoPresenter and a Router straight into AdAddPhotoFragment's
 * fields, which therefore must be visible inside this package.
 */
package tj.somon.somontj.presentation.createadvert.photo;

import com.github.terrakok.cicerone.Router;

public final class AdAddPhotoFragment_MembersInjector {
  public static void injectIgnoredPresenter(AdAddPhotoFragment instance,
      AdAddPhotoPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }

  public static void injectRouter(AdAddPhotoFragment instance, Router router) {
    instance.router = router;
  }
}
