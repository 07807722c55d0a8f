/*
 * Component entry point whose single method injects a TranslateBottomSheetFragment's fields.
 */
package tj.somon.somontj.ui.chat.translate;

public interface TranslateBottomSheetFragment_GeneratedInjector {
  void injectTranslateBottomSheetFragment(TranslateBottomSheetFragment translateBottomSheetFragment);
}
