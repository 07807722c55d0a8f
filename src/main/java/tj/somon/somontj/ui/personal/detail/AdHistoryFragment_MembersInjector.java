package tj.somon.somontj.ui.personal.detail;

import tj.somon.somontj.presentation.my.advert.history.HistoryPresenter;

/**
 * Writes the injected field directly, so it must remain non-private for this to compile.
 */
public final class AdHistoryFragment_MembersInjector {
  public static void injectMHistoryPresenter(AdHistoryFragment instance,
      HistoryPresenter mHistoryPresenter) {
    instance.mHistoryPresenter = mHistoryPresenter;
  }
}
