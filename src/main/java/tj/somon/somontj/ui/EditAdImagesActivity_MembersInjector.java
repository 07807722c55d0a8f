/*
 * One static setter for each of EditAdImagesActivity's advertInteractor, settingsInteractor and
 * schedulers fields. Each assigns the given value directly, with no null check and no other
 * effect, so they can run in any order.
 */
package tj.somon.somontj.ui;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class EditAdImagesActivity_MembersInjector {
    public static void injectAdvertInteractor(EditAdImagesActivity instance,
                                              AdvertInteractor advertInteractor) {
        instance.advertInteractor = advertInteractor;
    }

    public static void injectSettingsInteractor(EditAdImagesActivity instance,
                                                SettingsInteractor settingsInteractor) {
        instance.settingsInteractor = settingsInteractor;
    }

    public static void injectSchedulers(EditAdImagesActivity instance, SchedulersProvider schedulers) {
        instance.schedulers = schedulers;
    }
}
