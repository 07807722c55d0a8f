/*
 * Writes the presenter factory directly into a PublishAdvertFragment's field, with no null check.
 */
package tj.somon.somontj.presentation.pay;

public final class PublishAdvertFragment_MembersInjector {
  public static void injectPresenterFactory(PublishAdvertFragment instance,
      PublishAdvertPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
