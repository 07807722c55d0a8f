/*
 * Static setters that fill a TranslateBottomSheetFragment's fields; the view model factory is
 * stored as a dagger Lazy, so it is created only when first requested.
 */
package tj.somon.somontj.ui.chat.translate;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;

import tj.somon.somontj.model.repository.translate.TranslateRepository;

public final class TranslateBottomSheetFragment_MembersInjector {
  public static void injectFactory(TranslateBottomSheetFragment instance,
      Lazy<ViewModelProvider.Factory> factory) {
    instance.factory = factory;
  }

  public static void injectTranslateRepository(TranslateBottomSheetFragment instance,
      TranslateRepository translateRepository) {
    instance.translateRepository = translateRepository;
  }
}
