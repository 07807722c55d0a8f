/*
 * Dagger factory that builds a SettingsInteractor from a settings repository and a schedulers
 * value. The constructor and create only store the two providers; each get call resolves both and
 * passes them to newInstance, which calls the constructor. Callers that already hold both
 * instances can call newInstance directly and skip the providers.
 */
package tj.somon.somontj.domain.settings.interactor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.SettingsRepository;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class SettingsInteractor_Factory implements Factory<SettingsInteractor> {

	public final Provider<SettingsRepository> remoteRepositoryProvider;

	public final Provider<SchedulersProvider> schedulersProvider;

	public SettingsInteractor_Factory(Provider<SettingsRepository> remoteRepositoryProvider,
                                      Provider<SchedulersProvider> schedulersProvider) {
		this.remoteRepositoryProvider = remoteRepositoryProvider;
		this.schedulersProvider = schedulersProvider;
	}

	@Override
	public SettingsInteractor get() {
		// Both providers are read on every call and nothing is cached here, so whether instances
		// are shared depends on the providers handed in.
		return newInstance(remoteRepositoryProvider.get(), schedulersProvider.get());
	}

	public static SettingsInteractor_Factory create(
			Provider<SettingsRepository> remoteRepositoryProvider,
			Provider<SchedulersProvider> schedulersProvider) {
		return new SettingsInteractor_Factory(remoteRepositoryProvider, schedulersProvider);
	}

	public static SettingsInteractor newInstance(SettingsRepository remoteRepository,
			SchedulersProvider schedulers) {
		return new SettingsInteractor(remoteRepository, schedulers);
	}
}
