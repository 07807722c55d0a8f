/*
 * Writes a TokenProvider directly into the fragment's tokenProvider field, which therefore cannot
 * be private to the fragment.
 */
package tj.somon.somontj.presentation.pay.docs;

import com.syverix.core.network.providers.TokenProvider;

public final class DocsVerificationSheetFragment_MembersInjector {
  public static void injectTokenProvider(DocsVerificationSheetFragment instance, TokenProvider tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }
}
