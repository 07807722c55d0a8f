/*
 * Declares the single call through which a component injects DocsVerificationSheetFragment's
 * dependencies.
 */
package tj.somon.somontj.presentation.pay.docs;

public interface DocsVerificationSheetFragment_GeneratedInjector {
  void injectDocsVerificationSheetFragment(DocsVerificationSheetFragment docsVerificationSheetFragment);
}
