/*
 * Root singleton Dagger component that combines the app, network, navigation, repository and
 * database modules into one object graph. It exposes builders for feature subcomponents, which
 * inherit these bindings and add their own. It also offers inject methods that fill the @Inject
 * fields of two activities that the framework creates itself.
 */
package tj.somon.somontj.di;

import dagger.Component;

import javax.inject.Singleton;

import tj.somon.somontj.di.advert.detail.AdComponent;
import tj.somon.somontj.di.advert.detail.cv.CVComponent;
import tj.somon.somontj.di.module.AppModule;
import tj.somon.somontj.di.module.DatabaseModule;
import tj.somon.somontj.di.module.LocalNavigationModule;
import tj.somon.somontj.di.module.NavigationModule;
import tj.somon.somontj.di.module.NetworkModule;
import tj.somon.somontj.di.module.RepositoryModule;
import tj.somon.somontj.di.my.advert.common.CommonAdComponent;
import tj.somon.somontj.di.my.advert.detail.AdDetailComponent;
import tj.somon.somontj.di.my.advert.history.HistoryAdComponent;
import tj.somon.somontj.di.my.remove.RemoveActivityComponent;
import tj.somon.somontj.di.my.remove.RemoveComponent;
import tj.somon.somontj.di.payment.PaymentComponent;
import tj.somon.somontj.presentation.pay.PublishAdvertActivity;
import tj.somon.somontj.ui.login.LogInActivity;

@Component(
    modules = {
        AppModule.class,
        NetworkModule.class,
        NavigationModule.class,
        LocalNavigationModule.class,
        RepositoryModule.class,
        DatabaseModule.class
    })
@Singleton
public interface AppComponent {
    // Each builder starts a subcomponent whose lifetime is set by its caller, while it can still
    // use every binding in this graph.
    CVComponent.Builder cvComponentBuilder();

    AdComponent.Builder adComponentBuilder();

    AdDetailComponent.Builder adDetailComponentBuilder();

    PaymentComponent.Builder paymentComponentBuilder();

    CommonAdComponent.Builder commonAdComponentBuilder();

    HistoryAdComponent.Builder historyAdComponentBuilder();

    RemoveComponent.Builder removeComponentBuilder();

    RemoveActivityComponent.Builder removeActivityComponentBuilder();

    // These methods only populate fields of an activity that already exists, and they must be
    // called before those fields are used.
    void inject(PublishAdvertActivity activity);
    void inject(LogInActivity activity);
}
