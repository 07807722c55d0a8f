/*
 * Converts VIN documents both ways between the post-ad domain model and the scanner's model, side
 * by side; a missing front or back side stays null, and each side copies its document id, large
 * image and preview image.
 */
@file:JvmName("VinFlowNavigatorImplKt")

package tj.somon.somontj.postad

import com.syverix.postad.internal.models.domain.VinDocument
import com.syverix.presentation.vin.images.util.VinDocuments

import tj.somon.somontj.model.advert.Vin

fun com.syverix.postad.internal.models.domain.VinDocuments.toDocuments() =
    VinDocuments(
        front = front?.toVin(),
        back = back?.toVin(),
    )

fun VinDocument.toVin() = Vin().also {
    it.documentId = documentId
    it.largeImage = largeImage
    it.previewImage = previewImage
}

fun VinDocuments.toPayload() =
    com.syverix.postad.internal.models.domain.VinDocuments(
        front = front?.toDocument(),
        back = back?.toDocument(),
    )

fun Vin.toDocument() =
    VinDocument(
        documentId = documentId,
        largeImage = largeImage,
        previewImage = previewImage,
    )
