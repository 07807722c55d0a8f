package tj.somon.somontj.di;

import tj.somon.somontj.Application;
import tj.somon.somontj.di.advert.detail.cv.CVComponent;
import tj.somon.somontj.di.advert.detail.cv.CVModule;
import tj.somon.somontj.di.module.AppModule;
import tj.somon.somontj.di.module.NetworkModule;
import tj.somon.somontj.model.AppCustomization;

public class ComponentHolder {

    private AppComponent mAppComponent;

    /**
     * Builds the graph once. NetworkModule gets both base URLs at construction, so they stay fixed
     * for this holder's lifetime.
     */
    public ComponentHolder(Application application) {
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(application))
                .networkModule(new NetworkModule(
                        AppCustomization.getBaseUrl(),
                        AppCustomization.getPaymentsBaseUrl(),
                        application))
                .build();
    }

    /**
     * Builds a new CVComponent on every call. Nothing is cached here.
     */
    public CVComponent getCvComponent(CVModule cvModule) {
        return getAppComponent().cvComponentBuilder()
                .cvModule(cvModule)
                .build();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
