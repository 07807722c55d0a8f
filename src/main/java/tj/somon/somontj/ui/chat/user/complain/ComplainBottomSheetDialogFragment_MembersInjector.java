/*
 * Puts the view model factory into the fragment by plain field assignment, so that field cannot be
 * private.
 */
package tj.somon.somontj.ui.chat.user.complain;

public final class ComplainBottomSheetDialogFragment_MembersInjector {
  public static void injectFactory(ComplainBottomSheetDialogFragment instance,
      ComplainViewModel.Factory factory) {
    instance.factory = factory;
  }
}
