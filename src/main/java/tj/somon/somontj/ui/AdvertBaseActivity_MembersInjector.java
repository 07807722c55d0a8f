/*
 * Sets AdvertBaseActivity's CommonRepository by direct assignment, which works because that field
 * is package-private.
 */
package tj.somon.somontj.ui;

import tj.somon.somontj.model.repository.CommonRepository;

public final class AdvertBaseActivity_MembersInjector {
    public static void injectCommonRepository(AdvertBaseActivity instance,
                                              CommonRepository commonRepository) {
        instance.commonRepository = commonRepository;
    }
}
