package tj.somon.somontj.model.repository.city

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District

class CityRepositoryImpl @Inject constructor(
    val localRepository: LocalCityRepository,
    val remoteRepository: RemoteCityRepository,
) : CityRepository {

    // Loads the cities from the server when the city is not stored locally yet
    suspend fun cityById(id: Int): City? {
        var city = localRepository.cityById(id)
        if (city == null) {
            loadCities()
            // Stays null if the downloaded list lacks this id.
            city = localRepository.cityById(id)
        }
        return city?.city?.toDomain()
    }

    suspend fun districtsById(ids: List<Int>): List<District> {
        return localRepository.districtsById(ids).map { it.toDomain() }
    }

    suspend fun districtById(id: Int): District? {
        // Local only: a missing district is not fetched from the server.
        return localRepository.districtsById(listOf(id)).map { it.toDomain() }.firstOrNull()
    }

    suspend fun loadCities() {
        val citiesResponse = remoteRepository.cities()
        // blockingAwait holds an IO thread until saving ends, so cityById's second lookup sees the
        // new rows.
        withContext(Dispatchers.IO) { localRepository.saveCities(citiesResponse.results).blockingAwait() }
    }
}
