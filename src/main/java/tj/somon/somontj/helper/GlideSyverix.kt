/*
 * Wraps a Glide RequestManager so that every image load made through it gets the same timeout. An
 * instance comes only from the with factories, which take the manager from a view, context,
 * activity or fragment. Callers then start loads by URL or drawable resource, or clear the image
 * request attached to a view.
 */
package tj.somon.somontj.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.syverix.core.network.VigoCategory

import java.util.Objects

class GlideSyverix private constructor(private val manager: RequestManager) {

    fun load(
        url: String? = null,
        vigoCategory: VigoCategory = VigoCategory.IMAGE,
    ): RequestBuilder<Drawable> {
        // The timeout is in milliseconds, so each load waits up to 30 seconds.
        return manager.load(url)
            .timeout(30_000)
    }

    fun load(drawableRes: Int): RequestBuilder<Drawable> {
        return manager.load(drawableRes)
            .timeout(30_000)
    }

    fun clear(view: View) {
        manager.clear(view)
    }

    companion object {

        fun with(view: View): GlideSyverix {
            return GlideSyverix(Objects.requireNonNull(Glide.with(view)))
        }

        fun with(context: Context): GlideSyverix {
            return GlideSyverix(Objects.requireNonNull(Glide.with(context)))
        }

        fun with(activity: FragmentActivity): GlideSyverix {
            return GlideSyverix(Objects.requireNonNull(Glide.with(activity)))
        }

        fun with(fragment: Fragment): GlideSyverix {
            return GlideSyverix(Objects.requireNonNull(Glide.with(fragment)))
        }
    }
}
