/*
 * Supplies the pages of a ViewPager, each showing one drawable from the car_check_carousel_imgs
 * resource array, loaded through GlideSyverix with a centre crop and rounded corners.
 * instantiateItem attaches each page to the container and returns its root view as the page key.
 * isViewFromObject matches a view to that key by equality, and destroyItem removes it.
 */
package tj.somon.somontj.ui.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syverix.bazaraki.R

import tj.somon.somontj.databinding.LayoutCarCheckBuyImageBinding
import tj.somon.somontj.helper.GlideSyverix

class ImageSliderAdapter : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Passing true attaches the inflated layout to the container, so no separate addView call
        // is needed.
        val binding = LayoutCarCheckBuyImageBinding.inflate(
            LayoutInflater.from(container.context),
            container,
            true,
        )
        // The typed array is read only for the resource id at this position and is recycled once
        // Glide has the id.
        val imgDrawables = container.context.resources.obtainTypedArray(R.array.car_check_carousel_imgs)
        GlideSyverix.with(binding.image)
            .load(imgDrawables.getResourceId(position, -1))
            .transform(
                CenterCrop(),
                RoundedCorners(container.context.resources.getDimensionPixelSize(R.dimen.size_5dp)),
            )
            .into(binding.image)
        imgDrawables.recycle()
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        // The page count is fixed at five and does not depend on the array length.
        return 5
    }
}
