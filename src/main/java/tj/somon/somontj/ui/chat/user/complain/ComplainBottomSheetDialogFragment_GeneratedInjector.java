/*
 * Declares the hook a component uses to inject a ComplainBottomSheetDialogFragment's members.
 */
package tj.somon.somontj.ui.chat.user.complain;

public interface ComplainBottomSheetDialogFragment_GeneratedInjector {
  void injectComplainBottomSheetDialogFragment(ComplainBottomSheetDialogFragment complainBottomSheetDialogFragment);
}
