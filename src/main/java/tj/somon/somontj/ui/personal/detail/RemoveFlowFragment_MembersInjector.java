package tj.somon.somontj.ui.personal.detail;

import tj.somon.somontj.presentation.my.advert.delete.RemovePresenter;

/**
 * Writes the injected field directly, so it must remain non-private for this to compile.
 */
public final class RemoveFlowFragment_MembersInjector {
  public static void injectMRemovePresenter(RemoveFlowFragment instance,
      RemovePresenter mRemovePresenter) {
    instance.mRemovePresenter = mRemovePresenter;
  }
}
