package tj.somon.somontj.model.repository

import com.syverix.models.domain.PermissionType
import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.domain.UserPermissions
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.retrofit.ApiService

class PermissionsRepository @Inject constructor(
    private val apiService: ApiService
) {

    fun getChatPermissions(): Single<UserPermissions> {
        // Chat permissions are fixed locally rather than requested from the API
        return Single.just(
            UserPermissions().also {
                // Each call eagerly builds a new instance in which only userChat is set, to
                // SHOW_DATA's wireValue; every other field keeps its default.
                it.userChat = PermissionType.SHOW_DATA.wireValue
            }
        )
    }

    fun getCategoryPermissions(categoryId: Int): Single<UserPermissions> {
        return apiService.getCategoryPermissions(categoryId)
            .map { it.toDomain() }
    }

}
