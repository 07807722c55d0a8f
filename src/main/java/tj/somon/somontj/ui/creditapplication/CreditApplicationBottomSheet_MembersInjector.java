/*
 * Static setters that give a CreditApplicationBottomSheet its OkHttp client and its providers of
 * server address, token and language by plain field assignment. Each setter stands alone, so they
 * can run in any order, and none of them checks for null. The sheet's fields must be non-private
 * for these assignments to compile.
 */
package tj.somon.somontj.ui.creditapplication;

import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerAddressProvider;
import com.syverix.core.network.providers.TokenProvider;

import okhttp3.OkHttpClient;

public final class CreditApplicationBottomSheet_MembersInjector {
  public static void injectOkHttpClient(CreditApplicationBottomSheet instance,
      OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectServerAddressProvider(CreditApplicationBottomSheet instance,
      ServerAddressProvider serverAddressProvider) {
    instance.serverAddressProvider = serverAddressProvider;
  }

  public static void injectTokenProvider(CreditApplicationBottomSheet instance,
      TokenProvider tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }

  public static void injectLanguageProvider(CreditApplicationBottomSheet instance,
      LanguageProvider languageProvider) {
    instance.languageProvider = languageProvider;
  }
}
