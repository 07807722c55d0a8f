/*
 * Shows one rubric of the favorites list as a checkable chip with its name and count, and loads
 * the rubric icon into it asynchronously. Groupie creates the binding once per view, which hides
 * the close icon, then calls bind to set the text, checked state, icon and click callback. getId
 * and hasSameContentAs let the list diff tell a moved rubric from a changed one.
 */
package tj.somon.somontj.ui.favorites.list

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.chip.Chip
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.LayoutFavoriteRubricBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.data.server.response.RubricRemote
import tj.somon.somontj.utils.equalsValuesBy

class RubricItem(
    val item: RubricRemote,
    val selected: Boolean,
    val listener: (RubricRemote) -> Unit,
) : BindableItem<LayoutFavoriteRubricBinding>() {

    /**
     * The rubric id is the stable row id, so two items with equal ids are matched as the same row
     * by the diff.
     */
    override fun getId(): Long = item.id.toLong()

    override fun bind(viewBinding: LayoutFavoriteRubricBinding, position: Int) {
        viewBinding.root.text = "${item.name} ${item.count}"
        viewBinding.root.isChecked = selected
        loadIcon(viewBinding.root)
        viewBinding.root.setOnClickListener { listener(item) }
    }

    fun loadIcon(view: Chip) {
        // The chip's icon is not an image view Glide can fill, so the chip icon is set by hand in
        // the listener below and each callback returns true to mark the result as handled.
        view.chipIcon = null
        // Clearing the icon first stops a reused chip from showing the previous rubric's icon
        // while this one loads; SIZE_ORIGINAL keeps the image at its own pixel size.
        GlideSyverix.with(view.context).load(item.icon).override(Target.SIZE_ORIGINAL).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                view.chipIcon = null
                return true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                view.chipIcon = resource
                return true
            }
        }).into(object : CustomViewTarget<Chip, Drawable>(view) {
            // Left empty because the request listener above already sets the icon and reports each
            // result as handled.
            override fun onLoadFailed(errorDrawable: Drawable?) {}

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {}

            // Runs when Glide releases the image for this chip, so the chip stops drawing it.
            override fun onResourceCleared(placeholder: Drawable?) {
                view.chipIcon = null
            }
        })
    }

    override fun initializeViewBinding(view: View): LayoutFavoriteRubricBinding =
        LayoutFavoriteRubricBinding.bind(view).apply {
            root.run {
                // Set once here because bind never changes the close icon.
                isCloseIconVisible = false
            }
        }

    override fun getLayout(): Int = R.layout.layout_favorite_rubric

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The listener is not compared, so a new callback alone does not count as changed content.
        return equalsValuesBy(
            other as RubricItem,
            { it.item.name },
            { it.item.icon },
            { it.item.count },
            { it.selected },
        )
    }
}
