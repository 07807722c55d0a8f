/*
 * Assigns the fragment's factory field the factory that later builds its view model from an advert
 * id.
 */
package tj.somon.somontj.presentation.pay.redesign;

public final class PublishAdvertRedesignFragment_MembersInjector {
  public static void injectFactory(PublishAdvertRedesignFragment instance,
      PublishAdvertRedesignViewModel.Factory factory) {
    instance.factory = factory;
  }
}
