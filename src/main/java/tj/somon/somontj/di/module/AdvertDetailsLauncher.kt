/*
 * Builds Intents that open an advert's detail screen, either AdActivity through the deprecated
 * builder or AdvertDetailRedesignActivity, and can also start the redesigned screen directly. Each
 * builder puts the advert's personal flag and source string under the same extra keys and adds
 * every value in flags to the intent's flags. Intent.addFlags ORs them together, so [A, B] sets
 * both. A null flags list counts as empty. The redesign paths pass the advert id, the
 * push/deeplink option and other options to AdvertDetailRedesignActivity.createIntent and add the
 * remaining extras on top.
 */
package tj.somon.somontj.di.module

import android.content.Context
import android.content.Intent

import javax.inject.Inject
import javax.inject.Singleton

import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignActivity
import tj.somon.somontj.ui.detail.AdActivity

@Singleton
class AdvertDetailsLauncher @Inject constructor() {

    var test = 1

    /**
     * Writes the advert id and the push/deeplink flag itself as explicit extras, because
     * AdActivity is built without a createIntent helper.
     */
    @Deprecated("Use advertDetailIntent instead")
    fun oldAdDetailScreenIntent(
        context: Context,
        advertId: Int,
        isPersonal: Boolean = false,
        recommbeSource: String? = null,
        fromPushOrDeeplink: Boolean = false,
        flags: List<Int>? = emptyList(),
    ): Intent = Intent(context, AdActivity::class.java)
        .putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", advertId)
        .putExtra("extra_personal_ad", isPersonal)
        .putExtra("extra_is_push_key", fromPushOrDeeplink)
        .putExtra("extra_ad_recommbe_source", recommbeSource)
        .also { intent ->
            flags.orEmpty().forEach { flag -> intent.addFlags(flag) }
        }

    /**
     * Unlike the deprecated builder, this one passes openReviews and fromGalleryCard to
     * createIntent and adds an "isPreview" extra.
     */
    fun advertDetailIntent(
        context: Context,
        advertId: Int,
        isPersonal: Boolean = false,
        recommbeSource: String? = null,
        fromPushOrDeeplink: Boolean = false,
        flags: List<Int>? = emptyList(),
        isPreview: Boolean = false,
        openReviews: Boolean = false,
        fromGalleryCard: Boolean = false,
    ): Intent = AdvertDetailRedesignActivity.createIntent(
        context = context,
        advertId = advertId,
        fromPushOrDeeplink = fromPushOrDeeplink,
        openReviews = openReviews,
        fromGalleryCard = fromGalleryCard,
    )
        .putExtra("isPreview", isPreview)
        .putExtra("extra_personal_ad", isPersonal)
        .putExtra("extra_ad_recommbe_source", recommbeSource)
        .also { intent ->
            flags.orEmpty().forEach { flag -> intent.addFlags(flag) }
        }

    /**
     * Builds the same intent as advertDetailIntent, with the preview, reviews and gallery options
     * left at createIntent's own handling, and launches it immediately from context. Its flags
     * list is non-null, so no orEmpty is needed.
     */
    fun openAdvertDetail(
        context: Context,
        advertId: Int,
        isPersonal: Boolean = false,
        fromPushOrDeeplink: Boolean = false,
        recommbeSource: String? = null,
        flags: List<Int> = emptyList(),
    ) {
        val target = AdvertDetailRedesignActivity.createIntent(
            context = context,
            advertId = advertId,
            fromPushOrDeeplink = fromPushOrDeeplink,
        )
            .putExtra("extra_personal_ad", isPersonal)
            .putExtra("extra_ad_recommbe_source", recommbeSource)
            .also { intent ->
                flags.forEach { flag -> intent.addFlags(flag) }
            }
        context.startActivity(target)
    }
}
