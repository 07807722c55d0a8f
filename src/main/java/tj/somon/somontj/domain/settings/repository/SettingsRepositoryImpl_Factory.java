/*
 * Dagger factory for SettingsRepositoryImpl, fed by three providers: preferences, the remote
 * settings repository and schedulers. The constructor and create only keep the providers; get
 * resolves all three and forwards them to newInstance. The argument order (preferences, remote
 * repository, schedulers) is the same in every method and must match the SettingsRepositoryImpl
 * constructor.
 */
package tj.somon.somontj.domain.settings.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.domain.settings.repository.remote.RemoteSettingsRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {

	public final Provider<PrefManager> prefManagerProvider;

	public final Provider<RemoteSettingsRepository> remoteSettingsRepositoryProvider;

	public final Provider<SchedulersProvider> schedulersProvider;

	public SettingsRepositoryImpl_Factory(Provider<PrefManager> prefManagerProvider,
			Provider<RemoteSettingsRepository> remoteSettingsRepositoryProvider,
            Provider<SchedulersProvider> schedulersProvider) {
		this.prefManagerProvider = prefManagerProvider;
		this.remoteSettingsRepositoryProvider = remoteSettingsRepositoryProvider;
		this.schedulersProvider = schedulersProvider;
	}

	@Override
	public SettingsRepositoryImpl get() {
		// Providers are resolved in declaration order, preferences first, each time get runs, so
		// each call builds a new repository unless a provider returns a shared instance.
		return newInstance(prefManagerProvider.get(), remoteSettingsRepositoryProvider.get(),
				schedulersProvider.get());
	}

	public static SettingsRepositoryImpl_Factory create(
			Provider<PrefManager> prefManagerProvider,
			Provider<RemoteSettingsRepository> remoteSettingsRepositoryProvider,
			Provider<SchedulersProvider> schedulersProvider) {
		return new SettingsRepositoryImpl_Factory(prefManagerProvider,
				remoteSettingsRepositoryProvider, schedulersProvider);
	}

	/**
	 * Static entry for callers that already hold the three dependencies; it passes them straight
	 * to the constructor with no checks.
	 */
	public static SettingsRepositoryImpl newInstance(PrefManager prefManager,
			RemoteSettingsRepository remoteSettingsRepository, SchedulersProvider schedulers) {
		return new SettingsRepositoryImpl(prefManager, remoteSettingsRepository, schedulers);
	}
}
