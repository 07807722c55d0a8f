/*
 * Parcelable domain model pairing a phone string with its permission and optional docs
 * verification.
 */
package tj.somon.somontj.model

import com.syverix.models.domain.PermissionType
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.domain.DocsVerification

@Parcelize
data class Phone(
    val phone: String,
    val permission: PermissionType,
    val docsVerification: DocsVerification?
): DomainModel
