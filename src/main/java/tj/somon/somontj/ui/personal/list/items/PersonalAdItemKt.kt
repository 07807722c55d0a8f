/*
 * Loads an advert's picture into an ImageView through the app's Glide wrapper, with rounded
 * corners and a camera icon shown while loading and on error.
 */
@file:JvmName("PersonalAdItemKt")

package tj.somon.somontj.ui.personal.list.items

import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syverix.bazaraki.R
import com.syverix.core.network.VigoCategory
import com.aldenex.glide.ScaleErrorImageViewTarget
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AdItem

fun bindAdvertPictured(
    advert: AdItem,
    ivPicture: ImageView,
) {
    val defaultOptions = RequestOptions()
        .error(R.drawable.ic_photo_camera_fill)
        .placeholder(R.drawable.ic_photo_camera_fill)
        .transform(RoundedCorners(ivPicture.resources.getDimensionPixelOffset(R.dimen.corner_8dp_radius)))

    // The thumbnail URL wins; if it is null or empty the first image's URL is used, and with
    // neither an empty string is loaded.
    val imageUrl = advert.thumbUrl.orEmpty()
        .ifEmpty { advert.images?.firstOrNull()?.url.orEmpty() }
    GlideSyverix.with(ivPicture.context)
        .load(imageUrl, VigoCategory.IMAGE)
        .apply(defaultOptions)
        .into(ScaleErrorImageViewTarget.errorCenter(ivPicture))
}
