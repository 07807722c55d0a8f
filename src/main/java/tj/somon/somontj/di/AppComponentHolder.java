package tj.somon.somontj.di;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import tj.somon.somontj.Application;
import tj.somon.somontj.Application_HiltComponents;
import tj.somon.somontj.di.advert.detail.cv.CVComponent;
import tj.somon.somontj.di.advert.detail.cv.CVModule;

public class AppComponentHolder {

    private AppComponent mAppComponent;

    /**
     * Builds the graph once, over the application's Hilt singleton component, so both graphs share
     * their singletons. The application must already be created (its component exists from then).
     */
    public AppComponentHolder(Application application) {
        mAppComponent = DaggerAppComponent.builder()
                .singletonC((Application_HiltComponents.SingletonC)
                        ((GeneratedComponentManagerHolder) application).generatedComponent())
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
