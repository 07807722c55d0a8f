/*
 * Supplies LocalCityRepositoryImpl instances backed by a CityDao and a DistrictDao. Both DAOs come
 * from providers held in the final fields. Each get() fetches them, the city DAO first, and
 * newInstance builds a new repository with them. The repository therefore gets exactly the DAO
 * objects those providers return at call time.
 */
package tj.somon.somontj.model.repository.city;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalCityRepositoryImpl_Factory implements Factory<LocalCityRepositoryImpl> {
  public final Provider<CityDao> cityDaoProvider;

  public final Provider<DistrictDao> districtDaoProvider;

  public LocalCityRepositoryImpl_Factory(Provider<CityDao> cityDaoProvider,
      Provider<DistrictDao> districtDaoProvider) {
    this.cityDaoProvider = cityDaoProvider;
    this.districtDaoProvider = districtDaoProvider;
  }

  @Override
  public LocalCityRepositoryImpl get() {
    return newInstance(cityDaoProvider.get(), districtDaoProvider.get());
  }

  public static LocalCityRepositoryImpl_Factory create(Provider<CityDao> cityDaoProvider,
      Provider<DistrictDao> districtDaoProvider) {
    return new LocalCityRepositoryImpl_Factory(cityDaoProvider, districtDaoProvider);
  }

  public static LocalCityRepositoryImpl newInstance(CityDao cityDao, DistrictDao districtDao) {
    return new LocalCityRepositoryImpl(cityDao, districtDao);
  }
}
