package com.syverix.repository

import com.google.gson.Gson
import com.syverix.domain.ListingFilter
import com.syverix.domain.newbuilding.NewBuildingPage
import com.syverix.domain.newbuilding.card.NewBuildingCard
import com.syverix.domain.newbuilding.developer.DeveloperBlock
import com.syverix.domain.newbuilding.statistic.RealEstateSimilarDealCard
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticCard
import com.syverix.domain.toDomain
import com.syverix.repository.remote.RemoteNewBuildingRepository
import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.ui.filter.MapRegion

class NewBuildingRepositoryImpl @Inject constructor(
    private val remoteRepository: RemoteNewBuildingRepository,
    private val schedulers: SchedulersProvider,
    private val gson: Gson
) : NewBuildingRepository {

    override fun getNewBuildings(filter: ListingFilter, developerId: Long?): Single<NewBuildingPage> {
        return remoteRepository.getNewBuildings(filter, developerId)
            .map { it.toDomain() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override fun getNewBuildingsByUrl(nextPage: String): Single<NewBuildingPage> {
        return remoteRepository.getNewBuildingsByUrl(nextPage)
            .map { it.toDomain() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override fun getNewBuildingCard(slug: String): Single<NewBuildingCard> {
        return remoteRepository.getNewBuildingCard(slug)
            .map { it.toDomain() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override fun getDeveloperCard(developerId: Long): Single<List<DeveloperBlock>> {
        // Developer blocks arrive as a list, so each element is converted separately; an empty
        // list yields an empty domain list.
        return remoteRepository.getDeveloperCard(developerId)
            .map { it.map { item -> item.toDomain() } }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override fun getRealEstateStatisticCard(advertId: Int): Single<RealEstateStatisticCard> {
        return remoteRepository.getRealEstateStatisticCard(advertId)
            .map { it.toDomain() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * Only this conversion receives the injected Gson instance.
     */
    override fun getRealEstateSimilarCard(advertId: Int): Single<RealEstateSimilarDealCard> {
        return remoteRepository.getRealEstateSimilarCard(advertId)
            .map { it.toDomain(gson) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    override suspend fun getMapNewBuildings(filter: ListingFilter, mapRegion: MapRegion?): NewBuildingPage {
        return remoteRepository.getMapNewBuildings(filter, mapRegion).toDomain()
    }

    /**
     * The remote Single already emits Unit, so no map step is needed before switching threads.
     */
    override fun sendNewBuildingStatistic(slug: String): Single<Unit> {
        return remoteRepository.sendNewBuildingStatistic(slug)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }
}
