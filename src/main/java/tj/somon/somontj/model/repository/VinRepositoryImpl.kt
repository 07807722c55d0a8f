package tj.somon.somontj.model.repository

import android.net.Uri
import com.syverix.core.network.extensions.createImagePart
import com.syverix.network.api.StaticVersionApiService
import com.aldenex.core.FileProvider
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.model.advert.Vin

class VinRepositoryImpl @Inject constructor(
    private val staticApiService: StaticVersionApiService,
    private val fileProvider: FileProvider
) : VinRepository {

    override fun removeVin(documentId: Long): Completable =
        staticApiService.removeVin(documentId)

    override fun sendVin(uri: Uri): Single<Vin> {
        // The Uri is resolved to a File when sendVin is called, on the caller's thread, not on
        // subscription. A Uri that cannot be read ends the Single with FileNotFoundException.
        val file = fileProvider.getFileFromUri(uri)
            ?: return Single.error(java.io.FileNotFoundException(uri.toString()))
        return staticApiService.sendVin(file.createImagePart(partName = "photo"))
            .map {
                // Builds a new Vin holding only the documentId and the two image fields from the
                // response.
                Vin().apply {
                    documentId = it.documentId
                    largeImage = it.largeImage
                    previewImage = it.previewImage
                }
            }
    }

}
