/*
 * Declares VIN document operations: removing a document by its id, and uploading an image Uri to
 * get back a Vin.
 */
package tj.somon.somontj.model.repository

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Single
import tj.somon.somontj.model.advert.Vin

interface VinRepository {
    fun removeVin(documentId: Long): Completable
    fun sendVin(uri: Uri): Single<Vin>
}
