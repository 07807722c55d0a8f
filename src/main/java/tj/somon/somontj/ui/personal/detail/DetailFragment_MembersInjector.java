package tj.somon.somontj.ui.personal.detail;

import tj.somon.somontj.presentation.my.advert.detail.DetailPresenter;

/**
 * Writes the injected field directly, so it must remain non-private for this to compile.
 */
public final class DetailFragment_MembersInjector {
  public static void injectMDetailPresenter(DetailFragment instance,
      DetailPresenter mDetailPresenter) {
    instance.mDetailPresenter = mDetailPresenter;
  }
}
