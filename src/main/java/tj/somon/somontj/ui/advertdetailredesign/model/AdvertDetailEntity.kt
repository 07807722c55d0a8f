/*
 * Groups an advert's ID, share URL, permissions and bar models; every field is nullable,
 * defaulting to null.
 */
package tj.somon.somontj.ui.advertdetailredesign.model

import com.syverix.models.domain.AdvertPermissions

data class AdvertDetailEntity(
    val adId: String? = null,
    val shareUrl: String? = null,
    val permissions: AdvertPermissions? = null,
    val bottomBar: BottomBarEntity? = null,
    val actionBar: ActionBarEntity? = null,
)
